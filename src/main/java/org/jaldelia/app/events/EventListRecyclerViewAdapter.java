/*
 * Binds events to RecyclerView rows that show only a parsed title, and passes each row tap, with
 * its event and title view, to the given listener. Binding trims each event's name in place, so
 * the Event objects in the shared list are changed.
 */
package org.jaldelia.app.events;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jaldelia.app.R;

public class EventListRecyclerViewAdapter extends RecyclerView.Adapter<EventListRecyclerViewAdapter.ViewHolder>{

	public final List<Event> mValues;
	public final OnItemClickListener onItemClickListener;
	public Context mContext;

	public EventListRecyclerViewAdapter(List<Event> items, OnItemClickListener onItemClickListener) {
		mValues = items;
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public int getItemCount() {
		return mValues.size();
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {

		Event modifiedEvent = mValues.get(position);

		String name = modifiedEvent.getName();
		// Everything from the first '(' onward is dropped, so "Talk (Room A)" becomes "Talk " with
		// its trailing space kept, and names without '(' pass through unchanged. The trimmed name
		// is stored on the event, so later binds find no '(' and leave it as it is.
		if(name.contains("("))
		{
			name = name.substring(0,modifiedEvent.getName().indexOf('('));
			modifiedEvent.setName(name);
		}
		mValues.set(position, modifiedEvent);

		holder.eventTitleNameView.setText(EventsUtils.parseEventName(mValues.get(position).getName()));

		// Transition names exist only from API 21. The row index keeps each one unique within the
		// list, e.g. "transition3" for row 3.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			holder.eventTitleNameView.setTransitionName("transition" + position);

		holder.bind(mValues.get(position),onItemClickListener);

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent,
	                                     int viewType) {
		mContext = parent.getContext();
		View view = LayoutInflater.from(mContext).inflate(R.layout.list_event_list_item,
				parent,
				false);

		return new ViewHolder(view);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		public final TextView eventTitleNameView;
		public final View view;

		public ViewHolder(View view) {
			super(view);
			this.view = view;
			eventTitleNameView = (TextView) view.findViewById(R.id.textview_title_event_name);
		}

		public void bind(Event event, OnItemClickListener onItemClickListener) {
			view.setOnClickListener(view1 -> onItemClickListener.onItemClick(event, eventTitleNameView));
		}
	}
}
