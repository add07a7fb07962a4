/*
 * Returns today's year, month and day from the default Calendar.
 */
package com.lannedor.shop.utils;

import java.util.Calendar;

public class TimerUtils {

    /**
     * @return 今天的 {年, 月(1-12), 日}
     */
    public static int[] getSystemData() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months run from 0 to 11, hence the +1.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }
}
