// Plain stand-in for the vivo ad SDK's rewarded video ad (an ad service): no ad is fetched; a
// loaded ad carries the price in the system property vivo.ad.price (default 0) and is shown as
// a plain AlertDialog. Callbacks run on the calling thread.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private boolean loaded;
    private boolean bidWon;
    private int price;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        if (!VivoAdManager.getInstance().isInitialised()) {
            listener.onAdFailed(new VivoAdError(401, "SDK not initialised"));
            return;
        }
        if (!isConnected(activity)) {
            listener.onAdFailed(new VivoAdError(403, "no network for " + adParams.getPositionId()));
            return;
        }
        price = Integer.getInteger("vivo.ad.price", 0);
        loaded = true;
        listener.onAdReady();
        mediaListener.onVideoCached();
    }

    public int getPrice() {
        return price;
    }

    /**
     * The price argument is ignored in this stub, which only records that the bid was won; the
     * real SDK reports this price to vivo as the winning bid.
     */
    public void sendWinNotification(int price) {
        bidWon = true;
    }

    public void showAd(Activity activity) {
        if (!loaded) {
            return;
        }
        if (price > 0 && !bidWon) {
            listener.onAdFailed(new VivoAdError(404, "bid not won"));
            return;
        }
        listener.onAdShow();
        mediaListener.onVideoStart();
        mediaListener.onVideoPlay();
        if (!isConnected(activity)) {
            mediaListener.onVideoError(new VivoAdError(403, "network lost"));
            listener.onAdClose();
            return;
        }
        mediaListener.onVideoCompletion();
        listener.onRewardVerify();
        new AlertDialog.Builder(activity)
                .setTitle("Rewarded video")
                .setPositiveButton("Open", (dialog, which) -> {
                    listener.onAdClick();
                    listener.onAdClose();
                })
                .setNegativeButton("Close", (dialog, which) -> listener.onAdClose())
                .show();
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
