/*
 * ButterKnife binding for MenuItemActivity: the constructor looks up each bound view id under a
 * root view and assigns the five view fields, and unbind sets them back to null.
 */
package org.jaldelia.app.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jaldelia.app.R;
import org.jaldelia.app.particle_system.layout.PixelsFrameLayout;

public class MenuItemActivity_ViewBinding implements Unbinder {
  public MenuItemActivity target;

  public MenuItemActivity_ViewBinding(MenuItemActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MenuItemActivity_ViewBinding(MenuItemActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message, so a layout lacking any of these views fails at bind time.
    target.mText = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mText'", TextView.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.next_backButton, "field 'mBackButton'", ImageButton.class);
    target.pixelsFrameLayout = Utils.findRequiredViewAsType(source, R.id.pixel_frame, "field 'pixelsFrameLayout'", PixelsFrameLayout.class);
    target.pixelLayout = Utils.findRequiredViewAsType(source, R.id.pixel_frame_object, "field 'pixelLayout'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MenuItemActivity target = this.target;
    // Works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the binding no longer holds the activity after unbinding.
    this.target = null;

    target.mText = null;
    target.mBackButton = null;
    target.pixelsFrameLayout = null;
    target.pixelLayout = null;
    target.toolbar = null;
  }
}
