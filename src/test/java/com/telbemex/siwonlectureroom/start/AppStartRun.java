/*
 * Drives the app from its launcher activity through up to five screens inside Robolectric, playing
 * a first-time user along the way. For each screen, start() runs the main looper while actAsUser
 * answers dialogs and permission requests. It stops when the screen starts an activity by explicit
 * component or ten seconds pass. Each screen's visible texts are printed through printTexts, and
 * then the next activity is built from the captured intent.
 */
package com.telbemex.siwonlectureroom.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telbemex.replacement.ReplacementServer;
import com.telbemex.siwonlectureroom.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plays the host's part: launches the manifest's launcher activity with the app's Application, follows the
 * activities it starts, and prints the visible texts of each screen, top to bottom. The app talks to the
 * replacement server, started here on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartRun {
    /**
     * The class is looked up by name at run time, so a renamed or moved launcher only shows up as
     * a ClassNotFoundException when the run starts.
     */
    static final String LAUNCHER = "com.telbemex.siwonlectureroom.ui.SplashActivity";

    @Test
    public void start() throws Exception {
        ReplacementServer.start();
        AndroidHost.installedOnDevice();
        AndroidHost.startProviders();
        AndroidHost.mainThreadCallbacks();
        AndroidHost.bindsPlayerService();
        AndroidHost.noCustomTabService();
        Class<? extends Activity> launcher = Class.forName(LAUNCHER).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher).setup();
        Activity activity = controller.get();
        for (int hop = 0; hop < 5; hop++) {
            Intent next = null;
            // Each round waits at most ten seconds of wall time and advances the main looper's
            // clock by one second, so posted delays elapse well before the wall-clock limit.
            for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                actAsUser(activity);
                next = Shadows.shadowOf(activity).getNextStartedActivity();
                // An intent without a component, such as one for a browser or dialer, is dropped
                // and polling goes on, because only an explicit activity class can be built below.
                if (next != null && next.getComponent() == null) next = null;
                // The pause gives background threads, such as those waiting on the server's
                // replies, time to post their results to the main looper.
                Thread.sleep(20);
            }
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            System.out.println("== " + activity.getClass().getSimpleName());
            printTexts(activity.getWindow().getDecorView());
            if (next == null) break;
            Class<? extends Activity> nextClass =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(nextClass, next).setup().get();
        }
    }

    /** What a user does on a first start: reads a shown dialog once and taps its button (the main popup, which has
     *  none, by its Close), allows what the system asks. */
    static ShadowActivity.PermissionsRequest answered;
    /**
     * Static and compared by identity, so a dialog or request handled on one screen is not handled
     * again on the next.
     */
    static Dialog read;

    static void actAsUser(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog keeps returning the last dialog after it is handled, so read stops a
        // dialog whose button does not close it from being clicked on every poll.
        if (dialog != null && dialog.isShowing() && dialog != read) {
            read = dialog;
            printTexts(dialog.getWindow().getDecorView());
            View button = firstButton(dialog.getWindow().getDecorView());
            if (button == null) button = dialog.findViewById(R.id.tv_close);
            if (button != null) button.performClick();
        }
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            Shadows.shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every requested
            // permission is reported as granted.
            int[] granted = new int[request.requestedPermissions.length];
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
    }

    /**
     * The search is depth-first in child order, and only the Button's own visibility is checked,
     * not its parents'.
     */
    static Button firstButton(View view) {
        if (view instanceof Button && view.getVisibility() == View.VISIBLE) return (Button) view;
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            Button found = firstButton(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static void printTexts(View view) {
        // A view that is not VISIBLE hides its whole subtree, so nothing under a gone or invisible
        // container prints.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
