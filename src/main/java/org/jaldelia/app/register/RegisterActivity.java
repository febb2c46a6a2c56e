/*
 * Hosts the registration fragment and wires itself in as both the fragment's context and the
 * listener for its result. A successful registration, an already-registered result and the back
 * button all close the screen with the same slide-down exit.
 */
package org.jaldelia.app.register;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.jaldelia.app.R;

public class RegisterActivity extends AppCompatActivity implements RegisterFragment.FragmentInteraction {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // A recreated activity keeps the fragment restored with its state, and gives it this context.
        RegisterFragment registerFragment = savedInstanceState == null ? RegisterFragment.getInstance()
                : (RegisterFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // Both calls run on every creation, so after a rotation the restored fragment points at
        // the new activity instead of the destroyed one. They also come before the commit, so the
        // fragment already has them when its view is created.
        registerFragment.setContext(this);
        registerFragment.setFragmentInteraction(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(R.animator.horizontal_slide_in,R.animator.horizontal_slide_in);
        // Adding only on first creation keeps a second fragment from being stacked over the
        // restored one. On a recreation the transaction is committed with nothing added.
        if (savedInstanceState == null)
            fragmentTransaction.add(R.id.frameLayout, registerFragment);
        fragmentTransaction.commit();

    }

    @Override
    public void registrationSuccess() {
        Toast.makeText(this, "Registered successfully", Toast.LENGTH_SHORT).show();
        finish();
        // The exit animation is set right after finish, so it applies to this activity as it
        // closes.
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    @Override
    public void alreadyRegistered() {
        Toast.makeText(this, "You have already registered", Toast.LENGTH_SHORT).show();
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }
}
