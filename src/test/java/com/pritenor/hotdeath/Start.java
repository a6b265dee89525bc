package com.pritenor.hotdeath;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start. Robolectric plays the Android host: it launches Main, and each activity
 * the program starts, prints the texts on screen and writes the screen to a PNG (the system
 * property "screen", default target/screen.png) whenever they change. It then takes a person's
 * input from standard input, a command a line, until the input ends or the last screen closes:
 * "tap TEXT" clicks what shows TEXT, "touch X Y" and "hold X Y" tap and long-press the screen at
 * pixel X,Y of the PNG, "type N TEXT" types into the Nth text field, "back" presses Back, and an
 * empty line shows the screen again. Time runs as on a device while it waits.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class Start {
    private static final String END = "\u0000";
    private final ArrayList<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Test
    public void start() throws Exception {
        BlockingQueue<String> input = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) input.add(line);
            } catch (Exception ignored) {
            }
            input.add(END);
        });
        reader.setDaemon(true);
        reader.start();
        Application app = RuntimeEnvironment.getApplication();
        // Installed with its permissions granted, as by "adb install -g".
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        launch(new Intent(app, Main.class));
        String shown = null;
        String toast = null;
        String line = null;
        while (!screens.isEmpty()) {
            host();
            if (screens.isEmpty()) break;
            if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(toast)) {
                toast = ShadowToast.getTextOfLatestToast();
                System.out.println("(" + toast + ")");
            }
            StringBuilder texts = new StringBuilder();
            View window = window();
            ArrayList<EditText> fields = new ArrayList<>();
            fields(window, fields);
            texts(window, fields, texts);
            if (line != null || !texts.toString().equals(shown)) {
                shown = texts.toString();
                System.out.println("---\n" + shown);
                screenshot();
            }
            line = input.poll(100, TimeUnit.MILLISECONDS);
            if (END.equals(line)) break;
            if (line != null) command(line.trim());
        }
        while (!screens.isEmpty()) screens.remove(screens.size() - 1).pause().stop().destroy();
    }

    /** The host's work: time passes, started activities come up, finished ones go. */
    private void host() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) launch(next);
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isFinishing()) continue;
            boolean top = i == screens.size() - 1;
            screens.remove(i).pause().stop().destroy();
            if (top && !screens.isEmpty()) screens.get(screens.size() - 1).restart().resume();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void launch(Intent intent) {
        try {
            if (!screens.isEmpty()) screens.get(screens.size() - 1).pause().stop();
            Class<? extends Activity> kind = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screens.add(Robolectric.buildActivity(kind, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The showing dialog's window, else the top activity's. */
    private View window() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : screens.get(screens.size() - 1).get().getWindow().getDecorView();
    }

    private static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    private void command(String line) {
        String[] word = line.split(" ", 3);
        View root = window();
        switch (word[0]) {
            case "tap":
                String text = line.substring(4);
                ArrayList<View> found = new ArrayList<>();
                root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                found.sort((a, b) -> Boolean.compare(exact(b, text), exact(a, text)));
                for (View view : found) {
                    if (!view.isShown()) continue;
                    int[] in = new int[2];
                    view.getLocationInWindow(in);
                    touch(root, in[0] + view.getWidth() / 2f, in[1] + view.getHeight() / 2f, false);
                    return;
                }
                System.out.println("(nothing shows " + text + ")");
                break;
            case "touch":
            case "hold":
                int[] at = new int[2];
                root.getLocationOnScreen(at);
                touch(root, Float.parseFloat(word[1]) - at[0], Float.parseFloat(word[2]) - at[1], word[0].equals("hold"));
                break;
            case "type":
                ArrayList<EditText> fields = new ArrayList<>();
                fields(root, fields);
                fields.get(Integer.parseInt(word[1])).setText(word.length > 2 ? word[2] : "");
                break;
            case "back":
                Dialog dialog = dialog();
                if (dialog != null) dialog.onBackPressed();
                else screens.get(screens.size() - 1).get().onBackPressed();
                break;
            default:
        }
    }

    /** A finger on root at x,y, lifted at once or after a long press. */
    private static void touch(View root, float x, float y, boolean hold) {
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Time passes in small steps, as on a device, so a delay that posts another (a list's tap check,
        // then its long-press check) runs in turn; a hold outlasts both.
        int time = hold ? ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100 : 50;
        for (int held = 0; held < time; held += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private static boolean exact(View view, String text) {
        return view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(text);
    }

    private static void fields(View view, ArrayList<EditText> out) {
        if (view instanceof EditText && view.isShown()) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) fields(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Each shown text, a line each; text fields as [N: text], by their hint when empty. */
    private static void texts(View view, List<EditText> fields, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            String text = field.getText().length() > 0 ? field.getText().toString() : "(" + field.getHint() + ")";
            out.append('[').append(fields.indexOf(field)).append(": ").append(text).append("]\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), fields, out);
        }
    }

    private void screenshot() throws Exception {
        View root = screens.get(screens.size() - 1).get().getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        root.draw(canvas);
        View top = window();
        if (top != root) {
            int[] at = new int[2];
            top.getLocationOnScreen(at);
            canvas.translate(at[0], at[1]);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(System.getProperty("screen", "target/screen.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
