/*
 * Formats a duration in milliseconds as zero-padded HH:MM:SS and drops leftover milliseconds.
 * Hours are not capped, so 3723000 ms gives "01:02:03" and 100 hours gives "100:00:00".
 */
package com.elvelio.luping.util;

public class TimeFormat {
    public static String formatDuration(long duration) {
        long time = duration / 1000;

        long second = time % 60;
        long minute = time / 60;
        long hour = minute / 60;
        minute %= 60;


        String durSecond = "00";
        String durMinute = "00";
        String durHour = "00";


        // Zero or negative parts keep the "00" default, so -5000 ms gives "00:00:00".
        if (hour >= 10) {
            durHour = hour + "";
        } else if (hour > 0 && hour < 10) {
            durHour = "0" + hour;
        }

        if (minute >= 10) {
            durMinute = minute + "";
        } else if (minute > 0 && minute < 10) {
            durMinute = "0" + minute;
        }

        if (second >= 10) {
            durSecond = second + "";
        } else if (second > 0 && second < 10) {
            durSecond = "0" + second;
        }


        return durHour + ":" + durMinute + ":" + durSecond;
    }
}
