// Stands in for com.google.android.flexbox.FlexWrap (flexbox-layout, AAR only).
package com.google.android.flexbox;

public @interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
