/*
 * onFinishInflate finds the child EditText, wires its keyboard action and applies the initial
 * visibility. The expanded flag holds the collapsed or open state, and showEditText turns it into
 * visibility. setPasswordField links one field to the next to form the chain that the keyboard
 * action follows.
 */
package org.jaldelia.app.login;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A login form field: a frame around the EditText that the layout puts in it as a direct child.
 * Collapsed, an empty EditText is hidden; toggle() expands it and gives it the focus. The
 * keyboard's action moves to the next field, or on the last field calls the host's
 * SubmitListener.
 */
public class MaterialTextField extends FrameLayout {

    public EditText editText;
    public MaterialTextField passwordField;
    public boolean expanded = false;

    public MaterialTextField(Context context) {
        super(context);
    }

    public MaterialTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Requires at least one EditText child; with several, the last one found is used.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                editText = (EditText) getChildAt(i);
            }
        }
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (passwordField != null) {
                // Only a collapsed next field is expanded, because toggling an open one would
                // collapse it.
                if (!passwordField.isExpanded()) {
                    passwordField.toggle();
                }
                passwordField.getEditText().requestFocus();
            } else {
                SubmitListener listener = findSubmitListener(getContext());
                if (listener != null) {
                    listener.onClickSubmit();
                }
            }
            // Returning true consumes every action, so the keyboard's default handling does not
            // run.
            return true;
        });
        showEditText();
    }

    // The host activity may be wrapped, e.g. in a ContextThemeWrapper.
    private static SubmitListener findSubmitListener(Context context) {
        // Unwraps ContextWrapper layers until it reaches one that implements SubmitListener. It
        // gives null at a context that is neither a listener nor a wrapper.
        while (!(context instanceof SubmitListener) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof SubmitListener ? (SubmitListener) context : null;
    }

    private void showEditText() {
        // A field that holds text keeps showing it when collapsed.
        editText.setVisibility(expanded || editText.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public EditText getEditText() {
        return editText;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Each call flips the state, so two calls restore the original visibility and focus.
     */
    public void toggle() {
        expanded = !expanded;
        showEditText();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (expanded) {
            editText.requestFocus();
            // SHOW_IMPLICIT is a soft request that the system may decline.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            editText.clearFocus();
        }
    }

    /**
     * The field the keyboard's action moves to; null makes this the last field, whose action
     * submits.
     */
    public void setPasswordField(MaterialTextField passwordField) {
        this.passwordField = passwordField;
        // Must follow onFinishInflate, which is what sets editText.
        editText.setImeOptions(passwordField != null ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE);
    }
}
