/*
 * Checks resident ID numbers of 18 or 15 characters and returns true for invalid ones:
 * 18-character numbers must be 17 digits plus a digit or X, hold a real birth date and match the
 * weighted check character, while 15-digit numbers only need a real birth date.
 */
package com.telrerio.freightdriverclient.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 身份证号校验
 */
public class IdCardValidate {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 校验身份证号，返回 true 表示无效
     */
    public static boolean validate_effective(String idCard) {
        if (idCard == null) {
            return true;
        }
        // Upper-casing lets a lowercase x in the last place pass both the pattern and the
        // check-character comparison.
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        if (id.length() == 18) {
            if (!id.matches("\\d{17}[\\dX]")) {
                return true;
            }
            // Characters 6 to 13 hold the birth date as yyyyMMdd.
            if (!isValidDate(id.substring(6, 14))) {
                return true;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            // Each of the first 17 digits is multiplied by its weight and the sum modulo 11
            // indexes CHECK_CODES; a sum of 90 gives 2, which requires X as the last character.
            return CHECK_CODES.charAt(sum % 11) != id.charAt(17);
        } else if (id.length() == 15) {
            // 一代身份证：6位地区码 + 6位出生日期(yyMMdd) + 3位顺序码
            if (!id.matches("\\d{15}")) {
                return true;
            }
            // The six-digit yyMMdd date is read as 19yyMMdd.
            return !isValidDate("19" + id.substring(6, 12));
        }
        return true;
    }

    /**
     * yyyyMMdd 是否为不晚于今天的有效日期
     */
    private static boolean isValidDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects fields such as month 13 or day 32 instead of rolling them
        // over.
        format.setLenient(false);
        try {
            Date birthday = format.parse(date);
            // The date also must not lie in the future, and its year must be at least 1900.
            return birthday != null && !birthday.after(new Date())
                    && Integer.parseInt(date.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
