/*
 * Handles the server's reply to the delete-account verification code request. It reads the
 * verificationCodeRequestResult object and shows the server's errMessage when statusCode is not
 * 200. Otherwise it shows successMessage in a one-button dialog whose listener opens the code
 * entry screen.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import org.json.JSONObject;

import common.CustomDialog;
import common.JsonCallback;

class DeleteAccountResponseHandler implements JsonCallback
{

    final Settings settings;

    DeleteAccountResponseHandler( Settings settings)
    {
        this.settings=settings ;
    }

    @Override
    public void onResponse(JSONObject response)
    {
      try
      {
          // getJSONObject throws when the key is missing, so an absent result object ends in the
          // catch below.
          JSONObject topMost=response.getJSONObject("verificationCodeRequestResult");

          if(topMost==null)
          {
              settings.appGlobal.
                      logMessage("Settings:deleteOperation: null value got when parsing top most response from server");
              return;
          }

          // statusCode arrives as a string, for example "200", which parses to 200 and leads to
          // the success dialog; a non-numeric value throws and is only logged.
          int statusCode=Integer.valueOf(topMost.getString("statusCode"));

          if(statusCode!=200)
          {
              String failureMessage=topMost.getString("errMessage");
              settings.appGlobal.showErrorMessage(failureMessage,settings);
              return;
          }

          String successMessage=topMost.getString("successMessage");
          new CustomDialog(settings).
                  showSingleButtonDialog(successMessage,"Ok",new DeleteVerificationSuccessListener(this));

      }
      catch (Exception e)
      {
          settings.appGlobal.logMessage("Settings:deleteOperation:Exception with: "+e.toString());
      }


    }

}
