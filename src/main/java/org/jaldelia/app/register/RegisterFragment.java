/*
 * Shows the registration form, passes it to an injected presenter and takes the presenter's
 * answers through the RegisterView callbacks. The host must call setContext and
 * setFragmentInteraction before the view is made. onCreateView then injects the presenter,
 * registers this fragment with it and builds a ViewHolder that binds and fills the form. A submit
 * shows a progress dialog that can't be cancelled and hands the holder to the presenter. Field
 * errors mark single inputs, while a failure or either final outcome closes the dialog, and only
 * the outcomes go on to the host.
 */
package org.jaldelia.app.register;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.R;
import org.jaldelia.app.pixel_animated_button.PixelAnimatedButton;

public class RegisterFragment extends Fragment implements RegisterView {
    /**
     * Host listener for the two final outcomes. It stays null until setFragmentInteraction is
     * called, so it must be set before the presenter can report an outcome.
     */
    public FragmentInteraction interaction;
    /**
     * Lists the two results the host must handle, and RegisterActivity handles each one by closing
     * itself.
     */
    public interface FragmentInteraction {
        void alreadyRegistered();

        void registrationSuccess();
    }

    // Context
    public Context context;

    // Presenter
    @Inject
    public RegisterPresenter presenter;

    // ProgressDialog
    public ProgressDialog progressDialog;

    /**
     * Made in onCreateView and handed to the presenter on each submit, so it is null before the
     * view exists.
     */
    public ViewHolder holder;

    /**
     * Returns a new fragment on every call, and RegisterActivity calls it only on first creation.
     */
    public static RegisterFragment getInstance() {
        return new RegisterFragment();
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    public void setFragmentInteraction(FragmentInteraction interaction) {
        this.interaction = interaction;
    }

    /**
     * Returns the context passed to setContext rather than the host's, so it is null until that
     * call has been made.
     */
    @Override
    public Context getContext() {
        return this.context;
    }

    /**
     * Holds the form widgets and turns what they contain into a RegisterParameterValues. The
     * presenter receives the whole holder.
     */
    public static class ViewHolder {
        @BindView(R.id.username)
        public EditText username;
        @BindView(R.id.fullName)
        public EditText fullName;
        @BindView(R.id.email)
        public EditText email;
        @BindView(R.id.password)
        public EditText password;
        @BindView(R.id.confirmPassword)
        public EditText confirmPassword;
        @BindView(R.id.genderMale)
        public RadioButton genderMale;
        @BindView(R.id.genderFemale)
        public RadioButton genderFemale;
        @BindView(R.id.college)
        public AutoCompleteTextView college;
        @BindView(R.id.degree)
        public AutoCompleteTextView degree;
        @BindView(R.id.phoneNo)
        public EditText phoneNo;
        @BindView(R.id.address)
        public EditText address;
        @BindView(R.id.pincode)
        public EditText pincode;
        @BindView(R.id.year)
        public Spinner year;
        @BindView(R.id.country)
        public AutoCompleteTextView country;
        @BindView(R.id.state)
        public AutoCompleteTextView state;
        @BindView(R.id.city)
        public AutoCompleteTextView city;
        @BindView(R.id.submitButton)
        public PixelAnimatedButton submitButton;
        @BindView(R.id.yes)
        public RadioButton yes;
        @BindView(R.id.no)
        public RadioButton no;
        @BindView(R.id.referral_code)
        public EditText referralCode;
        @BindView(R.id.voucher_name)
        public EditText voucherName;

        /**
         * Binding must come first, because each setup call below reads a field that
         * ButterKnife.bind fills.
         */
        public ViewHolder(View view, Context context) {

            ButterKnife.bind(this, view);

            // The closed year spinner uses the app's item layout and its open list uses the
            // platform dropdown layout. The other five inputs take suggestions from their
            // RegisterUtilities arrays.
            setSpinnerYear(year, context, RegisterUtilities.YEARS);

            setAutoCompleteTextViewOptions(college, context, RegisterUtilities.COLLEGES);

            setAutoCompleteTextViewOptions(degree, context, RegisterUtilities.DEGREES);

            setAutoCompleteTextViewOptions(country, context, RegisterUtilities.COUNTRIES);

            setAutoCompleteTextViewOptions(state, context, RegisterUtilities.STATES);

            setAutoCompleteTextViewOptions(city, context, RegisterUtilities.CITIES);
        }

        /**
         * The adapter only supplies suggestions, and the field still accepts text that is not in
         * the array.
         */
        private void setAutoCompleteTextViewOptions(AutoCompleteTextView autoCompleteTextView, Context context, String[] array) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    context,
                    android.R.layout.simple_dropdown_item_1line,
                    array
            );
            autoCompleteTextView.setAdapter(adapter);
        }

        private void setSpinnerYear(Spinner year, Context context, String[] array) {
            ArrayAdapter<String> yearList = new ArrayAdapter<String>(
                    context,
                    R.layout.spinner_item_layout,
                    array
            );
            yearList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            year.setAdapter(yearList);
        }

        /**
         * Copies each widget's current text as it is, with no trimming or checks, into a new
         * RegisterParameterValues. confirmPassword is not copied, so any comparison with it has to
         * read the holder's field.
         */
        public RegisterParameterValues getValues() {
            RegisterParameterValues registerParameterValues = new RegisterParameterValues();

            // Get login credentials
            registerParameterValues.setUsername(username.getText().toString());
            registerParameterValues.setFullName(fullName.getText().toString());
            registerParameterValues.setEmail(email.getText().toString());
            registerParameterValues.setPassword(password.getText().toString());

            // Get other details
            String gender = genderMale.isChecked() ? "Male" : "Female";
            // The value is "Male" only when genderMale is checked. In every other case, including
            // when neither button is checked, "Female" is stored.
            registerParameterValues.setGender(gender);
            registerParameterValues.setCollege(college.getText().toString());
            registerParameterValues.setDegree(degree.getText().toString());
            registerParameterValues.setPhoneNo(phoneNo.getText().toString());
            registerParameterValues.setAddress(address.getText().toString());
            // Reads the spinner's current choice, which is the first of the
            // RegisterUtilities.YEARS entries until the user picks another.
            registerParameterValues.setYear(year.getSelectedItem().toString());
            registerParameterValues.setCountry(country.getText().toString());
            registerParameterValues.setState(state.getText().toString());
            registerParameterValues.setCity(city.getText().toString());
            registerParameterValues.setPincode(pincode.getText().toString());
            // Promotions is "yes" when the yes button is checked, and an empty string when no is
            // checked or neither is.
            registerParameterValues.setPromotions(yes.isChecked() ? "yes" : "");
            registerParameterValues.setVoucherName(voucherName.getText().toString());
            registerParameterValues.setReferralCode(referralCode.getText().toString());

            return registerParameterValues;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((JaldeliaApplication) getActivity().getApplication()).getJaldeliaApplicationComponent().inject(this);

        // The presenter only exists after the inject call above, so this registration must follow
        // it. onDestroy undoes it.
        presenter.setView(this);

        // A fresh dialog is made for each view. onSubmit shows it, and notifyFail or either final
        // outcome dismisses it.
        progressDialog = new ProgressDialog(getActivity());

        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // Uses the field set through setContext, so that call has to happen before this view is
        // created.
        holder = new ViewHolder(view, context);
        // The fragment does no checks of its own and leaves all validation to the presenter.
        holder.submitButton.setOnClickListener(v -> onSubmit());
        // Keeps the keyboard hidden when the screen opens, even though the form is made up of text
        // inputs.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return view;
    }

    /**
     * Only a false result is acted on, as a toast that also closes the progress dialog. A true
     * result does nothing here and leaves the next step to the presenter.
     */
    @Override
    public void notifyCheckStatus(boolean areAllFieldsValid) {
        if (!areAllFieldsValid)
            notifyFail("Fill all the fields first");
    }

    /**
     * Each notifyError method puts an error mark on one input and leaves the progress dialog as it
     * is.
     */
    @Override
    public void notifyErrorUsername() {
        holder.username.setError("Enter a valid Username");
    }

    @Override
    public void notifyErrorFullName() {
        holder.fullName.setError("Enter a valid full name");
    }

    @Override
    public void notifyErrorEmail() {
        holder.email.setError("Enter a valid email");
    }

    @Override
    public void notifyErrorPassword() {
        holder.password.setError("Enter a valid passsword");
    }

    @Override
    public void notifyErrorPasswordMismatch() {
        holder.confirmPassword.setError("Password do not match");
    }

    @Override
    public void notifyErrorCollege() {
        holder.college.setError("Enter a valid college name");
    }

    @Override
    public void notifyErrorDegree() {
        holder.degree.setError("Enter a valid degree");
    }

    @Override
    public void notifyErrorPhoneNo() {
        holder.phoneNo.setError("Enter a valid phone number");
    }

    @Override
    public void notifyErrorAddress() {
        holder.address.setError("Enter a valid address");
    }

    @Override
    public void notifyErrorPincode() {
        holder.pincode.setError("Enter a valid pincode");
    }

    @Override
    public void notifyErrorCountry() {
        holder.country.setError("Enter a valid country name");
    }

    @Override
    public void notifyErrorState() {
        holder.state.setError("Enter a valid state name");
    }

    @Override
    public void notifyErrorCity() {
        holder.city.setError("Enter a valid city name");
    }

    @Override
    public void notifyErrorVoucherName() {
    }

    /**
     * Also reached from notifyCheckStatus. Dismissing a dialog that is not showing has no effect.
     */
    @Override
    public void notifyFail(String message) {
        progressDialog.dismiss();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog is closed before control goes to the host, which finishes the activity.
     */
    @Override
    public void notifyRegistrationComplete() {
        progressDialog.dismiss();
        interaction.registrationSuccess();
    }

    @Override
    public void notifyAlreadyRegistered() {
        progressDialog.dismiss();
        interaction.alreadyRegistered();
    }

    /**
     * The dialog can't be cancelled, so it stays up until the presenter calls back through
     * notifyFail, notifyRegistrationComplete or notifyAlreadyRegistered.
     */
    public void onSubmit() {
        progressDialog.setMessage("Registering...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        presenter.checkInfo(holder);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the setView call in onCreateView, so the presenter no longer refers to this
        // fragment once it is destroyed.
        presenter.setView(null);
    }
}
