/*
 * Tests of the rewarded-video flow as Unity sees it, each comparing the ordered list of message
 * names Unity received. Ready, show, complete, verify and close arrive as separate messages, and
 * the ad dialog's buttons choose between click plus close and close alone. The price property
 * turns the ad into a bidding one.
 */
package com.ixmerex.space.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @After
    public void clearPrice() {
        // A system property lives for the whole JVM, so it is cleared after every test to keep a
        // price from reaching later tests.
        System.clearProperty("vivo.ad.price");
    }

    @Test
    public void loadedAdShowsCompletesRewardsAndCloses() {
        activity.loadAd();
        // Besides the Unity message, onAdReady is expected as a toast.
        assertTrue(ShadowToast.showedToast("onAdReady"));
        activity.showAd();
        // Negative is the ad dialog's Close, which adds only the close message.
        UnityMessages.click(DialogInterface.BUTTON_NEGATIVE);

        assertEquals(Arrays.asList("OnMessageAdReady", "OnMessageAdShow", "OnMessageAdComplete",
                "OnMessageAdVerify", "OnMessageAdClose"), UnityMessages.received());
    }

    @Test
    public void openingTheAdReportsAClick() {
        activity.loadAd();
        activity.showAd();
        // Clearing the log drops the ready, show, complete and verify messages, so only what the
        // Open click sends is compared.
        ShadowLog.clear();

        UnityMessages.click(DialogInterface.BUTTON_POSITIVE);

        assertEquals(Arrays.asList("OnMessageAdClick", "OnMessageAdClose"), UnityMessages.received());
    }

    @Test
    public void loadWithoutNetworkReportsAnErrorAndShowBeforeLoadSendsNothing() {
        // showAd before any load must send nothing.
        activity.showAd();
        assertEquals(Collections.emptyList(), UnityMessages.received());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline for the load that follows, which
        // must report only an error.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.loadAd();

        assertEquals(Collections.singletonList("OnMessageAdError"), UnityMessages.received());
    }

    @Test
    public void loadAndShowShowsOnceWhenReady() {
        // The expected order puts show, complete and verify before ready, so the ad must be shown
        // from within the same load, before the ready message is sent.
        activity.loadAndShowAd();
        assertEquals(Arrays.asList("OnMessageAdShow", "OnMessageAdComplete", "OnMessageAdVerify",
                "OnMessageAdReady"), UnityMessages.received());
        ShadowLog.clear();

        // A later plain load sends only ready: the show must happen once, not on every ready.
        activity.loadAd();

        assertEquals(Collections.singletonList("OnMessageAdReady"), UnityMessages.received());
    }

    @Test
    public void biddingAdIsShownAfterTheWinNotification() {
        // A positive price makes the loaded ad a bidding one; the show message is only expected
        // once the win has been notified.
        System.setProperty("vivo.ad.price", "120");

        activity.loadAndShowAd();

        assertTrue(UnityMessages.received().contains("OnMessageAdShow"));
    }
}
