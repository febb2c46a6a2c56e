package org.jaldelia.app.schedule;

public class ScheduleUtilities {
    public static final String BASE_DATE = "2020-03-";
    public static final int DATE_0 = 12;
    public static final int NUM_DAYS = 4;

    // Day difference of two "yyyy-MM-dd" dates within the same month, else Integer.MAX_VALUE
    public static int getDateDiff(String date1, String date2) {
        // Dropping the first five characters removes "yyyy-", so years are never compared.
        // "2020-03-14" against "2021-03-12" gives 2.
        String s1 = date1.substring(5);
        String s2 = date2.substring(5);
        if (s1.substring(0, 2).equals(s2.substring(0, 2))) {
            int i1 = Integer.parseInt(s1.substring(3));
            int i2 = Integer.parseInt(s2.substring(3));
            return i1 - i2;
        }
        return Integer.MAX_VALUE;
    }
}
