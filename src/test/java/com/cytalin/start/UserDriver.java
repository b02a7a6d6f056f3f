package com.cytalin.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytalin.commonunification.PhoneDevice;
import com.cytalin.unificationroot.network.AndroidVolleyRequest;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.time.Duration;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start: plays the phone's user on the running app under Robolectric.
 * It launches activities the app starts, taps, types and goes back, and prints what each screen shows.
 */
public class UserDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    /** The screens of the last driver launched in this JVM (an earlier test's, until this one launches). */
    private static List<ActivityController<? extends Activity>> launched;
    private final PrintStream out;
    private int toastsSeen;

    public UserDriver(PrintStream out) {
        this.out = out;
    }

    /** Opens the launcher activity of the manifest and follows what it starts. */
    public void launch() throws Exception {
        // an earlier test's screens close, so they no longer answer this test's events and data
        for (int i = launched == null ? -1 : launched.size() - 1; i >= 0; i--) {
            try {
                launched.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that cannot close under the new application stays as it is
            }
        }
        launched = stack;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launch, -1);
        settle();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        stack.add(controller);
        requestCodes.add(requestCode);
        try {
            controller.setup();
        } catch (RuntimeException e) {
            // a screen that failed to open is not on the stack
            stack.remove(stack.size() - 1);
            requestCodes.remove(requestCodes.size() - 1);
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).resume();
            }
            throw e;
        }
    }

    /** Runs the main looper, starts what was asked for and closes finished screens until nothing changes. */
    public void settle() throws Exception {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Activity top = current();
            Intent next = null;
            int requestCode = -1;
            if (top != null) {
                ShadowActivity.IntentForResult forResult = shadowOf(top).getNextStartedActivityForResult();
                if (forResult != null) {
                    next = forResult.intent;
                    requestCode = forResult.requestCode;
                    // the same start is also in the application's list
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
            }
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                if (next.getComponent() == null) {
                    next.setComponent(resolve(next));
                }
                if (next.getComponent() != null) {
                    start(next, requestCode);
                } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction()) && requestCode >= 0
                        && System.getProperty("camera.image") != null) {
                    camera(top, next);
                } else {
                    out.println("! intent for another app: " + next);
                }
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing() || a.isDestroyed()) {
                    close(i);
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    private android.content.ComponentName resolve(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        List<android.content.pm.ResolveInfo> infos = app.getPackageManager().queryIntentActivities(intent, 0);
        for (android.content.pm.ResolveInfo info : infos) {
            if (app.getPackageName().equals(info.activityInfo.packageName)) {
                return new android.content.ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        return null;
    }

    private void close(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        int requestCode = requestCodes.remove(index);
        Activity finished = controller.get();
        ShadowActivity shadow = shadowOf(finished);
        if (!finished.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        if (index == stack.size() && !stack.isEmpty()) {
            Activity below = current();
            if (shadow.getResultIntent() != null || shadow.getResultCode() != Activity.RESULT_CANCELED) {
                out.println("<- " + finished.getClass().getSimpleName() + " result " + shadow.getResultCode() + " "
                        + (shadow.getResultIntent() == null ? "" : shadow.getResultIntent().getExtras()));
            }
            if (requestCode >= 0) {
                shadowOf(below).receiveResult(new Intent(finished, finished.getClass()), shadow.getResultCode(),
                        shadow.getResultIntent());
            }
            stack.get(stack.size() - 1).resume();
        }
    }

    /** Wait for requests: lets background threads work and runs the main looper. */
    public void waitForWork() throws Exception {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    /**
     * Waits (up to 30 s, without moving the clock) until every request the app sent has been
     * answered and handled and no background task runs: a slow machine keeps the order it would have.
     */
    public void waitForAnswers() throws Exception {
        for (int quiet = 0, i = 0; quiet < 3 && i < 600; i++) {
            Thread.sleep(50);
            settle();
            Set<?> requests = ReflectionHelpers.getField(
                    ReflectionHelpers.getStaticField(AndroidVolleyRequest.class, "mRequestQueue"), "mCurrentRequests");
            ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
            synchronized (requests) {
                quiet = requests.isEmpty() && tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty() ? quiet + 1 : 0;
            }
        }
    }

    private PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && onTop(popup.getContentView().getContext()) ? popup : null;
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && onTop(dialog.getContext()) ? dialog : null;
    }

    /** Whether a dialog or popup made with this context shows on the top screen (or in one of its tabs). */
    private boolean onTop(Context context) {
        context = activityOf(context);
        if (!(context instanceof Activity) || current() == null) {
            return true;
        }
        View top = current().getWindow().getDecorView();
        ViewParent v = ((Activity) context).getWindow().getDecorView().getParent();
        while (v != null && v != top) {
            v = v.getParent();
        }
        return context == current() || v != null;
    }

    /** The activity behind a context (a dialog's or a view's), or the context itself when there is none. */
    private static Context activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** Gives a view the focus, as a tap into it does (Robolectric's activity keeps its focused view apart). */
    private static void focus(View v) {
        v.requestFocus();
        if (activityOf(v.getContext()) instanceof Activity) {
            shadowOf((Activity) activityOf(v.getContext())).setCurrentFocus(v);
        }
    }

    private View root() {
        if (popup() != null) {
            return popup().getContentView();
        }
        if (dialog() != null) {
            return dialog().getWindow().getDecorView();
        }
        Activity a = current();
        return a == null ? null : a.getWindow().getDecorView();
    }

    public View find(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        int wanted = id;
        View v = null;
        for (int pass = 0; pass < 2 && v == null && id != 0; pass++) {
            v = find(root(), x -> x.getId() == wanted, pass == 0);
            if (v == null && current() != null) {
                v = find(current().getWindow().getDecorView(), x -> x.getId() == wanted, pass == 0);
            }
        }
        if (v == null) {
            throw new IllegalArgumentException("no view with id " + idName);
        }
        return v;
    }

    /** The first view from v down that matches, shown ones only if asked; the walk goes into the screens that tabs host. */
    public static View find(View v, Predicate<View> match, boolean shownOnly) {
        if (v == null || (shownOnly && !v.isShown())) {
            return null;
        }
        if (match.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), match, shownOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this type from v down, shown or not. */
    public static <T> T find(View v, Class<T> type) {
        return type.cast(find(v, type::isInstance, false));
    }

    /** The first text view from v down that shows this text. */
    public static View findText(View v, String text, boolean shownOnly) {
        return find(v, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()), shownOnly);
    }

    /** Pulls a view down (refresh) or up (next page) with the finger. */
    public void pull(String idName, boolean down) throws Exception {
        View v = find(idName);
        float from = down ? 100 : 700;
        float to = down ? 700 : 100;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, (from + to) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, to, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, to, 0));
        settle();
    }

    public View findText(String text) {
        View v = findText(root(), text, true);
        if (v == null && current() != null) {
            v = findText(current().getWindow().getDecorView(), text, true);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view shows " + text);
        }
        return v;
    }

    public void tap(View v) throws Exception {
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            View parent = (View) target.getParent();
            if (parent instanceof AdapterView) {
                // a row of a list: the list's item click
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            target = parent;
        }
        if (!target.isClickable()) {
            target = v;
        }
        target.performClick();
        settle();
    }

    public void type(String idName, String text) throws Exception {
        View v = find(idName);
        // a compound input view: its first text field takes the text
        View field = v instanceof TextView ? v : find(v, EditText.class);
        focus(field);
        ((TextView) field).setText(text);
        settle();
    }

    public void item(String idName, int position) throws Exception {
        View v = find(idName);
        View inner = find(v, AdapterView.class);
        if (inner != null) {
            v = inner;
        }
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            View row = row(list, position);
            if (list.getOnItemClickListener() != null) {
                list.performItemClick(row, position, list.getAdapter().getItemId(position));
            } else {
                row.performClick();
            }
        } else {
            ((ViewGroup) v).getChildAt(position).performClick();
        }
        settle();
    }

    /** Row n of a list as it shows (laid out on a tall screen), or made by its adapter when it is not laid out. */
    private static View row(AdapterView<?> list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        return row != null ? row : list.getAdapter().getView(position, null, list);
    }

    /** Presses row n of a list with the finger and holds it (a long press). */
    public void longPress(String idName, int position) throws Exception {
        View v = find(idName);
        row(v instanceof AdapterView ? (AdapterView<?>) v : find(v, AdapterView.class), position).performLongClick();
        settle();
    }

    /** Presses a view, holds it for ms while the app runs, and lets go there or after sliding the finger up off it. */
    public void hold(String idName, long ms, boolean slideUp) throws Exception {
        View v = find(idName);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (long held = 0; held < ms; held += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        float y = slideUp ? -200 : 10;
        if (slideUp) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, y, 0));
        settle();
    }

    /** Swipes row n of a list to the left, which opens its menu. */
    public void swipe(String idName, int position) throws Exception {
        View v = find(idName);
        AdapterView<?> list = find(v, AdapterView.class);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float y = row == null ? 10 : row.getTop() + 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, -300, y + 2, 0));
        settle();
    }

    /** The phone's camera app: saves the picture that "camera.image" names where it was asked to, and answers OK. */
    private void camera(Activity requester, Intent shot) throws Exception {
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream o = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            Files.copy(Paths.get(System.getProperty("camera.image")), o);
        }
        out.println("camera: took " + System.getProperty("camera.image"));
        shadowOf(requester).receiveResult(shot, Activity.RESULT_OK, null);
    }

    public void back() throws Exception {
        if (popup() != null) {
            popup().dismiss();
        } else if (dialog() != null) {
            dialog().dismiss();
        } else if (current() != null) {
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** Starts a screen by its simple name, as the code does with extras. */
    public void open(String name, String[] extras) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            if (info.name.endsWith("." + name)) {
                Intent intent = new Intent().setClassName(app, info.name);
                for (String extra : extras) {
                    putExtra(intent, extra);
                }
                start(intent, -1);
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("no activity " + name);
    }

    /** Starts a screen with an intent built as its caller builds it. */
    public void open(Intent intent) throws Exception {
        start(intent, -1);
        settle();
    }

    /**
     * key=text, or key:int=, key:double=, key:bool=, key:map={json}, key:<class name>={json} (filled by Gson) for
     * other extras the code reads.
     */
    private static void putExtra(Intent intent, String extra) throws ClassNotFoundException {
        int eq = extra.indexOf('=');
        String key = extra.substring(0, eq);
        String value = extra.substring(eq + 1);
        int colon = key.indexOf(':');
        String type = colon < 0 ? "" : key.substring(colon + 1);
        key = colon < 0 ? key : key.substring(0, colon);
        if ("int".equals(type)) {
            intent.putExtra(key, Integer.parseInt(value));
        } else if ("double".equals(type)) {
            intent.putExtra(key, Double.parseDouble(value));
        } else if ("bool".equals(type)) {
            intent.putExtra(key, Boolean.parseBoolean(value));
        } else if ("map".equals(type)) {
            intent.putExtra(key, new com.google.gson.Gson().fromJson(value, HashMap.class));
        } else if (type.contains(".")) {
            intent.putExtra(key, (Serializable) new com.google.gson.Gson().fromJson(value, Class.forName(type)));
        } else {
            intent.putExtra(key, value);
        }
    }

    /** Grants permissions, as the user allowing them (CAMERA stands for android.permission.CAMERA). */
    public void grant(String[] permissions) throws Exception {
        for (int i = 0; i < permissions.length; i++) {
            if (!permissions[i].contains(".")) {
                permissions[i] = "android.permission." + permissions[i];
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        settle();
    }

    /** Calls a JS-bridge handler of the current screen's bridge web view, as the page would. */
    public void js(String handler, String json) throws Exception {
        BridgeWebView web = find(root(), BridgeWebView.class);
        if (web == null) {
            throw new IllegalArgumentException("no bridge web view on this screen");
        }
        web.callNativeHandler(handler, json, data -> out.println("> js callback: " + data));
        settle();
    }

    /** Logs in on the login screen with account and password, as the user types it, and closes a first login's welcome page. */
    public void login(String account, String password) throws Exception {
        type("edit_login_account", account);
        type("edit_login_password", password);
        tap(find("tv_login"));
        waitForWork();
        for (int i = 0; i < 10 && current() instanceof TabActivity
                && ((TabActivity) current()).getTabHost().getTabWidget().getTabCount() == 0; i++) {
            waitForWork(); // the home screen is still asking for its tabs
        }
        closeWelcome();
    }

    /** Closes a first login's welcome page (a web page on #/welcome) as the user does; false when none shows. */
    public boolean closeWelcome() throws Exception {
        if (current() == null || !String.valueOf(current().getIntent().getStringExtra("url")).endsWith("#/welcome")) {
            return false;
        }
        back();
        return true;
    }

    /** Runs one step line; returns false for an unknown step. */
    public boolean step(String line) throws Exception {
        String[] p = line.trim().split("\\s+", 3);
        switch (p[0]) {
            case "type":
                type(p[1], p.length > 2 ? p[2] : "");
                return true;
            case "tap":
                tap(find(p[1]));
                return true;
            case "tapText":
                tap(findText(line.trim().substring(8)));
                return true;
            case "item":
                item(p[1], Integer.parseInt(p[2]));
                return true;
            case "back":
                back();
                return true;
            case "wait":
                waitForWork();
                return true;
            case "open":
                // extras are split before each key=, so a json value may hold spaces
                open(p[1], p.length > 2 ? p[2].split("\\s+(?=[\\w.]+(:[\\w.]+)?=)") : new String[0]);
                return true;
            case "grant":
                String[] words = line.trim().split("\\s+");
                String[] permissions = new String[words.length - 1];
                System.arraycopy(words, 1, permissions, 0, permissions.length);
                grant(permissions);
                return true;
            case "done":
                // the keyboard's action key on a text field, which has the focus
                TextView field = (TextView) find(p[1]);
                focus(field);
                field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
                settle();
                return true;
            case "pull":
                pull(p[1], p.length < 3 || !"up".equals(p[2]));
                return true;
            case "set":
                // a device setting: camera.image (the picture the camera sees), location.latitude / longitude
                System.setProperty(p[1], p.length > 2 ? p[2] : "");
                return true;
            case "longpress":
                longPress(p[1], Integer.parseInt(p[2]));
                return true;
            case "hold":
                // hold <view id name> <ms> [up]: press, hold, let go (after sliding up with "up")
                String[] hold = p[2].split("\\s+");
                hold(p[1], Long.parseLong(hold[0]), hold.length > 1 && "up".equals(hold[1]));
                return true;
            case "swipe":
                swipe(p[1], Integer.parseInt(p[2]));
                return true;
            case "picture":
                // a picture on the phone's storage (a QR code of the text, or of its path)
                out.println("picture: " + PhoneDevice.qrPicture(p[1], p.length > 2 ? p[2] : p[1]));
                return true;
            case "js":
                js(p[1], p.length > 2 ? p[2] : "");
                return true;
            default:
                return false;
        }
    }

    /** The texts the user sees now: screen, visible texts, new toasts and the showing dialog. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = current();
        sb.append("== ").append(a == null ? "(no activity)" : a.getClass().getSimpleName()).append('\n');
        if (a != null) {
            texts(a.getWindow().getDecorView(), sb);
        }
        if (popup() != null) {
            sb.append("-- popup\n");
            texts(popup().getContentView(), sb);
        }
        if (dialog() != null) {
            sb.append("-- dialog\n");
            texts(dialog().getWindow().getDecorView(), sb);
        }
        int toasts = ShadowToast.shownToastCount();
        if (toasts > toastsSeen) {
            toastsSeen = toasts;
            sb.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return sb.toString();
    }

    private void texts(View v, StringBuilder sb) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText();
            String name = idName(v);
            if (text != null && text.length() > 0) {
                sb.append("  ").append(name).append('"').append(text).append("\"\n");
            } else if (v instanceof EditText) {
                sb.append("  ").append(name).append("[").append(t.getHint() == null ? "" : t.getHint()).append("]\n");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), sb);
            }
        }
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return "";
        }
        try {
            return "#" + v.getResources().getResourceEntryName(v.getId()) + " ";
        } catch (Exception e) {
            return "";
        }
    }
}
