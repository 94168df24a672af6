/*
 * Stand-in for androidx.fragment's Fragment (not served here): the platform's android.app.Fragment with the
 * androidx calls the project makes.
 */
package androidx.fragment.app;

import android.view.View;

public class Fragment extends android.app.Fragment {
    public final FragmentActivity requireActivity() {
        if (getActivity() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (FragmentActivity) getActivity();
    }

    public final View requireView() {
        if (getView() == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView.");
        }
        return getView();
    }
}
