/*
 * Binds the twenty-one form widgets of the registration layout to the fields of
 * RegisterFragment.ViewHolder, with one lookup per field, and clears every one of them on unbind.
 * The root view must already contain each of these ids. ButterKnife.bind in the holder's
 * constructor creates this binding before the constructor sets any adapter.
 */
package org.jaldelia.app.register;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.jaldelia.app.R;
import org.jaldelia.app.pixel_animated_button.PixelAnimatedButton;

public class RegisterFragment$ViewHolder_ViewBinding implements Unbinder {
  public RegisterFragment.ViewHolder target;

  /**
   * source is the inflated fragment layout, and target keeps the holder so unbind can reach it.
   */
  public RegisterFragment$ViewHolder_ViewBinding(RegisterFragment.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by its id and casts it to the field's type. The quoted string
    // names the field in the error raised when the id is absent or the view is of another type.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmPassword, "field 'confirmPassword'", EditText.class);
    target.genderMale = Utils.findRequiredViewAsType(source, R.id.genderMale, "field 'genderMale'", RadioButton.class);
    target.genderFemale = Utils.findRequiredViewAsType(source, R.id.genderFemale, "field 'genderFemale'", RadioButton.class);
    target.college = Utils.findRequiredViewAsType(source, R.id.college, "field 'college'", AutoCompleteTextView.class);
    target.degree = Utils.findRequiredViewAsType(source, R.id.degree, "field 'degree'", AutoCompleteTextView.class);
    target.phoneNo = Utils.findRequiredViewAsType(source, R.id.phoneNo, "field 'phoneNo'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.pincode = Utils.findRequiredViewAsType(source, R.id.pincode, "field 'pincode'", EditText.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", Spinner.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", AutoCompleteTextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", AutoCompleteTextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", AutoCompleteTextView.class);
    // The submit button is looked up as the app's own PixelAnimatedButton, so the layout must use
    // that class at this id.
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", PixelAnimatedButton.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", RadioButton.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", RadioButton.class);
    // These two ids are written with underscores while the fields use camel case, and only the id
    // has to match the layout.
    target.referralCode = Utils.findRequiredViewAsType(source, R.id.referral_code, "field 'referralCode'", EditText.class);
    target.voucherName = Utils.findRequiredViewAsType(source, R.id.voucher_name, "field 'voucherName'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterFragment.ViewHolder target = this.target;
    // Unbinding twice throws, because target is set to null just below. The local copy lets the
    // fields be cleared after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared the holder no longer refers to the layout's views, and reading any of
    // these fields afterwards gives null.
    target.username = null;
    target.fullName = null;
    target.email = null;
    target.password = null;
    target.confirmPassword = null;
    target.genderMale = null;
    target.genderFemale = null;
    target.college = null;
    target.degree = null;
    target.phoneNo = null;
    target.address = null;
    target.pincode = null;
    target.year = null;
    target.country = null;
    target.state = null;
    target.city = null;
    target.submitButton = null;
    target.yes = null;
    target.no = null;
    target.referralCode = null;
    target.voucherName = null;
  }
}
