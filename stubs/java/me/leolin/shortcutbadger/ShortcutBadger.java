// Stands in for me.leolin.shortcutbadger.ShortcutBadger (AAR only): the library sends the unread
// count to the phone's launcher; this host has no launcher with badges, so nothing is sent and it
// answers false (not applied), as the library does when no badge launcher is found.
package me.leolin.shortcutbadger;

import android.content.Context;

public final class ShortcutBadger {
    private ShortcutBadger() {
    }

    public static boolean applyCount(Context context, int badgeCount) {
        return false;
    }
}
