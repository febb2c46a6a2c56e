/*
 * Edits the user's profile in an eight-field form. onAttach stores the context for toasts.
 * onCreateView injects the presenter, registers itself as the presenter's view, finds the fields
 * and asks for the current details; these arrive in updateDetails, or notifyGetError is called.
 * Submitting shows a blocking dialog and passes the field texts to checkInfo. The outcome comes
 * back through the notify methods, and only notifyFail and notifyRegistrationComplete dismiss the
 * dialog.
 */
package org.jaldelia.app.updateProfile;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.R;

/**
 * Profile update form. It is filled with the user's details from the server, and the presenter
 * validates and sends the edited fields.
 */
public class UpdateFragment extends Fragment implements UpdateView {

    @Inject
    public UpdatePresenter presenter;

    /**
     * Set in onAttach, so it is available to every callback once the fragment is attached.
     */
    public Context context;

    public ProgressDialog progressDialog;

    public EditText userName, voucherName, college, city, state, degree, phoneNo, address;
    public Button submitButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setContext(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((JaldeliaApplication) getActivity().getApplication()).getJaldeliaApplicationComponent().inject(this);
        // The view is set before getUserDetails runs, so the answer has a target.
        presenter.setView(this);

        // Created anew with each view and tied to the hosting activity.
        progressDialog = new ProgressDialog(getActivity());

        View view = inflater.inflate(R.layout.fragment_update, container, false);
        userName = view.findViewById(R.id.update_user_name);
        voucherName = view.findViewById(R.id.update_voucher_name);
        college = view.findViewById(R.id.update_college);
        city = view.findViewById(R.id.update_city);
        state = view.findViewById(R.id.update_state);
        degree = view.findViewById(R.id.update_degree);
        phoneNo = view.findViewById(R.id.update_phone);
        address = view.findViewById(R.id.update_address);
        submitButton = view.findViewById(R.id.update_submit);
        submitButton.setOnClickListener(v -> onSubmit());

        // The form is filled when the details arrive in updateDetails.
        presenter.getUserDetails();
        return view;
    }

    /**
     * Shows a non-cancelable dialog so the form cannot be sent twice while a request runs.
     */
    public void onSubmit() {
        progressDialog.setMessage(getString(R.string.update_progress));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The arguments go in the order name, voucher name, college, city, state, degree, phone,
        // address. Since all are strings, the presenter's parameters must follow the same order.
        presenter.checkInfo(userName.getText().toString(), voucherName.getText().toString(),
                college.getText().toString(), city.getText().toString(), state.getText().toString(),
                degree.getText().toString(), phoneNo.getText().toString(), address.getText().toString());
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void updateDetails(UpdateResponse updateResponse) {
        // getMessage here returns the UpdateData object, not text; a null object would throw at
        // the first getter.
        UpdateData data = updateResponse.getMessage();
        // A field missing from the response is null, which setText shows as an empty field.
        userName.setText(data.getUserName());
        voucherName.setText(data.getVoucherName());
        college.setText(data.getCollege());
        city.setText(data.getCity());
        state.setText(data.getState());
        degree.setText(data.getDegree());
        phoneNo.setText(data.getPhone());
        address.setText(data.getAddress());
    }

    @Override
    public void notifyGetError() {
        // Only a toast; the form stays unfilled, and no dialog is involved because it is shown
        // only on submit.
        Toast.makeText(context, "Error retrieving user details", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void notifyCheckStatus(boolean status) {
        // A passing check leaves the dialog up until the request's outcome arrives.
        if (!status)
            notifyFail("Fill all the fields first");
    }

    /**
     * These only mark the field with an error; the progress dialog stays up until notifyFail or
     * notifyRegistrationComplete runs.
     */
    @Override
    public void notifyErrorUsername() {
        userName.setError("Enter a valid name");
    }

    @Override
    public void notifyErrorVoucherName() {
        voucherName.setError("Enter a valid voucher name");
    }

    @Override
    public void notifyErrorCollege() {
        college.setError("Enter a valid college name");
    }

    @Override
    public void notifyErrorCity() {
        city.setError("Enter a valid city name");
    }

    @Override
    public void notifyErrorState() {
        state.setError("Enter a valid state name");
    }

    @Override
    public void notifyErrorDegree() {
        degree.setError("Enter a valid degree");
    }

    @Override
    public void notifyErrorPhoneNo() {
        phoneNo.setError("Enter a valid phone number");
    }

    @Override
    public void notifyErrorAddress() {
        address.setError("Enter a valid address");
    }

    @Override
    public void notifyRegistrationComplete() {
        // The form keeps the submitted values; nothing is cleared and no screen change follows.
        progressDialog.dismiss();
        Toast.makeText(context, "Profile updated", Toast.LENGTH_SHORT).show();
    }

    /**
     * An update has no already-registered outcome, so the presenter never calls this.
     */
    @Override
    public void notifyAlreadyRegistered() {
    }

    @Override
    public void notifyFail(String message) {
        progressDialog.dismiss();
        // Shows whatever message the presenter passes, unchanged.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // This runs in onDestroy, so while the fragment sits on the back stack without a view, it
        // is still the presenter's view.
        super.onDestroy();
        // Clears the presenter's view reference when the fragment is destroyed.
        presenter.setView(null);
    }
}
