/*
 * Starts the app the way a launcher would: it asks the package manager for the package's launch
 * intent and builds that activity with Robolectric. If that activity starts another one at once,
 * that one is built from its intent and dumped instead, but only one such hop is followed. dump
 * then walks the window's view tree and prints the visible text, indented by depth, between "==="
 * markers.
 */
package com.cyvizo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android's launcher would: the manifest's LAUNCHER activity under Robolectric, and prints
 * what its screen shows. Its name matches none of surefire's patterns, so only this runs it:
 *   mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // The launch intent is null when the manifest declares no LAUNCHER activity, so the test
        // fails with the package name.
        assertNotNull("no LAUNCHER activity for " + pkg, launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        shadowOf(getMainLooper()).idle();
        // Idling first lets an activity that forwards from its onCreate or a posted task record
        // its start before this check.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("=== " + cls.getSimpleName() + " opened " + next.getComponent().getShortClassName());
            // The second activity is built with the captured intent, so its extras and component
            // match what the first one sent.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(getMainLooper()).idle();
        }
        System.out.println("=== launched " + activity.getClass().getName());
        dump(activity.getWindow().getDecorView(), 0);
        System.out.println("=== end");
    }

    private static void dump(View v, int depth) {
        // Returning here also skips the view's children, so nothing inside a hidden or gone group
        // is printed.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString();
            // An empty EditText prints its hint in brackets. Other views with empty text print
            // nothing, but their children are still visited.
            if (text.isEmpty() && v instanceof EditText && t.getHint() != null) text = "[hint: " + t.getHint() + "]";
            if (!text.isEmpty()) System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + ": " + text);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level adds two spaces; for example, a TextView three levels below the decor
            // view prints after six spaces.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
