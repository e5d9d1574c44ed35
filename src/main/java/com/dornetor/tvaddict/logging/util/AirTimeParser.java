/*
 * Converts an air date and time into epoch milliseconds, reading them as New York wall-clock time.
 * parseToMillis returns 0 for empty or failing input. It relies on parseTime to split the strings
 * into year, month, day, and a 24-hour hour and minute.
 */
package com.dornetor.tvaddict.logging.util;

import android.util.Log;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class AirTimeParser {
    public long parseToMillis(String airDate, String airTime, boolean fromSettings) {
        long timeInMillis= 0;

        try {
            // A null airTime throws here and ends in the catch, returning 0. An empty time becomes
            // noon only when fromSettings is true.
            if (airTime.equals("") && fromSettings) {
                airTime = "12:00 PM";
            }
            if (airDate!= null && airTime != null) {
                // An empty date or time skips parsing, and 0 is returned.
                if (!airDate.equals("") && !airTime.equals("")) {
                    int year = 0, month = 0, day = 0, hour = 0, minute = 0;
                    int[] timeArray = parseTime(airTime.toString(), airDate.toString(), year, month, day, hour, minute);
                    year = timeArray[0];
                    month = timeArray[1];
                    day = timeArray[2];
                    hour = timeArray[3];
                    minute = timeArray[4];
                    long currentTime = GregorianCalendar.getInstance().getTimeInMillis();
                    // Fields are set in New York time, so the result is the same instant whatever
                    // the device's time zone.
                    Calendar nyc = new GregorianCalendar(TimeZone.getTimeZone("America/New_York"));

                    nyc.setTimeInMillis(currentTime);
                    nyc.set(nyc.YEAR, year);
                    // Calendar months count from 0, so month 5 from the date string becomes 4.
                    nyc.set(nyc.MONTH, month - 1);
                    nyc.set(nyc.DAY_OF_MONTH, day);
                    nyc.set(nyc.HOUR_OF_DAY, hour);
                    nyc.set(nyc.MINUTE, minute);
                    nyc.set(nyc.SECOND, 0);

                    timeInMillis = nyc.getTimeInMillis();

                    return timeInMillis;
                }
            }
        }
        catch (Exception airTimeFormatException) {
            Log.e("Error", "Time parsing error " + airTimeFormatException.getMessage());
        }

        return timeInMillis;
    }

    public int[] parseTime(String timeToConvert, String dateToConvert, int pYear, int pMonth, int pDay, int pHour, int pMinute) {
        int year = pYear, month = pMonth, day = pDay;
        int hour = pHour, minute = pMinute;

        try {
            // An empty or one-space time becomes 23:59, and the PM branch keeps it at 23 because
            // 23 % 12 + 12 = 23.
            if (timeToConvert.equals("") || timeToConvert.equals(" "))
                timeToConvert = "23:59 PM";

            Boolean dataTimeFlag = false;
            String[] dateArray = null;
            // The date is expected as year-month-day. An empty date leaves the passed year, month
            // and day in place.
            if (!dateToConvert.equals("")) {
                dateArray = dateToConvert.split("-");
            }
            else {
                dataTimeFlag = true;
            }

            int parsedHour = 0, parsedMinute = 0;
            // Splitting on non-digits turns "8:00 PM" into hour 8 and minute 0. A leading
            // non-digit gives an empty first piece, so parseInt throws and every field keeps its
            // passed-in value.
            String[] timeArray = DigitSplitter.splitDigits(timeToConvert);
            if (timeArray.length > 1) {
                parsedHour = Integer.parseInt(timeArray[0]);
                parsedMinute = Integer.parseInt(timeArray[1]);
            }

            Boolean isAM = true;
            if (timeToConvert.contains("P") || timeToConvert.contains("p")) {
                isAM = false;
            }

            if (!dataTimeFlag) {
                year = Integer.parseInt(dateArray[0]);
                month = Integer.parseInt(dateArray[1]);
                day = Integer.parseInt(dateArray[2]);
            }
            // For example, 7:30 PM gives 7 % 12 + 12 = 19, and 12:05 AM gives hour 0.
            if (!isAM) {
                // 12 PM stays noon, earlier PM hours move past noon
                parsedHour = parsedHour % 12 + 12;
            }
            else if (parsedHour == 12 && (timeToConvert.contains("A") || timeToConvert.contains("a"))) {
                // 12 AM is midnight
                parsedHour = 0;
            }

            // the parsed time only replaces the given one when the whole input was read
            hour = parsedHour;
            minute = parsedMinute;
        }
        catch (Exception ex) {
            // A failure keeps any year, month or day already assigned, while hour and minute keep
            // their passed-in values.
            Log.d("Error", "Time conversion error " + ex.getMessage());
        }

        int[] returnArray = {year, month, day, hour, minute};

        return returnArray;
    }
}
