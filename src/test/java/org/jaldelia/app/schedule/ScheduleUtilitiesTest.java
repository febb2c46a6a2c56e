/*
 * Checks getDateDiff on date strings: within one month it gives the first day of the month minus
 * the second, ignoring the year, and across months it gives Integer.MAX_VALUE.
 */
package org.jaldelia.app.schedule;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The day difference the schedule colours its rows by. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleUtilitiesTest {

    @Test
    public void dayDifferenceWithinAMonthIgnoringTheYear() {
        assertEquals(-1, ScheduleUtilities.getDateDiff("2020-03-13", "2020-03-14"));
        assertEquals(0, ScheduleUtilities.getDateDiff("2020-03-15", "2020-03-15"));
        assertEquals(3, ScheduleUtilities.getDateDiff("2020-03-15", "2020-03-12"));
        // Day 14 minus day 12 gives 2 even though the years differ.
        assertEquals(2, ScheduleUtilities.getDateDiff("2020-03-14", "2021-03-12"));
        // Different months give MAX_VALUE instead of a count, even when the dates are only one day
        // apart.
        assertEquals(Integer.MAX_VALUE, ScheduleUtilities.getDateDiff("2020-04-01", "2020-03-31"));
    }
}
