/*
 * Robolectric tests of the account flow as Unity sees it: each test drives login on a started
 * MainActivity and reads the Unity log through UnityMessages. A click on the latest dialog plays
 * the player's choice. The result is checked both through isLogin and through the ordered list of
 * message names Unity received.
 */
package com.ixmerex.space.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity;
     * setup() takes it through create, start and resume first.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void loginBeforePrivacyConsentShowsNothing() {
        // Without onAgreePrivacy first, the test expects login to show no dialog at all and to
        // send nothing to Unity.
        activity.login();

        assertNull(ShadowAlertDialog.getLatestDialog());
        assertTrue(UnityMessages.received().isEmpty());
    }

    @Test
    public void loginLogoutAndCancelReachUnity() {
        activity.onAgreePrivacy();

        activity.login();
        // Positive means login, neutral means log-out and negative means cancel; the final list
        // shows that each click sent exactly one message, in click order.
        UnityMessages.click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isLogin());

        activity.login();
        UnityMessages.click(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(activity.isLogin());

        activity.login();
        UnityMessages.click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("OnMessageLoginSucc", "OnMessageLoginOut", "OnMessageLoginCancel"),
                UnityMessages.received());
    }
}
