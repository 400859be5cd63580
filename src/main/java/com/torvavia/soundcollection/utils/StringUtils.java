/*
 * Checks that a string looks like a mobile phone number.
 */
package com.torvavia.soundcollection.utils;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 11位、以1开头的手机号
     */
    private static final Pattern MOBILE_PHONE = Pattern.compile("^1\\d{10}$");

    public static boolean isMobilePhone(String phone) {
        // Whitespace around the number is ignored; for example, " 13800000000 " matches.
        return phone != null && MOBILE_PHONE.matcher(phone.trim()).matches();
    }
}
