package com.cytalin.start;

import android.app.TabActivity;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivityGroup;

/** Host: lets TabActivity run its real code (its own TabHost from the layout, tabs as embedded activities). */
@Implements(TabActivity.class)
public class RealTabActivityShadow extends ShadowActivityGroup {
    @RealObject
    private TabActivity real;

    @Implementation
    @Override
    protected Activity getCurrentActivity() {
        return real.getLocalActivityManager().getCurrentActivity();
    }
}
