// Stands in for com.google.android.flexbox.AlignItems (flexbox-layout, AAR only).
package com.google.android.flexbox;

public @interface AlignItems {
    int FLEX_START = 0;
    int STRETCH = 4;
}
