/*
 * Hosts the login screen. onCreate injects the presenter and registers this activity as its view.
 * If write-external-storage permission is missing, it asks for it, then attaches a LoginFragment
 * (or reuses the restored one) and keeps it as interaction. The login button, the submit callback
 * and onClickLogin all call login(), which locks the controls, shows a loader dialog and hands the
 * typed credentials to the presenter. The presenter answers through loginFailure or loginSuccess;
 * success ends in an announcement dialog whose OK button opens MainActivity and finishes this
 * screen.
 */
package org.jaldelia.app.login;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.jaldelia.app.MainActivity;
import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.R;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.register.RegisterActivity;
import org.jaldelia.app.util.JaldeliaUtils;

public class LoginActivity extends AppCompatActivity implements LoginView, SubmitListener
{
    public static final String TAG = "LoginActivity";
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * for any other code are ignored there.
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL = 1;
    /**
     * The fragment attached in onCreate, seen through FragmentInteraction; it is set before any
     * click can reach login(), and every UI change from the presenter callbacks goes through it.
     */
    public FragmentInteraction interaction;
    /**
     * True once write-external-storage is known to be granted, either at startup or from the
     * permission result; a later denial sets it back to false.
     */
    public boolean isPermissionGranted = false;
    /**
     * Created anew on each login(). loginFailure, loginSuccess and onPause dismiss it; onPause
     * checks for null because no login may have started yet.
     */
    public Dialog progressDialog;

    /**
     * Filled by the Dagger component in onCreate; it stays null until then, so setLoginView can
     * only be called after injection.
     */
    @Inject
    public LoginPresenter presenter;

    /**
     * Passes the events to MainActivity as a parcelable ArrayList extra under the utility key,
     * with login set to false. finish() then removes this screen, so Back does not return to it.
     */
    private void goToMainActivity(List<Event> events)
    {
        final Intent intent = new Intent(this, MainActivity.class);
        // putParcelableArrayListExtra needs an ArrayList, so the list is wrapped whatever its
        // runtime type.
        intent.putParcelableArrayListExtra(JaldeliaUtils.EVENTS_PARCELABLE, new ArrayList<Event>(events));
        intent.putExtra("login", false);
        startActivity(intent);
        finish();
    }

    //Method called on click of login button. Initiates login process.
    public void login()
    {
        // Hides any earlier error and locks the button and register link while this request runs.
        interaction.setErrorTextViewVisibility(View.INVISIBLE);
        interaction.setLoginButtonEnabled(false);
        interaction.setRegisterLinkClickable(false);

        // An untitled, non-cancelable dialog holding a LoaderView on a transparent window; Back
        // cannot close it, only the two presenter callbacks or onPause.
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(new LoaderView(this, true));
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.show();

        EditText emailView = interaction.getEmail();
        EditText passwordView = interaction.getPassword();

        String email = emailView.getText().toString();
        String password = passwordView.getText().toString();
        // The raw text goes on as typed; validation and the nine-digit ID rewrite happen in the
        // presenter.
        presenter.authenticateLogin(email, password);
    }

    /**
     * Called by the presenter for any failed step; it unlocks the controls and dismisses the
     * loader. Only the exact message "Validation error" shows the fragment's error text; any other
     * message appears as a toast.
     */
    @Override
    public void loginFailure(String message)
    {
        interaction.setProgressBarVisibility(View.INVISIBLE);
        interaction.setLoginButtonEnabled(true);
        interaction.setRegisterLinkClickable(true);

        if (message.equals("Validation error"))
            interaction.setErrorTextViewVisibility(View.VISIBLE);
        else
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        progressDialog.dismiss();
    }

    /**
     * Receives the events the presenter read back from the local store. After the loader closes, a
     * non-cancelable announcement dialog appears, and only its OK button moves on to MainActivity.
     */
    @Override
    public void loginSuccess(List<Event> events)
    {
        Toast.makeText(this, "Login Complete!", Toast.LENGTH_SHORT).show();
        interaction.setLoginButtonEnabled(true);
        interaction.setProgressBarVisibility(View.INVISIBLE);
        progressDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.jaldelia_suspended_message).setTitle(R.string.announcement).setCancelable(false)
                .setPositiveButton(R.string.okay, (dialog, which) -> {
                    dialog.dismiss();
                    goToMainActivity(events);
                });

        AlertDialog alertDialog = builder.create();
        // requireNonNull turns a missing window into an exception; the catch logs it, and the
        // dialog is still shown, just without the DialogTheme animation.
        try
        {
            Objects.requireNonNull(alertDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogTheme;
        } catch (Exception e)
        {
            Log.e(TAG, e.toString());
        }
        alertDialog.show();

    }

    public void onClickLogin(View view)
    {
        login();
    }

    public void onClickRegister(View view)
    {
        register();
    }

    /**
     * The narrow surface through which the activity reads the credential fields and toggles
     * widgets on the hosted fragment. LoginFragment implements it, and onCreate casts the fragment
     * to it.
     */
    public interface FragmentInteraction
    {
        EditText getEmail();

        EditText getPassword();

        void setErrorTextViewVisibility(int visibility);

        void setLoginButtonEnabled(boolean enable);

        void setProgressBarVisibility(int visibility);

        void setRegisterLinkClickable(boolean canClick);
    }

    /**
     * SubmitListener callback; it takes the same path as the login button.
     */
    @Override
    public void onClickSubmit()
    {
        login();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // requestWindowFeature below must run before setContentView, or Android throws.
        super.onCreate(savedInstanceState);
        //make the activity fullscreen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_login);
        //Dagger Injection
        JaldeliaApplication application = (JaldeliaApplication) getApplication();
        // Fills presenter; the setLoginView call next would throw NullPointerException without it.
        application.getJaldeliaApplicationComponent().inject(this);
        //put the activity which implements LoginView as view for the presenter
        presenter.setLoginView(this);
        //check whether external storage permission required to save Qr is granted
        if (ContextCompat.checkSelfPermission(LoginActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            //required permission not granted, ask user for it
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle("Please enable External Storage permissions");
            alertBuilder.setMessage("This is needed to save QR image to your gallery");
            // Tapping OK and cancelling the dialog both issue the same request, so the system
            // prompt follows either way.
            alertBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    ActivityCompat.requestPermissions(LoginActivity.this,
                            new String[]
                                    {Manifest.permission.WRITE_EXTERNAL_STORAGE}
                            , MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL);

                }
            });
            alertBuilder.setCancelable(true);
            alertBuilder.setOnCancelListener(dialog -> ActivityCompat.requestPermissions(LoginActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    , MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL));
            AlertDialog dialog = alertBuilder.create();
            dialog.show();
        }
        else
        {
            //required permission granted already
            isPermissionGranted = true;
        }
        //initialize the fragment for the activity; a recreated activity keeps the one restored with its state
        Fragment fragment = savedInstanceState == null ? new LoginFragment() : getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        //add the fragment to the layout
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Only a fresh start adds the fragment. After recreation the fragment manager has already
        // restored it into frameLayout, and the commit then runs with an empty transaction.
        if (savedInstanceState == null)
            fragmentTransaction.add(R.id.frameLayout, fragment);
        fragmentTransaction.commit();
        // The cast needs the fragment to implement FragmentInteraction, which LoginFragment does.
        interaction = (FragmentInteraction) fragment;

    }

    /**
     * Detaching the view makes the presenter clear its pending login subscriptions, so no callback
     * reaches this destroyed activity.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        //Bind the view to null
        presenter.setLoginView(null);
    }

    /**
     * Closes the loader whenever the screen leaves the foreground. A login that is still running
     * goes on, and the later dismiss from its callback has no effect on the already-dismissed
     * dialog.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL:
            {
                // An empty grantResults, which Android delivers when the request is interrupted,
                // counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    isPermissionGranted = true;
                }
                else
                {
                    isPermissionGranted = false;
                }
            }
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    /**
     * Opens RegisterActivity on top without finishing this screen; the new screen slides up while
     * this one stays in place.
     */
    public void register()
    {
        startActivity(new Intent(this, RegisterActivity.class));
        overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

}
