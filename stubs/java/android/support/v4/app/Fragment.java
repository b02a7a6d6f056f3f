// Stands in for android.support.v4.app.Fragment (support-v4 28, AAR only): built on the platform
// android.app.Fragment, so it attaches through the activity's platform FragmentManager.
package android.support.v4.app;

@SuppressWarnings("deprecation")
public class Fragment extends android.app.Fragment {
    public Fragment() {
    }
}
