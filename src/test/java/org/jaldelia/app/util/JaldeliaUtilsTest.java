/*
 * Checks the JaldeliaUtils helpers under an xhdpi configuration: the username taken from an email,
 * dp and px conversions, and switching the base URL.
 */
package org.jaldelia.app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The JaldeliaUtils helpers. */
@RunWith(RobolectricTestRunner.class)
public class JaldeliaUtilsTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void helpers() {
        // The username is the address before its first '@'.
        assertEquals("asha", JaldeliaUtils.emailToUsername("asha@example.com"));
        // Only the text before the first '@' is kept; with no '@' the whole string comes back.
        assertEquals("a", JaldeliaUtils.emailToUsername("a@b@c"));
        assertEquals("123456789", JaldeliaUtils.emailToUsername("123456789"));
        // Density 2.0, 320 dpi.
        assertEquals(16f, JaldeliaUtils.dpToPx(8), 0f);
        // 15 px / 2.0 = 7.5, returned as 7: the fraction is dropped, not rounded.
        assertEquals(7, JaldeliaUtils.pxToDp(15));
        assertEquals(20f, JaldeliaUtils.convertDpToPixel(10, RuntimeEnvironment.getApplication()), 0f);
        String before = JaldeliaUtils.JALDELIA_BASE_URL;
        try {
            JaldeliaUtils.setBaseUrlInsecure();
            assertEquals("http://api.festival.example", JaldeliaUtils.getJaldeliaBaseUrl());
        } finally {
            // The base URL is a static field, so it is put back in finally, even when the
            // assertion fails, to keep the change out of later tests.
            JaldeliaUtils.JALDELIA_BASE_URL = before;
        }
    }
}
