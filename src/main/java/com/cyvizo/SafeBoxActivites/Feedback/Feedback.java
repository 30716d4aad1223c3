/*
 * Screen for sending a free-text feedback note to a web service. submitClicked validates the note,
 * builds a JSON request from the user's email and the note, and posts it with a
 * FeedbackPostCallback that handles the reply. Each user action and each resume restarts
 * appGlobal's logout timer. onPause and onResume report foreground state to appGlobal, and both
 * exits finish the activity and then notify appGlobal.
 */
package com.cyvizo.SafeBoxActivites.Feedback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cyvizo.R;
import com.cyvizo.SafeBoxActivites.SafeBoxBaseActivity;

import common.ApplicationGlobal;

import org.json.JSONObject;

public class Feedback extends SafeBoxBaseActivity {

    EditText            emailField;
    EditText            noteField;
    ApplicationGlobal   appGlobal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Fetched before the try so the catch below can still log if super.onCreate or layout
        // inflation throws.
        appGlobal = (ApplicationGlobal) getApplicationContext();

        try {

            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_feedback);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            initializeBaseView();

            emailField  = findViewById(R.id.edtFeedbackEmailId);
            noteField   = findViewById(R.id.edtFeedbackNote);

            // The email field only shows the account email as a hint; buildRequestData sends
            // appGlobal's email, not this field's text.
            emailField.setHint(appGlobal.getUserEmail());

            noteField.addTextChangedListener(new FeedbackNoteWatcher(this));
        }
        catch(Exception ex) {

            appGlobal.logMessage("Feedback:onCreate:Exception with: " + ex.toString());
        }
    }


    @Override
    public void onBackPressed() {

        finish();
        appGlobal.onActivityFinished(this);
    }

    public void commentsClicked(View vw) {

        try {

            appGlobal.startLogoutTimer(this);

            noteField.requestFocus();

            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.showSoftInput(noteField, InputMethodManager.SHOW_FORCED);
        }
        catch (Exception ex){

            appGlobal.logMessage("Exception in showing keypard on note");
        }
    }


    public void submitClicked(View vw) {

        try {

            appGlobal.startLogoutTimer(this);

            // An empty or whitespace-only note sets an error on the field and stops here, so no
            // request is sent.
            if (!validateNote()) return;

            JSONObject feedbackRequest = buildRequestData();

            // buildRequestData returns null only when building the JSON threw, and nothing is
            // posted in that case.
            if (feedbackRequest == null) {

                appGlobal.logMessage("Feedback:submitClicked:got feedback request data");
                return;
            }

            // The JSON body goes out as a string; FeedbackPostCallback receives the service's
            // reply and decides whether the screen closes.
            appGlobal.httpClient.post("https://203.0.113.10:1234/Service1.svc/feedback",
                    this,
                    feedbackRequest.toString(),
                    new FeedbackPostCallback(this));
        }
        catch(Exception ex) {

            appGlobal.logMessage("Feedback:submitClicked:Exception with: " + ex.toString());
        }
    }


    /**
     * Wraps the payload in an outer object: a note "Great app" yields
     * {"feedbackInputData":{"Email":<user email>,"FeedbackData":"Great app"}}. On any exception it
     * logs and returns null.
     */
    private JSONObject buildRequestData(){

        try {

            JSONObject reqData = new JSONObject();

            reqData.put("Email", appGlobal.getUserEmail());
            reqData.put("FeedbackData", noteField.getText().toString());

            JSONObject result = new JSONObject();

            result.put("feedbackInputData", reqData);

            return result;
        }
        catch(Exception ex) {

            appGlobal.logMessage("Feedback:generateFeedbackRequestData:Exception with: " + ex.toString());

            return null;
        }
    }


    private boolean validateNote() {

        try {

            String note = noteField.getText().toString();

            // trim makes a note of only spaces or newlines count as empty, so "   " fails.
            if (note == null || note.trim().length() <= 0) {

                noteField.setError("Enter feedback.");
                return false;
            }

            return true;
        }
        catch(Exception ex) {

            appGlobal.logMessage("Feedback:validate:Exception with: " + ex.toString());

            return false;
        }
    }


    public void backArrowClicked(View vw){

        finish();
        appGlobal.onActivityFinished(this);
    }


    @Override
    protected void onPause() {

        super.onPause();

        try {

            appGlobal.setInForeground(false);
        }
        catch (Exception ex){

            appGlobal.logMessage("Feedback: onPause: Exception with: " + ex.toString());
        }
    }


    @Override
    protected void onResume() {

        super.onResume();

        try{

            // A logout flagged while the screen was away runs first and skips the foreground and
            // timer steps.
            if (appGlobal.getLogoutPending()) {

                appGlobal.startLogoutOperation(this);
                return;
            }

            appGlobal.setInForeground(true);

            appGlobal.startLogoutTimer(this);
        }
        catch(Exception ex){

            appGlobal.logMessage("Feedback: onResume: Exception with: " + ex.toString());
        }
    }

}
