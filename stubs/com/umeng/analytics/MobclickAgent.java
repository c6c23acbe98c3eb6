// Small working replacement for Umeng's analytics agent: event counts and session time are kept
// in the SharedPreferences file "umeng" once UMConfigure.init has run.
package com.umeng.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.umeng.commonsdk.UMConfigure;

public final class MobclickAgent {
    private static long resumedAt;
    private static long sessionMs;

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        if (UMConfigure.isCollecting()) {
            SharedPreferences prefs = prefs(context);
            prefs.edit().putInt(eventId, prefs.getInt(eventId, 0) + 1).apply();
        }
    }

    public static void onResume(Context context) {
        resumedAt = SystemClock.elapsedRealtime();
    }

    public static void onPause(Context context) {
        sessionMs += SystemClock.elapsedRealtime() - resumedAt;
    }

    public static void onKillProcess(Context context) {
        if (UMConfigure.isCollecting()) {
            SharedPreferences prefs = prefs(context);
            prefs.edit().putLong("session_ms", prefs.getLong("session_ms", 0) + sessionMs).apply();
            sessionMs = 0;
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("umeng", Context.MODE_PRIVATE);
    }
}
