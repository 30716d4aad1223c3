/*
 * Restarts the inactivity timer on every change to a text field, passing the Feedback screen as
 * the activity the timer belongs to; the before and after hooks do nothing.
 */
package com.cyvizo.SafeBoxActivites.Feedback;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Typing a note restarts the logout timer.
 */
class FeedbackNoteWatcher implements TextWatcher {
    final Feedback feedback;

    FeedbackNoteWatcher(Feedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // startLogoutTimer cancels any running timer before starting a new one, so each keystroke
        // pushes the logout back by the full timeout and timers never stack.
        feedback.appGlobal.startLogoutTimer(feedback);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Do nothing
    }
}
