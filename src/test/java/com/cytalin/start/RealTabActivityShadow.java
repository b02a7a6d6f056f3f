package com.cytalin.start;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;

/** Host: lets TabActivity run its real code (its own TabHost from the layout, tabs as embedded activities). */
@Implements(TabActivity.class)
public class RealTabActivityShadow extends ShadowActivityGroup {
}
