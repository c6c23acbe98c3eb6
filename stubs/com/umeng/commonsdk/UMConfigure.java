// Small working replacement for Umeng's analytics set-up: preInit collects nothing; init starts
// collecting.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean collecting;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        collecting = false;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        collecting = true;
    }

    public static boolean isCollecting() {
        return collecting;
    }
}
