package com.cytalin.start;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Host: lets TabHost run its real code, so tab contents are really created and shown. */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

    /** Its tab specs run their real code too. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpecShadow {
    }
}
