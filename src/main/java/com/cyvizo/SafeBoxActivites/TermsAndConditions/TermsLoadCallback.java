/*
 * Handles the reply to the terms request. If the result key holds HTML text, it is shown in the
 * activity's web view. Otherwise a one-button failure dialog appears.
 */
package com.cyvizo.SafeBoxActivites.TermsAndConditions;

import common.CustomDialog;
import common.JsonCallback;

import org.json.JSONObject;

class TermsLoadCallback implements JsonCallback {
    final TermsAndConditions activity;

    TermsLoadCallback(TermsAndConditions activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        String terms;

        try {
            // A missing key throws here, and the catch only logs it, so the user sees neither
            // terms nor a dialog.
            terms = response.getString("getTermsAndConditionsResult");
            // An empty result opens the failure dialog instead of loading a blank page.
            if (terms != null && terms.length() > 0) {
                activity.termsWebView.loadDataWithBaseURL(null, terms, "text/html", "UTF-8", "");
            } else {
                new CustomDialog(activity).showSingleButtonDialog("Failed to load terms and conditions." +
                        "Plese try again later.", "Ok",
                        new DismissDialogCallback(this));
            }
        } catch (Exception e) {
            activity.appGlobal.logMessage("TermsAndConditions:getTermsAndConditions:onSuccess:Exception with: " + e.toString());
        }//end of catch
    }
}
