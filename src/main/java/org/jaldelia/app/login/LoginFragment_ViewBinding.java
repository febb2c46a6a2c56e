/*
 * ButterKnife binding for LoginFragment. The constructor looks up both MaterialTextField inputs,
 * the credit TextView and the form LinearLayout by id and assigns them, throwing with the field
 * name if any view is absent or of the wrong type. unbind nulls those four fields and works only
 * once; calling it again throws IllegalStateException since target has been cleared.
 */
package org.jaldelia.app.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jaldelia.app.R;

public class LoginFragment_ViewBinding implements Unbinder {
  public LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", MaterialTextField.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", MaterialTextField.class);
    target.madeWith = Utils.findRequiredViewAsType(source, R.id.madeWith, "field 'madeWith'", TextView.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.loginRegisterFieldLayout, "field 'loginLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextEmail = null;
    target.editTextPassword = null;
    target.madeWith = null;
    target.loginLayout = null;
  }
}
