/*
 * Boots MainActivity under Robolectric with AsyncTask work run inline. It follows the first
 * activity MainActivity starts and prints the visible text in that screen's view tree. AppTest
 * uses start() to reach the pack list.
 */
package com.cyleren.cute.babies.animated.stickers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app as a launcher would and prints the screen that opens (see README). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** The screen that MainActivity opens once its load has run, or MainActivity itself. */
    static Activity start() throws ClassNotFoundException {
        // Runs AsyncTask work on the calling thread. The idle below then delivers what the task
        // posted back to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity entry = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(entry).getNextStartedActivity();
        // The class is rebuilt from the intent's component, so any target works. visible()
        // attaches it to a window so its views get laid out.
        return next == null ? entry : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible().get();
    }

    @Test
    public void printTheScreenThatOpens() throws ClassNotFoundException {
        Activity screen = start();
        System.out.println(screen.getLocalClassName() + ":");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown skips text in views that are hidden themselves or under a hidden ancestor.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        // The walk is depth-first, and the instanceof test ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
