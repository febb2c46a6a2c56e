/*
 * Login form fragment that the activity drives through FragmentInteraction. onCreateView inflates
 * the layout and binds the two MaterialTextField inputs, the credit text and the form layout; it
 * binds the button, progress bar and error text separately into a ViewHolder. It then fills the
 * credit line with tappable HTML links, pops the form in with a scale animation and wires the
 * fields' click listeners. The interface methods reach widgets only through these bindings, so
 * they work only after onCreateView has run.
 */
package org.jaldelia.app.login;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.jaldelia.app.R;

public class LoginFragment extends Fragment implements LoginActivity.FragmentInteraction
{
    @BindView(R.id.editTextEmail)
    public MaterialTextField editTextEmail;
    @BindView(R.id.editTextPassword)
    public MaterialTextField editTextPassword;
    @BindView(R.id.madeWith)
    public TextView madeWith;
    @BindView(R.id.loginRegisterFieldLayout)
    public LinearLayout loginLayout;
    /**
     * Created in onCreateView; it is null before that, so the setters below would throw if called
     * earlier.
     */
    public ViewHolder holder;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        holder = new ViewHolder(view);

        madeWith.setClickable(true);
        // LinkMovementMethod is what lets the anchor tags in the HTML respond to taps.
        madeWith.setMovementMethod(LinkMovementMethod.getInstance());
        String text = "<p>Made with \u2665 by "
                + "<a href=\"https://dev.example\" target=\"_blank\">DevTeam</a>" + " and "
                + "<a href=\"https://design.example\" target=\"_blank\">DesignTeam</a></p>";
        madeWith.setText(Html.fromHtml(text));
        //A scale animation to pop up login layout from its centre
        ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setFillAfter(true);
        scale.setDuration(500);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        loginLayout.startAnimation(scale);

        // A click on the email field toggles it and hands it the password field.
        editTextEmail.setOnClickListener(v -> {
            editTextEmail.toggle();
            editTextEmail.setPasswordField(editTextPassword);
        });

        // A click on the password field toggles it, clears its own password-field link, and
        // toggles the email field too if it is expanded.
        editTextPassword.setOnClickListener(v -> {
            editTextPassword.toggle();
            editTextPassword.setPasswordField(null);
            if (editTextEmail.isExpanded())
            {
                editTextEmail.toggle();
            }
        });
        return view;
    }

    @Override
    public void setErrorTextViewVisibility(int visibility)
    {
        // Each setter forwards the activity's View visibility constant or flag straight to the
        // widget held by holder.
        holder.getErrorTextView().setVisibility(visibility);
    }

    @Override
    public void setLoginButtonEnabled(boolean enable)
    {
        holder.getLoginButton().setEnabled(enable);
    }

    @Override
    public void setProgressBarVisibility(int visibility)
    {
        holder.getProgressBar().setVisibility(visibility);
    }

    @Override
    public void setRegisterLinkClickable(boolean canClick)
    {

    }

    @Override
    public EditText getEmail()
    {
        // Returns the EditText inside the MaterialTextField; the activity reads its text when a
        // login starts.
        return editTextEmail.getEditText();
    }

    @Override
    public EditText getPassword()
    {
        return editTextPassword.getEditText();
    }

    /*
        Holder for the widgets that the Activity controls through FragmentInteraction
    */
    public static class ViewHolder
    {
        @BindView(R.id.loginButton)
        public Button loginButton;

        @BindView(R.id.progressBarLogin)
        public ProgressBar progressBar;

        @BindView(R.id.textViewError)
        public TextView errorTextView;

        /**
         * Binds the three annotated fields through LoginFragment$ViewHolder_ViewBinding; the view
         * must contain all three ids, or binding throws.
         */
        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }

        public TextView getErrorTextView()
        {
            return errorTextView;
        }

        public Button getLoginButton()
        {
            return loginButton;
        }

        public ProgressBar getProgressBar()
        {
            return progressBar;
        }

    }

}
