/*
 * ButterKnife binding that finds the activity's swipe-refresh view and clears that field again on
 * unbind.
 */
package org.jaldelia.app.scoreboard;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jaldelia.app.R;

public class CollegeScoreboardActivity_ViewBinding implements Unbinder {
    public CollegeScoreboardActivity target;

    public CollegeScoreboardActivity_ViewBinding(CollegeScoreboardActivity target) {
        // Uses the window's decor view as the root that the view is searched under.
        this(target, target.getWindow().getDecorView());
    }

    public CollegeScoreboardActivity_ViewBinding(CollegeScoreboardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, so
        // binding fails straight away instead of leaving a null field.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CollegeScoreboardActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
    }
}
