/*
 * Robolectric tests of MainActivity's user-facing behaviour: toasts, the back-key exit dialog, the
 * exit that ends the process, and the permission request made at start-up. Each activity is
 * already through create and resume, so the start-up permission request is already recorded on its
 * shadow. Dialogs are answered with UnityMessages.click, which also runs the main looper so button
 * handlers finish before the asserts.
 */
package com.ixmerex.space.vivo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * assertArrayEquals compares element by element, so the request must list exactly this order;
     * index 2, the fine-location entry, is the one the denial test flips.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void toastShowsItsText() {
        activity.toast("Saved");

        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsTheExitDialogAndCancelKeepsRunning() {
        // A single key-down back event is expected to open the exit dialog by itself.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("Exit game?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        // Negative is the exit dialog's Cancel: the dialog must close and the activity must keep
        // running.
        UnityMessages.click(DialogInterface.BUTTON_NEGATIVE);

        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitConfirmSavesTheUmengSessionBeforeTheProcessEnds() {
        activity.initUmeng();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // While installed, this manager turns System.exit into a SecurityException carrying the
        // status, so the test survives the exit and can check it. The empty checkPermission lets
        // every other check pass, including the restore in finally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The confirm click must end the process with status 0; reaching fail means no exit
            // was attempted.
            UnityMessages.click(DialogInterface.BUTTON_POSITIVE);
            fail("the process should end");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored in finally so that later tests in the same JVM do not run under the
            // throwing manager.
            System.setSecurityManager(previous);
        }

        // Checked after the blocked exit: finishing and the saved session must both happen before
        // System.exit, since in a real process nothing after it would run.
        assertTrue(activity.isFinishing());
        assertTrue(activity.getSharedPreferences("umeng", Context.MODE_PRIVATE).contains("session_ms"));
    }

    @Test
    public void missingPermissionsAreRequestedAndADenialOpensTheAppSettings() {
        // No new request is made here; the one recorded during setup is read, so start-up itself
        // must ask, with request code 1024.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        // A new int array is all zeros, which equals PERMISSION_GRANTED, so this first answer
        // grants everything and the activity must keep running.
        int[] results = new int[PERMISSIONS.length];
        activity.onRequestPermissionsResult(1024, PERMISSIONS, results);
        assertFalse(activity.isFinishing());

        // Denying only the fine-location entry must be enough for the toast, the app settings
        // screen and finishing.
        results[2] = PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(1024, PERMISSIONS, results);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("应用缺少必要的权限"));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Without a compiled resource apk, Robolectric gives the app its default package name.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertTrue(activity.isFinishing());
    }
}
