/*
 * Pins the mobile-number check used by the forms: exactly 11 digits starting with 1, surrounding
 * spaces tolerated, inner spaces, letters, other lengths and null refused.
 */
package com.torvavia.soundcollection.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    /** The phone number check the profile, appointment and feedback forms rest on: 11 digits starting with 1. */
    @Test
    public void mobilePhoneIsElevenDigitsStartingWithOne() {
        assertTrue(StringUtils.isMobilePhone("13130000001"));
        // Leading and trailing spaces are accepted, while the spaces inside at the line below are
        // refused.
        assertTrue(StringUtils.isMobilePhone(" 13130000001 "));
        assertFalse(StringUtils.isMobilePhone("23130000001"));
        assertFalse(StringUtils.isMobilePhone("1313000000"));
        assertFalse(StringUtils.isMobilePhone("131300000011"));
        assertFalse(StringUtils.isMobilePhone("1313000000a"));
        assertFalse(StringUtils.isMobilePhone("131 3000 0001"));
        assertFalse(StringUtils.isMobilePhone(null));
    }
}
