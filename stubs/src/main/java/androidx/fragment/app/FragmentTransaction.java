/*
 * Stand-in for androidx.fragment's FragmentTransaction (not served here): over the platform's
 * android.app.FragmentTransaction.
 */
package androidx.fragment.app;

public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    public int commitAllowingStateLoss() {
        return transaction.commitAllowingStateLoss();
    }
}
