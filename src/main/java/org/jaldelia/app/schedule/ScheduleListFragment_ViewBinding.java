/*
 * Binds ScheduleListFragment's views by id and wires the main floating button to menuClick; unbind
 * clears the fields and the listener again.
 */
package org.jaldelia.app.schedule;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import org.jaldelia.app.R;

public class ScheduleListFragment_ViewBinding implements Unbinder {
  public ScheduleListFragment target;

  public View view7f0a00b9;

  @UiThread
  public ScheduleListFragment_ViewBinding(final ScheduleListFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, when an id is missing or the view has the wrong
    // type, so a layout mismatch shows up at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_schedule, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_schedule, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'menuClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view7f0a00b9 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run menuClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.menuClick(clicked);
      }
    });
    target.fab1 = Utils.findRequiredViewAsType(source, R.id.fab_1, "field 'fab1'", LinearLayout.class);
    target.fab2 = Utils.findRequiredViewAsType(source, R.id.fab_2, "field 'fab2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScheduleListFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.fab = null;
    target.fab1 = null;
    target.fab2 = null;

    // Removing the listener stops the button from holding a reference back to the fragment.
    view7f0a00b9.setOnClickListener(null);
    view7f0a00b9 = null;
  }
}
