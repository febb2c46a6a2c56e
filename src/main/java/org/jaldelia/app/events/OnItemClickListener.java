/*
 * Receives a tapped event and the row's title view for that event.
 */
package org.jaldelia.app.events;

import android.view.View;

public interface OnItemClickListener {
	void onItemClick(Event event, View element);
}
