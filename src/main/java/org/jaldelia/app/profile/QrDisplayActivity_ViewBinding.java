/*
 * Looks up the QR image view in a QrDisplayActivity's layout and stores it in the activity's
 * field, then clears that field again on unbind.
 */
package org.jaldelia.app.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jaldelia.app.R;

public class QrDisplayActivity_ViewBinding implements Unbinder {
  public QrDisplayActivity target;

  public QrDisplayActivity_ViewBinding(QrDisplayActivity target) {
    // With no view given, the search starts at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public QrDisplayActivity_ViewBinding(QrDisplayActivity target, View source) {
    this.target = target;

    target.qrImageView = Utils.findRequiredViewAsType(source, R.id.qrDisplayImageView, "field 'qrImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    QrDisplayActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrImageView = null;
  }
}
