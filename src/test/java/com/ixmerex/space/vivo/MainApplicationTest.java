/*
 * Checks that application start-up, which Robolectric runs before each test, logs the success
 * callback first under the SDKInit tag.
 */
package com.ixmerex.space.vivo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @Test
    public void startUpInitialisesTheAdSdk() {
        assertEquals("suceess", ShadowLog.getLogsForTag("SDKInit").get(0).msg);
    }
}
