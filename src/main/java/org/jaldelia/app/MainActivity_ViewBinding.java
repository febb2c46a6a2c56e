/*
 * Binds MainActivity's view fields. The constructor looks up each id under a source view and
 * stores the typed view in the matching field, and unbind sets every one of those fields back to
 * null. The one-argument constructor uses the window's decor view as the source, so it must run
 * after the content view exists. Each lookup throws if the id is missing or the view has another
 * type, naming the field in the message. Item ids pair up by number: for example, mcv_item2,
 * iv_item2 and tv_item2 go to profileMCV, iv_profile and tv_profile.
 */
package org.jaldelia.app;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jaldelia.app.main.PixelatedCardView;

/**
 * Assigns the activity's view fields from its layout by id. unbind clears them again.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it and uses null to detect a repeated call.
   */
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, so any view with a matching id anywhere in it is found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The lookups are independent and do not follow id order. Order only decides which missing
    // view is reported first.
    target.chatMCV = Utils.findRequiredViewAsType(source, R.id.mcv_item6, "field 'chatMCV'", PixelatedCardView.class);
    target.mGlSurfaceView = Utils.findRequiredViewAsType(source, R.id.gl_surface_view, "field 'mGlSurfaceView'", GLSurfaceView.class);
    target.eventsMCV = Utils.findRequiredViewAsType(source, R.id.mcv_item5, "field 'eventsMCV'", PixelatedCardView.class);
    target.humanLibMCV = Utils.findRequiredViewAsType(source, R.id.mcv_item7, "field 'humanLibMCV'", PixelatedCardView.class);
    target.iv_upcoming = Utils.findRequiredViewAsType(source, R.id.iv_item1, "field 'iv_upcoming'", ImageView.class);
    target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_item2, "field 'iv_profile'", ImageView.class);
    target.iv_schedule = Utils.findRequiredViewAsType(source, R.id.iv_item3, "field 'iv_schedule'", ImageView.class);
    target.iv_map = Utils.findRequiredViewAsType(source, R.id.iv_item4, "field 'iv_map'", ImageView.class);
    target.iv_events = Utils.findRequiredViewAsType(source, R.id.iv_item5, "field 'iv_events'", ImageView.class);
    target.iv_chat = Utils.findRequiredViewAsType(source, R.id.iv_item6, "field 'iv_chat'", ImageView.class);
    target.iv_humanLib = Utils.findRequiredViewAsType(source, R.id.iv_item7, "field 'iv_humanLib'", ImageView.class);
    target.mapMCV = Utils.findRequiredViewAsType(source, R.id.mcv_item4, "field 'mapMCV'", PixelatedCardView.class);
    // parent_layout is the only field without a numbered item id and is taken from main_parent.
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.main_parent, "field 'parent_layout'", ConstraintLayout.class);
    target.profileMCV = Utils.findRequiredViewAsType(source, R.id.mcv_item2, "field 'profileMCV'", PixelatedCardView.class);
    target.scheduleMCV = Utils.findRequiredViewAsType(source, R.id.mcv_item3, "field 'scheduleMCV'", PixelatedCardView.class);
    target.tv_profile = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tv_profile'", TextView.class);
    target.tv_schedule = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tv_schedule'", TextView.class);
    target.tv_map = Utils.findRequiredViewAsType(source, R.id.tv_item4, "field 'tv_map'", TextView.class);
    target.tv_events = Utils.findRequiredViewAsType(source, R.id.tv_item5, "field 'tv_events'", TextView.class);
    target.tv_chat = Utils.findRequiredViewAsType(source, R.id.tv_item6, "field 'tv_chat'", TextView.class);
    target.tv_humanLib = Utils.findRequiredViewAsType(source, R.id.tv_item7, "field 'tv_humanLib'", TextView.class);
    target.tv_upcoming = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tv_upcoming'", TextView.class);
    target.upcomingMCV = Utils.findRequiredViewAsType(source, R.id.mcv_item1, "field 'upcomingMCV'", PixelatedCardView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding keeps no reference to the activity afterwards.
    this.target = null;

    // After this, code reading these fields on the activity sees null, and the activity no longer
    // holds the views.
    target.chatMCV = null;
    target.mGlSurfaceView = null;
    target.eventsMCV = null;
    target.humanLibMCV = null;
    target.iv_upcoming = null;
    target.iv_profile = null;
    target.iv_schedule = null;
    target.iv_map = null;
    target.iv_events = null;
    target.iv_chat = null;
    target.iv_humanLib = null;
    target.mapMCV = null;
    target.parent_layout = null;
    target.profileMCV = null;
    target.scheduleMCV = null;
    target.tv_profile = null;
    target.tv_schedule = null;
    target.tv_map = null;
    target.tv_events = null;
    target.tv_chat = null;
    target.tv_humanLib = null;
    target.tv_upcoming = null;
    target.upcomingMCV = null;
  }
}
