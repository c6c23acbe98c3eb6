/*
 * Helpers that let the tests read what reached Unity and answer the latest dialog. received
 * rebuilds its list from the Robolectric log on every call, so it holds every Unity line since the
 * last ShadowLog.clear, with the prefix stripped.
 */
package com.ixmerex.space.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * What the Unity scene heard (the "Unity" log tag), and a click on the dialog shown last.
 */
final class UnityMessages {
    private static final String PREFIX = "PlatformAdapter.UnityReceiveMessage: ";

    private UnityMessages() {
    }

    static List<String> received() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            // Leaves just the message text, for example OnMessageAdReady.
            messages.add(item.msg.replace(PREFIX, ""));
        }
        return messages;
    }

    static void click(int button) {
        // Only the most recent dialog is reachable; with no dialog shown this is null and the next
        // line throws.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        // Idling the main looper runs anything the click posted, so its effects are done before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
