/*
 * Looks up the six splash views by id, stores them in the activity's fields and clears them again
 * on unbind. The one-argument constructor searches the window's decor view. Each lookup throws an
 * exception if a view is missing or has a different type. unbind may run only once.
 */
package org.jaldelia.app.splash;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jaldelia.app.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", ConstraintLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.light = Utils.findRequiredViewAsType(source, R.id.light, "field 'light'", ImageView.class);
    target.cube1 = Utils.findRequiredViewAsType(source, R.id.cube1, "field 'cube1'", ImageView.class);
    target.cube2 = Utils.findRequiredViewAsType(source, R.id.cube2, "field 'cube2'", ImageView.class);
    target.cube3 = Utils.findRequiredViewAsType(source, R.id.cube3, "field 'cube3'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind is caught by the check above and throws
    // IllegalStateException.
    this.target = null;

    target.layoutRoot = null;
    target.logo = null;
    target.light = null;
    target.cube1 = null;
    target.cube2 = null;
    target.cube3 = null;
  }
}
