/*
 * Helpers for event text; parseEventName decodes HTML in event strings with Android's
 * Html.fromHtml.
 */
package org.jaldelia.app.events;

import android.text.Html;

public class EventsUtils {

    /**
     * Names, venues and clusters arrive with HTML entities, e.g. "Pandora&#8217;s Box"; this gives
     * the plain text, "Pandora\u2019s Box".
     */
    public static String parseEventName(String name) {
        return Html.fromHtml(name).toString();
    }
}
