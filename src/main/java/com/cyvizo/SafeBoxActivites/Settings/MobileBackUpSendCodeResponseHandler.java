/*
 * Handles the verification code reply for the second destination button, labelled Mobile. A
 * statusCode of 200 shows successMessage with MobileBackUpCodeDialogListener; any other code shows
 * errMessage through appGlobal. A missing key or a non-numeric status throws and is only logged by
 * the catch.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import org.json.JSONObject;

import common.CustomDialog;
import common.JsonCallback;

class MobileBackUpSendCodeResponseHandler implements JsonCallback
{
    /**
     * Destination listener that sent the request; parent.parent.settings is the activity used for
     * dialogs, errors and logging.
     */
    final BackUpDestinationListener parent;

    MobileBackUpSendCodeResponseHandler(BackUpDestinationListener parent)
    {
        this.parent=parent;
    }

    @Override
    public void onResponse(JSONObject response)
    {
      try
      {
          JSONObject topMost=response.getJSONObject("verificationCodeRequestResult");

          if(topMost==null)
          {
              parent.parent.settings.appGlobal.logMessage("Settings:backOperation at mobile: null value got when parsing top most response from server");
              return;
          }

          // Parsed from a string; "200" gives 200 and passes, and anything else takes the error
          // branch.
          int statusCode=Integer.valueOf(topMost.getString("statusCode"));

          if(statusCode!=200)
          {
              String failureMessage=topMost.getString("errMessage");
              parent.parent.settings.appGlobal.showErrorMessage(failureMessage,parent.parent.settings);
              return;
          }

          String successMessage=topMost.getString("successMessage");
          new CustomDialog(parent.parent.settings).showSingleButtonDialog(successMessage,"Ok",new MobileBackUpCodeDialogListener(this));
      }
      catch (Exception e)
      {
          parent.parent.settings.appGlobal.logMessage("Settings:verificationCodeRequest:Exception with: "+e.toString());
      }


    }

}
