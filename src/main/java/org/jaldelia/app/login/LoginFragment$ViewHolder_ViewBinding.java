/*
 * ButterKnife binding for LoginFragment.ViewHolder. The constructor finds the error text, progress
 * bar and login button in the source view by id and assigns them, failing with a message naming
 * the field if a view is missing or of another type. unbind nulls the three fields and may run
 * only once; a second call throws IllegalStateException because target is already null.
 */
package org.jaldelia.app.login;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jaldelia.app.R;

public class LoginFragment$ViewHolder_ViewBinding implements Unbinder {
  public LoginFragment.ViewHolder target;

  public LoginFragment$ViewHolder_ViewBinding(LoginFragment.ViewHolder target, View source) {
    this.target = target;

    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.textViewError, "field 'errorTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarLogin, "field 'progressBar'", ProgressBar.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.loginButton, "field 'loginButton'", Button.class);
  }

  @Override
  public void unbind() {
    LoginFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorTextView = null;
    target.progressBar = null;
    target.loginButton = null;
  }
}
