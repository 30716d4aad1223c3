/*
 * Runs the sign-in screen. It fills in a remembered email, can unlock a remembered password by
 * fingerprint, checks the entered credentials on the device, and posts them as JSON through the
 * application's shared HTTP client to a SignInResponseHandler. onCreate sets up the views first.
 * When fingerprint login is usable and a password is stored, it builds an AndroidKeyStore AES key
 * and cipher and starts a scan whose success runs the same submitClicked path as the button. State
 * is shared through the ApplicationGlobal instance (stored values, logging, logout timer) and
 * through fields that the inner callback reads, such as failedAttempts and cryptoObject.
 */
package com.cyvizo.SafeBoxActivites.SafeBoxAccount;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.MobileAds;
import com.cyvizo.R;
import com.cyvizo.SafeBoxActivites.Help.HelpWalkThrough;
import com.cyvizo.SafeBoxActivites.SafeBoxBaseActivity;
import com.cyvizo.SafeBoxActivites.TermsAndConditions.TermsAndConditions;

import common.ApplicationGlobal;
import common.CustomDialog;
import common.PopupConfirmListener;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.json.JSONObject;

/**
 * Activity behind the sign-in layout, with click handlers (forgetClicked, signUpClicked,
 * submitClicked and others) that are public and take a View, as layout onClick attributes expect.
 */
public class LoginScreen extends SafeBoxBaseActivity {

    EditText emailField, passwordField;
    CheckBox rememberCheckBox, fingerprintCheckBox;
    LinearLayout submitButton;
    private TextView privacyPolicyLabel;

    //Fingerprint
    FingerprintManager.CryptoObject cryptoObject;
    /**
     * Created in onCreate only when fingerprint login is switched on. Its own retry methods call
     * startAuthentication on this field again.
     */
    FingerprintAuthCallback fingerprintCallback;
    FingerprintManager fingerprintManager;
    KeyStore keyStore;
    KeyGenerator keyGenerator;
    /**
     * Read from the "Password" store in onCreate. Copied into the password field when a
     * fingerprint scan succeeds.
     */
    String savedPassword;
    /**
     * Counts failed fingerprint scans since the activity was created. It starts at 0 and only
     * grows.
     */
    int failedAttempts;
    /**
     * One alias serves both key generation in initKeyStoreAndKey and key lookup in
     * createFingerprintCipher, so the two must keep matching.
     */
    String keyAlias = "KEY_NAME";
    ApplicationGlobal appGlobal;


    /**
     * Wraps the credentials in an outer object under "signInInputData" and returns the JSON text.
     * It returns null if any put fails.
     */
    private String buildSignInPacket(String email,String password) {

        try {
            JSONObject signInInputData = new JSONObject();
            signInInputData.put("Email",email);
            signInInputData.put("Password",password);
            signInInputData.put("VersionCode",String.valueOf(42));
            // The flag defaults to true when nothing is stored, so a fresh install sends "1". A
            // stored false sends "2".
            signInInputData.put("NeedToVerify",(appGlobal.getStoredBoolean("NeedToVerify", true)) ? "1":"2" );
            JSONObject packetToSend = new JSONObject();
            packetToSend.put("signInInputData",signInInputData);
            return packetToSend.toString();
        } catch (Exception e) {

            appGlobal.logMessage("LoginScreen:generateSignInPacket: Exception in generating SignInPacket with: " + e.toString() );
            return null;
        }
    }

    private void recordSignInAttempt(String email, String userName, String userId) {}


    private boolean isAllowedOnThisPhone(String email) {

        try {
            String registeredEmail = appGlobal.getStoredString("registeredAccount");
            if (registeredEmail == null || registeredEmail.length() <= 0) {
                return true;
            } else {
                if(email.equalsIgnoreCase(registeredEmail)) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            appGlobal.logMessage("LoginScreen: verifiedAccount: Exception in verifiying if user is registered user " +
                    "in mobile or not with: " + e.toString());
            return false;
        }
    }

    /**
     * Checks the fields in order and stops at the first failure. That failure's error is shown on
     * its field and the method returns false.
     */
    private boolean validateCredentials(String emailId, String password) {

        try {
            appGlobal.logMessage("LoginScreen: validate: validating email and password");
            if (emailId == null || emailId.length() <= 0 ) {
                emailField.setError("Enter email address.");
                return false;
            } else if (!emailId.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {
                emailField.setError("Enter valid email address.");
                return false;
            } else if (password == null || password.length() <= 0) {
                passwordField.setError("Enter password.");
                return false;
            } else if (password.length() < 6 ) {
                passwordField.setError("Password invalid");
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            appGlobal.logMessage("LoginScreen: validate: Unknown exception in validating the fields with: " + e.toString());
            return false;
        }
    }

    // Fingerprint functions
    private boolean isFingerprintUsable() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return false;
            } else {
                KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
                try {
                    if (!fingerprintManager.isHardwareDetected()) {
                        return false;
                    } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                        return false;
                    } else if (!keyguardManager.isKeyguardSecure()) {
                        return false;
                    } else {
                        return true;
                    }
                } catch (SecurityException se) {
                    se.printStackTrace();
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Looks up the key stored under keyAlias and opens an AES/CBC/PKCS7 cipher for encryption, for
     * use in a CryptoObject. It needs initKeyStoreAndKey to have set keyStore first. A null
     * keyStore throws NullPointerException, which is not among the caught types, so it reaches the
     * caller.
     */
    private Cipher createFingerprintCipher() {
        try {
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            SecretKey key = (SecretKey) keyStore.getKey(keyAlias, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                | UnrecoverableKeyException | KeyStoreException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Loads the platform key store and generates an AES key under keyAlias on each call. The key
     * serves both encryption and decryption, with CBC and PKCS7, and is bound to user
     * authentication. Failures are only printed, which can leave keyStore null or unloaded.
     */
    private void initKeyStoreAndKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore");
            keyStore.load(null);
            keyGenerator.init(new KeyGenParameterSpec.Builder(keyAlias,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch(KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException
                | InvalidAlgorithmParameterException | CertificateException | IOException e) {

            e.printStackTrace();
        }
    }


    /**
     * Uses request code 1. onRequestPermissionsResult does not check the code, so any permission
     * result goes down the same path.
     */
    final void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    /**
     * The three-button listener gets both this screen and the given activity. Any choice is left
     * to LogoutRateListener.
     */
    public void showRatePopup(final Activity activity) {
        try {
            CustomDialog cd =new CustomDialog(activity);
            cd.showThreeButtonDialog(false, "Please give a minute to rate this app.", "Rate",
                    "Later", "Don't show again",new LogoutRateListener(this, activity));

        } catch (Exception e) {
            appGlobal.logMessage("firstShowPopUpThenLogout:Exception with: " + e.toString() );
        }
    }

    /**
     * Handles results from FingerprintManager for this screen. It reads and writes the enclosing
     * activity's fields directly.
     */
    class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
        public void startAuthentication(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {

            // A new signal is made for each attempt and kept only in this local variable, so
            // nothing else can cancel the scan.
            CancellationSignal cancellationSignal = new CancellationSignal();
            try {
                fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0 , this, null);
            } catch (SecurityException se) {
                Toast.makeText(LoginScreen.this, "Failed to authenticate.Please try again later", Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);
        }
        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            // Worked count: the first failure shows "3 more attempt left" and raises
            // failedAttempts to 1. The third shows 1 and raises it to 3. The fourth takes the
            // branch below.
            int remainingAttempts = 3-failedAttempts;
            if (failedAttempts >= 3) {
                // After too many failures the stored password is cleared. The next launch then
                // leaves the fingerprint checkbox unchecked and skips the scan.
                fingerprintCheckBox.setChecked(false);
                appGlobal.storeString("Password","");
                Toast.makeText(LoginScreen.this, "Login via Password only", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(LoginScreen.this, "Failed to authenticate. " + remainingAttempts +
                        " more attempt left.", Toast.LENGTH_SHORT).show();
                failedAttempts++;
                // Reuses the same cryptoObject for the retry scan.
                fingerprintCallback.startAuthentication(fingerprintManager, cryptoObject);
            }
        }
        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            super.onAuthenticationHelp(helpCode, helpString);
            // Help messages, such as a finger moved too fast, restart authentication with the same
            // cryptoObject.
            fingerprintCallback.startAuthentication(fingerprintManager, cryptoObject);
        }
        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            // Fills in the stored password and then goes through submitClicked. The usual
            // validation, account check and network request all still apply.
            passwordField.setText(savedPassword);
            submitClicked(submitButton);
        }
    }

    public void forgetClicked(View view) {

        try {
            Intent intent = new Intent(this, ForgetPassword.class);
            startActivity(intent);
            // Notifies ApplicationGlobal after each start of another screen from here.
            // signUpClicked and onCreate's walkthrough branch do the same.
            appGlobal.onActivityStarted(this);
        } catch (Exception e) {
            appGlobal.logMessage("LoginScreen:forgetClicked: Exception with: " + e.toString());
        }
    }

    public void offlineSafeboxClicked(View view) {
        try {
            // Tries the store app first through its market scheme. If no app handles that scheme,
            // it opens the same store page in a browser.
            Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.offline.safebox"));
            startActivity(googlePlayIntent);
        } catch (ActivityNotFoundException anfe) {
            Intent browserIntent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.offline.safebox"));
            startActivity(browserIntent);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Defaults to true, so Back shows the rate dialog until the flag is stored as false.
            // Only then does Back close the screen.
            if (appGlobal.getStoredBoolean("ratePopUp", true)) {
                showRatePopup(this);
            } else {
                this.finish();
            }
        } catch (Exception e) {
            appGlobal.logMessage("LoginScreen.onBackPressed:Exception with: " + e.toString() );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before the try block so that the catch at the end can still log through it.
        appGlobal = (ApplicationGlobal) getApplicationContext();
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_login_screen);
            MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
            initializeBaseView();

            // Runs after setContentView and initializeBaseView to make the window full screen.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            emailField = findViewById(R.id.edtLoginEmailAddress);
            passwordField = findViewById(R.id.edtLoginPassword);
            rememberCheckBox = findViewById(R.id.checkBox);
            fingerprintCheckBox = findViewById(R.id.checkBoxFingerPrint);
            submitButton = findViewById(R.id.btnSubmit);
            privacyPolicyLabel = findViewById(R.id.tv_privcayPolicy);
            SpannableString privacyText = new SpannableString("Privacy Policy");
            privacyText.setSpan(new UnderlineSpan(), 0, privacyText.length(), 0);
            privacyPolicyLabel.setText(privacyText);


            // The fingerprint box starts checked only when a password was stored earlier. A
            // checked box starts a scan at once. If the cipher or any step fails, the box is
            // hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isFingerprintUsable()) {
                try {
                    savedPassword = appGlobal.getStoredString("Password");
                    if (savedPassword != null && savedPassword.length() > 0 ) {
                        fingerprintCheckBox.setChecked(true);
                    } else {
                        fingerprintCheckBox.setChecked(false);
                    }

                    // When the box stays unchecked, its visibility is left as the layout sets it.
                    if (fingerprintCheckBox.isChecked()) {
                        fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
                        fingerprintCallback = new FingerprintAuthCallback();

                        initKeyStoreAndKey();
                        Cipher cipher = createFingerprintCipher();
                        if(cipher != null) {
                            cryptoObject = new FingerprintManager.CryptoObject(cipher);
                            fingerprintCheckBox.setVisibility(View.VISIBLE);
                            fingerprintCallback.startAuthentication(fingerprintManager, cryptoObject);
                        } else {
                            fingerprintCheckBox.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    fingerprintCheckBox.setVisibility(View.GONE);
                }
            } else {
                fingerprintCheckBox.setVisibility(View.GONE);
            }
            // A remembered email is filled in and focus moves to the password field. The remember
            // box is also ticked to match.
            String storedEmail = appGlobal.getStoredString("Email");
            if (storedEmail != null && storedEmail.length() > 0 ) {
                emailField.setText(storedEmail);
                emailField.clearFocus();
                passwordField.requestFocus();
                passwordField.setCursorVisible(true);
                rememberCheckBox.setChecked(true);
            }
            // The flag defaults to true, so the first launch goes to the walkthrough and this
            // screen finishes. The return skips the storage permission check below.
            if (appGlobal.getStoredBoolean("appRunningStatus", true)) {
                Intent intent = new Intent(this, HelpWalkThrough.class);
                startActivity(intent);
                finish();
                appGlobal.onActivityStarted(this);
                return;
            }
            // Log file setup needs mounted external storage and write permission. Without
            // permission it is requested, and the result arrives in onRequestPermissionsResult.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    appGlobal.prepareLogFile();
                    appGlobal.logMessage("\n\n\nLoginScreen: onCreate: Application launched");
                } else {
                    requestStoragePermission();
                }
            }
        } catch (Exception e) {
            appGlobal.logMessage("LoginScreen: onCreate: Unknown exception with: " + e.toString());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // Exactly one granted result sets up logging here, as onCreate does.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                appGlobal.prepareLogFile();
                appGlobal.logMessage("\n\n\nLoginScreen: onCreate: Application launched");
            } else {
                String msg ;
                String btn1;
                String btn2;
                PopupConfirmListener listener;
                CustomDialog cd;
                // Permission not granted - Show dialog
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.
                        WRITE_EXTERNAL_STORAGE)) {
                    cd = new CustomDialog(LoginScreen.this);
                    msg = "Without this permission the app is unable to take backup on mobile," +
                            "write logs etc. Are you sure want to deny this permission?";
                    btn1 ="Retry";
                    btn2 = "I'm sure";
                    listener = new LoginScreenPromptListener(this, cd);
                } else {

                    cd = new CustomDialog(LoginScreen.this);
                    msg = "Allow access to storage permission from settings to use this app.";
                    btn1 ="Settings";
                    btn2 = "Exit";
                    listener = new LoginScreenPermissionListener(this ,cd);
                }
                cd.showTwoButtonsDialog(msg, btn1, btn2, listener);
            }
        } catch (Exception e) {
            appGlobal.logMessage("LoginScreen: onRequestPermissionsResult: Unknown exception with: " + e.toString());
        }
    }

    /**
     * Opens TermsAndConditions with the policy address and a flag set to true, leaving that screen
     * to display them.
     */
    public void privacyPolicyClicked(View view) {
        Intent intent = new Intent(this, TermsAndConditions.class);
        intent.putExtra("privacyUrl", "https://www.freeprivacypolicy.com/privacy/view/d4ac4bd1f57d80d293351469579b204a");
        intent.putExtra("privacyPolicy",true);
        startActivity(intent);
    }

    public void signUpClicked(View view) {
        Intent intent = new Intent(this, SignUp.class);
        startActivity(intent);
        appGlobal.onActivityStarted(this);
    }

    /**
     * Shared by the submit button and successful fingerprint scans. It stops the logout timer and
     * clears the pending logout before checking anything.
     */
    public void submitClicked(View view) {

        try {

            appGlobal.stopLogoutTimer();
            appGlobal.setLogoutPending(false);
            appGlobal.logMessage("LoginScreen: submitClicked: submit button clicked");
            // The email is trimmed before validation and sending, but the password is used exactly
            // as typed.
            final String emailId = emailField.getText().toString().trim();
            final String password = passwordField.getText().toString();

            if (validateCredentials(emailId, password)) {

                // A different account already registered on this phone blocks sign-in with a
                // dialog, and nothing is sent.
                if (!isAllowedOnThisPhone(emailId)) {
                    CustomDialog dialog = new CustomDialog(LoginScreen.this);
                    dialog.showSingleButtonDialog("Other user already registered with this mobile." +
                                    "Delete previous account first.","Ok",
                            new LoginScreenDismissListener(this));
                    return;
                }

                appGlobal.logMessage("LoginScreen: submitClicked: Fields successfully validated");
                String packetToSend = buildSignInPacket(emailId, password);
                recordSignInAttempt(emailId, emailId, emailId);
                // Posts the JSON packet. The reply is handled by SignInResponseHandler, which is
                // given this screen and the trimmed email.
                appGlobal.httpClient.post("https://192.168.10.25:1234/Service1.svc/SignIn", LoginScreen.this, packetToSend,
                        new SignInResponseHandler(this, emailId));

            } else {
                appGlobal.logMessage("LoginScreen: submitClicked: Fields validation failed.");
            }
        } catch (Exception e) {

            appGlobal.logMessage("LoginScreen: submitClicked: Unknown exception with: " + e.toString());
        }
    }

}
