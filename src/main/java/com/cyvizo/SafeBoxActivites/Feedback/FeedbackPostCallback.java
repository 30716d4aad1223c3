/*
 * Handles the feedback service's JSON reply by reading its "feedbackResult" object. On status 200
 * it shows the server's successMessage in a one-button dialog whose button closes the Feedback
 * screen through FeedbackExitListener. Any other status shows errMessage through appGlobal, and
 * any parse failure is only logged.
 */
package com.cyvizo.SafeBoxActivites.Feedback;

import common.CustomDialog;
import common.JsonCallback;

import org.json.JSONObject;

class FeedbackPostCallback implements JsonCallback {

    final Feedback    feedback;

    FeedbackPostCallback(Feedback feedback) {

        this.feedback   = feedback;
    }

    @Override
    public void onResponse(JSONObject response) {

        try {

            JSONObject feedbackResult = response.getJSONObject("feedbackResult");

            if (feedbackResult == null) {

                feedback.appGlobal.logMessage("Feedback:feedbackPost: null value got when parsing top most response from server");
                return;
            }

            // The status arrives as a string, so "200" parses to 200, while a non-numeric value
            // throws and ends in the catch.
            int statusCode = Integer.valueOf(feedbackResult.getString("statusCode"));

            if (statusCode == 200) {

                CustomDialog customDialog = new CustomDialog(feedback);

                String closeMessage = feedbackResult.getString("successMessage");

                // The activity stays open until the dialog's button is pressed.
                customDialog.showSingleButtonDialog(closeMessage,"Ok", new FeedbackExitListener(this));
            }
            else {

                String errorMessage = feedbackResult.getString("errMessage");

                feedback.appGlobal.showErrorMessage(errorMessage, feedback);
            }
        }
        catch(Exception ex){

            feedback.appGlobal.logMessage("Feedback:feedbackPost: Exception with: " + ex.toString());
        }
    }
}
