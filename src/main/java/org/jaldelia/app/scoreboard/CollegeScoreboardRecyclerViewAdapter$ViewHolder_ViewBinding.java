/*
 * ButterKnife binding that fills the three text fields of a scoreboard row holder and clears them
 * on unbind.
 */
package org.jaldelia.app.scoreboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jaldelia.app.R;

public class CollegeScoreboardRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CollegeScoreboardRecyclerViewAdapter.ViewHolder target;

    public CollegeScoreboardRecyclerViewAdapter$ViewHolder_ViewBinding(CollegeScoreboardRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // The rank field is bound to the view with id textview_user_name. All three views are
        // required, and a missing id throws.
        target.mRankView = Utils.findRequiredViewAsType(source, R.id.textview_user_name, "field 'mRankView'", TextView.class);
        target.mClgNameView = Utils.findRequiredViewAsType(source, R.id.textview_college_name, "field 'mClgNameView'", TextView.class);
        target.mClgScoreView = Utils.findRequiredViewAsType(source, R.id.textview_score, "field 'mClgScoreView'", TextView.class);
    }

    @Override
    public void unbind() {
        CollegeScoreboardRecyclerViewAdapter.ViewHolder target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRankView = null;
        target.mClgNameView = null;
        target.mClgScoreView = null;
    }
}
