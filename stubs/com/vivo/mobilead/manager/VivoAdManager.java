// Plain stand-in for the vivo ad SDK's manager: init succeeds for any non-empty media id.
package com.vivo.mobilead.manager;

import android.content.Context;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public final class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private boolean initialised;

    private VivoAdManager() {
    }

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, VAdConfig config, VInitCallback callback) {
        String mediaId = config.getMediaId();
        initialised = mediaId != null && !mediaId.isEmpty();
        if (initialised) {
            callback.suceess();
        } else {
            callback.failed(new VivoAdError(402, "empty media id"));
        }
    }

    public boolean isInitialised() {
        return initialised;
    }
}
