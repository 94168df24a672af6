/*
 * Stand-in for androidx.fragment's FragmentActivity (not served here): a platform Activity whose
 * support fragment manager hands on to the platform's fragment manager.
 */
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        // A new wrapper on each call, where FragmentActivity keeps one manager.
        return new FragmentManager(getFragmentManager());
    }
}
