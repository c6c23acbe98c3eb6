/*
 * Runs the whole app flow once and prints each step rather than asserting, so the messages Unity
 * would hear can be watched in order. Order matters here: permissions are granted before their
 * result is delivered, privacy is agreed before login, initUmeng comes before events are counted,
 * and loadAd comes before showAd.
 */
package com.ixmerex.space.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the Unity scene's PlatformAdapter object against the app as Android starts it,
 * printing what Unity hears (the "Unity" log lines) and each result.
 * Run with {@code mvn -B test -Dtest=PlatformAdapterExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformAdapterExample {
    @Test
    public void run() {
        // From here on every log line, including the Unity messages, is printed to stdout as it is
        // logged, mixed in with the step lines.
        ShadowLog.stream = System.out;
        // The application has already started, so its SDK init line is present before any activity
        // exists.
        System.out.println("start-up: SDKInit " + ShadowLog.getLogsForTag("SDKInit").get(0).msg);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        System.out.println("permissions asked: " + String.join(", ", request.requestedPermissions));
        // Grants on the shadow application first so permission checks pass, then delivers an
        // all-zero result array, where every entry means granted.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        System.out.println("permissions granted; finishing: " + activity.isFinishing());

        // AccountTest shows that login does nothing before privacy is agreed, and click would then
        // find no dialog.
        activity.onAgreePrivacy();
        activity.login();
        UnityMessages.click(DialogInterface.BUTTON_POSITIVE);
        System.out.println("isLogin: " + activity.isLogin());

        // initUmeng comes first so that both reports are counted and 2 is printed.
        activity.initUmeng();
        activity.eventReport("level_start");
        activity.eventReport("level_start");
        System.out.println("level_start events: "
                + activity.getSharedPreferences("umeng", Context.MODE_PRIVATE).getInt("level_start", 0));

        activity.toast("Hello from Unity");
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        // showAd needs the load before it; the negative click is the ad dialog's Close.
        activity.loadAd();
        activity.showAd();
        UnityMessages.click(DialogInterface.BUTTON_NEGATIVE);

        // The back key opens the exit dialog and its negative button cancels it, so the run ends
        // without System.exit and finishing prints false.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        UnityMessages.click(DialogInterface.BUTTON_NEGATIVE);
        System.out.println("exit cancelled; finishing: " + activity.isFinishing());
    }
}
