/*
 * Binds the tabLayout and viewPager fields of ScheduleActivity to the views with matching ids. It
 * searches the window's decor view unless another root view is passed in. unbind clears both
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package org.jaldelia.app.schedule;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import org.jaldelia.app.R;

public class ScheduleActivity_ViewBinding implements Unbinder {

    public ScheduleActivity target;

    public ScheduleActivity_ViewBinding(ScheduleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // names the field in its message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ScheduleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
