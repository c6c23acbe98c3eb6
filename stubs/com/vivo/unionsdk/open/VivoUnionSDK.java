// Plain stand-in for the vivo union SDK (sign-in service): the account and exit dialogs are plain
// AlertDialogs, and a login hands out a random openId and authToken.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

public final class VivoUnionSDK {
    private static boolean privacyPassed;
    private static VivoAccountCallback accountCallback;

    private VivoUnionSDK() {
    }

    /**
     * The appId and debug arguments are ignored in this stub; the real SDK uses the app id to
     * identify the game to vivo's service.
     */
    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo info) {
        privacyPassed = info.isPassPrivacy();
    }

    public static void onPrivacyAgreed(Activity activity) {
        privacyPassed = true;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        if (!privacyPassed) {
            Log.w("VivoUnionSDK", "login ignored: privacy not passed");
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("vivo account")
                .setPositiveButton("Login", (dialog, which) -> {
                    if (accountCallback != null) {
                        accountCallback.onVivoAccountLogin("vivo player",
                                UUID.randomUUID().toString(), UUID.randomUUID().toString());
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    if (accountCallback != null) {
                        accountCallback.onVivoAccountLoginCancel();
                    }
                })
                .setNeutralButton("Log out", (dialog, which) -> {
                    if (accountCallback != null) {
                        accountCallback.onVivoAccountLogout(0);
                    }
                })
                .show();
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("Exit game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
