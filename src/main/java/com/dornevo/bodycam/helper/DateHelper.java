/*
 * Formats and parses dates for display and for server exchange. Relative labels such as today,
 * yesterday, a weekday or "active 5m ago" come from comparing the date with the current Calendar
 * through isSameDay, with fixed-pattern formatters as the fallback. Server strings use a
 * "yyyy-MM-dd'T'HH:mm:ss" pattern in UTC, while display formats use the device time zone. Each
 * method builds its own SimpleDateFormat, so calls share no formatter state, and the parsing
 * helpers return null when the input does not match.
 */
package com.dornevo.bodycam.helper;

import android.net.ParseException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateHelper {
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
    private static final int WEEK_MILLIS = 7 * DAY_MILLIS;
    /**
     * Long arithmetic is needed here: 30 days is 2,592,000,000 ms, above int's maximum of
     * 2,147,483,647, while a week, 604,800,000 ms, still fits in int.
     */
    private static final long MONTH_MILLIS = 30L * DAY_MILLIS;
    private static final long YEAR_MILLIS = MONTH_MILLIS * 12;

    public static String getDateTimeString(Date d) {
        SimpleDateFormat sd = new SimpleDateFormat("h:mm a, M/dd/yyyy", Locale.US);
        return sd.format(d);

    }

    /**
     * Same pattern as above, but month and AM/PM text follow the caller's locale.
     */
    public static String getDateTimeString(Date d, Locale l) {
        SimpleDateFormat sd = new SimpleDateFormat("h:mm a, M/dd/yyyy", l);
        return sd.format(d);

    }

    /**
     * "Yesterday" is found by stepping the current Calendar back one calendar day, so the check
     * works across month and year boundaries.
     */
    public static String getDateTimeStringForLastSeen(Date date) {


        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        if (isSameDay(today, cal)) {
            return "today at " + getTimeString(date);
        } else if (isSameDay(yesterday, cal)) {
            return "yesterday at " + getTimeString(date);
        } else {

            return getDateString(date);
        }

    }

    public static String getCurrentTime() {

        Date d = new Date();
        long time = d.getTime();
        return String.valueOf(time);
    }

    /**
     * Reads the server string as UTC and reformats it day-first in the device time zone; returns
     * null when parsing fails.
     */
    public static String getServer(String servertime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy h:mm a");
        String Date = null;
        try {
            Date = sdf1.format(sdf.parse(servertime));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return Date;
    }

    /**
     * Same today/yesterday test as getDateTimeStringForLastSeen, without the "at" prefix.
     */
    public static String getReadableDate(Date date) {


        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        if (isSameDay(today, cal)) {
            return getTimeString(date);
        } else if (isSameDay(yesterday, cal)) {
            return "Yesterday";
        } else {

            return getDateString(date);
        }


    }

    /**
     * Same as getReadableDate, except that older dates use the "M/d - h:mm aa" pattern.
     */
    public static String getTimelineReadableDate(Date date) {


        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        if (isSameDay(today, cal)) {
            return getTimeString(date);
        } else if (isSameDay(yesterday, cal)) {
            return "Yesterday";
        } else {

            return getLeadTimelineDateFormat(date);
        }


    }


    /**
     * A date after the exact instant seven days ago gives the English weekday name, so a date
     * seven days back at an earlier clock time falls through to M/dd/yyyy.
     */
    public static String getShortDateString(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        Calendar lastCal = Calendar.getInstance();
        lastCal.add(Calendar.DATE, -7);
        if (isSameDay(today, cal)) {
            return "Today";
        } else if (isSameDay(yesterday, cal)) {
            return "Yesterday";
        } else {

            if (date.after(lastCal.getTime())) {
                SimpleDateFormat sd = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                return sd.format(date);
            } else {
                return getDateString(date);
            }

        }
    }

    /**
     * Locale.ENGLISH keeps the AM/PM marker in English whatever the device language is.
     */
    public static String getTimeString(Date date) {

        SimpleDateFormat sd = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        return sd.format(date);

    }

    public static String getDateString(Date date) {

        // No locale is given, so digits follow the device's default locale.
        SimpleDateFormat sd = new SimpleDateFormat("M/dd/yyyy");
        return sd.format(date);

    }

    public static String getLeadDateFormat(Date date) {
        SimpleDateFormat sd = new SimpleDateFormat("MM/dd");
        return sd.format(date);
    }

    public static String getLeadFollowUpDateFormat(Date date) {
        SimpleDateFormat sd = new SimpleDateFormat("M/d - h:mm aa");
        return sd.format(date);
    }

    public static String getLeadTimelineDateFormat(Date date) {
        SimpleDateFormat sd = new SimpleDateFormat("M/d - h:mm aa");
        return sd.format(date);
    }

    public static String getCalendarEventDateFormat(Date date) {
        SimpleDateFormat sd = new SimpleDateFormat("MM/dd/yyyy");
        return sd.format(date);
    }

    /**
     * Reduces the date to its calendar day, appends the first or the last second of the day
     * according to isStart, and parses the result with the second pattern; returns null if parsing
     * fails.
     */
    public static Date getEventDateFormat(Date date, boolean isStart) {
        Date RequieredDate = null;
        try {
            SimpleDateFormat sd = new SimpleDateFormat("MM/dd/yyyy");
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
            String startsFrom = sd.format(date);
            if (isStart) {
                startsFrom = startsFrom + " 00:00:00";
            } else {
                startsFrom = startsFrom + " 23:59:59";
            }

            RequieredDate = sdf.parse(startsFrom);
            return RequieredDate;
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String getCalendarEventHeaderDateFormat(Date date) {
        SimpleDateFormat sd = new SimpleDateFormat("MMMM dd, EEEE");
        return sd.format(date);
    }

    /**
     * Equal only when era, year and day of year all match in each Calendar's own zone; null
     * throws, whereas the Date overload returns false.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        return isSameDay(cal1, cal2);
    }

    public static boolean isSameYear(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR));
    }

    /**
     * Unlike isSameDay(Date, Date), null input throws here instead of returning false.
     */
    public static boolean isSameYear(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return isSameYear(cal1, cal2);
    }

    public static void main(String arg[]) {
        System.out.println("Hello " + getDateString(new Date()));
    }

    public static Date currentDate() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTime();
    }

    public static String getDateTimeStringForActive(Date date) {
        long now;
        long timeInMillis = date.getTime();
        // Values below 1,000,000,000,000 are read as seconds, so 5,000 becomes 5,000,000 ms.
        if (timeInMillis < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            timeInMillis *= SECOND_MILLIS;
        }
        now = currentDate().getTime();
        // A future time, or one at or before the epoch, is shown as "just now" with no "active"
        // prefix.
        if (timeInMillis > now || timeInMillis <= 0) {
            return "just now";
        }
        final long diff = now - timeInMillis;
        if (diff < MINUTE_MILLIS) {
            // The divisions are integer divisions before the float cast, so results are truncated,
            // not rounded: 10 s or less gives "active just now", 45 s gives "active 45s ago".
            return "active " + (((float) (diff / SECOND_MILLIS) <= 10)?"just now": Math.round((float) (diff / SECOND_MILLIS)) + "s ago");
        } else if (diff < HOUR_MILLIS) {
            // 119 s truncates to "active 1m ago"; 89 minutes gives "active 1h ago" in the next
            // branch.
            return "active " + Math.round((float) (diff / MINUTE_MILLIS)) + "m ago";
        } else if (diff < DAY_MILLIS) {
            return "active " + Math.round((float) (diff / HOUR_MILLIS)) + "h ago";
        } else if (diff < MONTH_MILLIS && diff <= WEEK_MILLIS) {
            int days = (int) (diff / DAY_MILLIS);
            String dayString = "";
            if (days == 1) {
                dayString = "yesterday";
            } else {
                dayString = String.valueOf(Math.round((float) (diff / DAY_MILLIS))) + " days ago";
            }

            return "active " + dayString;
        } else if (diff < MONTH_MILLIS && diff >= WEEK_MILLIS) {
            int days = (int) (diff / DAY_MILLIS);
            String dayString = "";
            if (days <= 7) {
                dayString = " 7 days ago";
            } else {
                dayString = getDateString(date);
            }
            return "active " + dayString;
        } else {
            return getDateString(date);
        }
    }

    public static String getEventDateTimeString(Date d) {
        SimpleDateFormat sd = new SimpleDateFormat("M/dd/yyyy, h:mm a", Locale.US);
        return sd.format(d);

    }
    /**
     * Returns a date string used as a file name without extension
     * based on given date.
     */
    public static String fileNameFromDate(Date date) {
        // Uses digits and dashes only in UTC, so names sort in time order.
        SimpleDateFormat outFormat =
                new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        outFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return outFormat.format(date);
    }

    /**
     * Inverse of dateFromServerStr: both use the same pattern in UTC, with no fractional seconds
     * and no zone suffix.
     */
    public static String toServerDateString(Date date) {
        SimpleDateFormat outFormat =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        outFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return outFormat.format(date);
    }

    public static Date dateFromServerStr(String serverDateStr) {
        SimpleDateFormat inFmt =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        inFmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // Parsing starts at the beginning of the string; a non-matching prefix returns null.
            return inFmt.parse(serverDateStr);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses in the device's default time zone, prints the result to standard output, and returns
     * null when the text does not match.
     */
    public static Date localstringToLocalDate(String strvalue) {
        SimpleDateFormat fmt =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = fmt.parse(strvalue);
            System.out.println(date);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getDateString2(Date date) {
        // Month abbreviation follows the device's default locale.
        SimpleDateFormat sd = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
        return sd.format(date);
    }

}
