/*
 * Callbacks a schedule screen implements to receive cluster names and event lists.
 */
package org.jaldelia.app.schedule;

import java.util.List;

import org.jaldelia.app.events.Event;

public interface ScheduleView {
    void setClusters(List<String> clusters);
    void refreshSchedule(List<Event> events);
}
