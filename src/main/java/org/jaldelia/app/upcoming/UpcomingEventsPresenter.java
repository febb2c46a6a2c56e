/*
 * Contract for filtering today's events by cluster, venue and hours ahead.
 */
package org.jaldelia.app.upcoming;

public interface UpcomingEventsPresenter {
    void setUpcomingEventsGetView(UpcomingEventsGetView upcomingEventsGetView);
    void getUpcomingEvents(String cluster, String venue, int timeInHours);
}
