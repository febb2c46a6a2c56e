/*
 * Holds schedule date constants and a helper that subtracts the day numbers of two "yyyy-MM-dd"
 * strings.
 */
package org.jaldelia.app.schedule;

public class ScheduleUtilities {
    public static final String BASE_DATE = "2020-03-";
    public static final int DATE_0 = 12;
    public static final int NUM_DAYS = 4;

    // Day difference of two "yyyy-MM-dd" dates within the same month, else Integer.MAX_VALUE
    public static int getDateDiff(String date1, String date2) {
        // substring(5) drops "yyyy-" and leaves "MM-dd", so the years are never compared. A null
        // string, or one shorter than five characters, throws.
        String monthDay1 = date1.substring(5);
        String monthDay2 = date2.substring(5);
        if (monthDay1.substring(0, 2).equals(monthDay2.substring(0, 2))) {
            // substring(3) of "MM-dd" is the day, so "2020-03-14" against "2020-03-12" gives 2.
            int day1 = Integer.parseInt(monthDay1.substring(3));
            int day2 = Integer.parseInt(monthDay2.substring(3));
            return day1 - day2;
        }
        return Integer.MAX_VALUE;
    }
}
