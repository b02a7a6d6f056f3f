// Stands in for android.support.multidex.MultiDex (multidex 1.0.3, AAR only): on this host all
// classes are on one class path, so there are no secondary dex files to install.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
