// Stands in for android.support.v4.app.FragmentManager (support-v4 28, AAR only): forwards to the
// activity's platform FragmentManager (support fragments are platform fragments here).
package android.support.v4.app;

@SuppressWarnings("deprecation")
public class FragmentManager {
    final android.app.FragmentManager mManager;

    FragmentManager(android.app.FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(mManager.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        android.app.Fragment fragment = mManager.findFragmentByTag(tag);
        return fragment instanceof Fragment ? (Fragment) fragment : null;
    }
}
