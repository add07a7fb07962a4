/*
 * Validates phone numbers and email addresses with full-string regular expressions; null or empty
 * input is rejected before matching.
 */
package com.lannedor.shop.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class RegularUtils {
    /**
     * A 1, a digit from 3 to 9, then nine digits: "13570000001" matches, while the ten-digit
     * "1357000000" does not.
     */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";
    private static final String REGEX_EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";

    /**
     * 11 位大陆手机号
     */
    public static boolean isMobileNo(String mobile) {
        return !TextUtils.isEmpty(mobile) && Pattern.matches(REGEX_MOBILE, mobile);
    }

    public static boolean email(String email) {
        return !TextUtils.isEmpty(email) && Pattern.matches(REGEX_EMAIL, email);
    }
}
