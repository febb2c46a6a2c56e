/*
 * RecyclerView adapter that shows one scoreboard row per college entry, with its rank, name and
 * score. Row widgets are bound through ButterKnife in the ViewHolder.
 */
package org.jaldelia.app.scoreboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.jaldelia.app.R;

public class CollegeScoreboardRecyclerViewAdapter extends RecyclerView.Adapter<CollegeScoreboardRecyclerViewAdapter.ViewHolder> {

    /**
     * The final reference is fixed at construction, and the row count follows this list's size on
     * every call.
     */
    public final List<CollegeScoreboard.CollegeScoreDetails> mValues;
    public Context mContext;

    public CollegeScoreboardRecyclerViewAdapter(List<CollegeScoreboard.CollegeScoreDetails> items) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_scoreboard_item, parent, false);
        // Set again from the parent on every inflation.
        mContext = parent.getContext();

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Ranks are printed as plain integers.
        holder.mRankView.setText(Integer.toString(mValues.get(position).getRank()));
        holder.mClgNameView.setText(mValues.get(position).getCollegeName());
        // The score is an int, so it is converted to text before setText.
        holder.mClgScoreView.setText(Integer.toString(mValues.get(position).getScore()));

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview_user_name)
        public TextView mRankView;
        @BindView(R.id.textview_college_name)
        public TextView mClgNameView;
        @BindView(R.id.textview_score)
        public TextView mClgScoreView;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public String toString() {
            // Appends the row's college name and score to the default holder description for
            // debugging output.
            return super.toString() + " '" + mClgNameView.getText() + "'" + mClgScoreView.getText();
        }
    }
}
