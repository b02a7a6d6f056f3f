// Stands in for com.google.android.flexbox.FlexDirection (flexbox-layout, AAR only).
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
}
