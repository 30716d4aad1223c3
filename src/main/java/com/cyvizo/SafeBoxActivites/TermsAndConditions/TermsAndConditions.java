package com.cyvizo.SafeBoxActivites.TermsAndConditions;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvizo.R;
import com.cyvizo.SafeBoxActivites.SafeBoxBaseActivity;

import common.ApplicationGlobal;
import common.CustomDialog;

import org.json.JSONObject;

/**
 * Shows one of two things: terms HTML fetched from the server, or, when launched with the
 * privacyPolicy extra set, the page at the privacyUrl extra loaded directly.
 */
public class TermsAndConditions extends SafeBoxBaseActivity {
    //Views
    WebView       termsWebView;
    ApplicationGlobal appGlobal;
    private CustomDialog progressDialog;
    /*
    * METHODS TO LOAD ALl DATA
    * */

    /**
     * Loads the terms and conditions from server and updates views
     */
    private void loadTermsFromServer() {
        try {
            JSONObject termsPacket = new JSONObject();
            termsPacket.put("safebox", "safebox");
            // The reply goes to TermsLoadCallback, which writes into termsWebView, so the view
            // must already be assigned before this request is sent.
            appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/getTermsAndConditions",
                    this, termsPacket.toString(), new TermsLoadCallback(this));
        } catch (Exception e) {
            appGlobal.logMessage("TermsAndConditions:getTermsAndConditions:Exception with: " + e.toString());
        }//end of catch
    }
   /*
    * END
    * */

    /*
    * METHODS TO HANDLE CLICKS
    * */

    /**
     * Handles the back arrow click by finishing the activity
     *
     */
    public void backArrowClicked(View v) {
        //finish the terms screen
        this.finish();
        appGlobal.onActivityFinished(this);
    }//end of back arrow clicked

    /**
     * Handles the back press of device by finishing the activity
     */
    @Override
    public void onBackPressed() {
        //finish the terms screen
        this.finish();
        appGlobal.onActivityFinished(this);
    }//end of back button pressed
      /*
    * END
    * */

      /*
    * MAIN ACTIVITY EVENTS
    * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //copy the references
        appGlobal = (ApplicationGlobal)getApplicationContext();
        // appGlobal is assigned above, outside the try, so the catch below can still log if
        // super.onCreate or the layout inflation throws.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_terms_and_conditions);
            //entire window flags enable
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                 WindowManager.LayoutParams.FLAG_FULLSCREEN
                                );
            //init the tool bar
            initializeBaseView();
            //initialize dialog
            progressDialog = new CustomDialog(this);
            //setup web view
            termsWebView = findViewById(R.id.termsAndConditionsWebView);
            // JavaScript is on for both paths, the server HTML and the privacy page.
            termsWebView.getSettings().setJavaScriptEnabled(true);
            // A missing extra reads as false, so a plain launch always fetches the terms from the
            // server.
            if (getIntent() != null && getIntent().getBooleanExtra("privacyPolicy", false)) {//open only given url
                // Only this path shows the blocking dialog; it stays up until PolicyWebViewClient
                // reports the page finished.
                progressDialog.showBlockingDialog();
                termsWebView.setWebViewClient(new PolicyWebViewClient());
                termsWebView.loadUrl(getIntent().getStringExtra("privacyUrl"));
            } else {//fresh request for terms
                loadTermsFromServer();
            }//end of else-if
        } catch (Exception e) {
            appGlobal.logMessage("TermsAndConditions:onCreate:Exception with: " + e.toString());
        }//end of catch
    }//end of onCreate
      /*
    * END
    * */

    /**
     * called when the privacy page has finished loading. It dismisses the progress dialog
     *
     */

    private class PolicyWebViewClient extends WebViewClient {

        /**
         * This client is attached only in the privacy branch, so it only ever dismisses the dialog
         * shown there.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            progressDialog.dismissDialog();
            super.onPageFinished(view, url);
        }
    }
}//end of class
