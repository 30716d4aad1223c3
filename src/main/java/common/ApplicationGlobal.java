package common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.cyvizo.SafeBoxActivites.SafeBoxAccount.LoginScreen;
import com.cyvizo.SafeBoxActivites.Settings.Settings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileWriter;

/**
 * Application of SafeBox: the signed-in session, stored preferences, the http client, logging and the
 * inactivity logout shared by every screen.
 */
public class ApplicationGlobal extends Application {

    /** Inactivity after which the user is logged out */
    static final long logoutTimeout = 5 * 60 * 1000;

    /** The one http client of the application */
    public HttpClient httpClient;

    private SharedPreferences preferences;
    private File logFile;
    private LogoutTimer logoutTimer;
    private boolean inForeground;
    private boolean logoutPending;
    /**
     * The session values below stay in memory only and are cleared together at logout.
     */
    private String userEmail;
    private String userPassword;
    private String encryptionKey;
    private String initVector;
    private int categoryPosition;
    private String pendingBackup;

    @Override
    public void onCreate() {
        super.onCreate();
        // Preferences and the http client exist only after onCreate, and every stored value lives
        // in this private file.
        preferences = getSharedPreferences("SafeBox", Context.MODE_PRIVATE);
        httpClient = new HttpClient(this);
    }

    /**
     * Prepares the log file on the external storage once the permission to write it is granted
     */
    public void prepareLogFile() {
        File logFolder = new File(Environment.getExternalStorageDirectory(), "SafeBox/Log");
        // mkdirs runs only when the folder is missing. If creation fails, logFile stays null and
        // logging stays Logcat-only.
        if (logFolder.isDirectory() || logFolder.mkdirs()) {
            logFile = new File(logFolder, "SafeBoxLog.txt");
        }
    }

    public void logMessage(String message) {
        Log.d("SafeBox", message);
        // Logcat always gets the message. The file gets it only after prepareLogFile has set
        // logFile.
        if (logFile == null) return;
        // Opened in append mode and closed after every message. Write failures go only to Logcat
        // and never reach the caller.
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(message + "\n");
        } catch (Exception e) {
            Log.e("SafeBox", "ApplicationGlobal: logMessage: Exception with: " + e.toString());
        }
    }

    /**
     * Restarts the inactivity timer for the given screen
     */
    public void startLogoutTimer(Activity activity) {
        // The previous timer is cancelled first so only one can fire, and each call pushes the
        // deadline out by the full timeout.
        stopLogoutTimer();
        // The timeout is 5 * 60 * 1000 = 300000 ms, counted from the latest restart.
        logoutTimer = new LogoutTimer(this, logoutTimeout, 1000, activity);
        logoutTimer.start();
    }

    public void stopLogoutTimer() {
        if (logoutTimer != null) logoutTimer.cancel();
        logoutTimer = null;
    }

    /**
     * Ends the session and returns to the login screen
     */
    public void startLogoutOperation(Activity activity) {
        stopLogoutTimer();
        logoutPending = false;
        // Credentials, keys and the pending backup are dropped before the login screen opens, so
        // none outlive the session.
        userEmail = userPassword = encryptionKey = initVector = pendingBackup = null;
        Intent loginIntent = new Intent(activity, LoginScreen.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to a signed-in
        // screen.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(loginIntent);
        activity.finish();
        onActivityStarted(activity);
    }

    /**
     * Logout from a menu: asks for a rating first while the user has not declined it
     */
    public void handleLogout(Activity activity) {
        // "ratePopUp" defaults to true, so the prompt appears until false is stored under that
        // key.
        if (getStoredBoolean("ratePopUp", true)) {
            new CustomDialog(activity).showThreeButtonDialog(false, "Please give a minute to rate this app.", "Rate",
                    "Later", "Don't show again", new RatePopupHandler(this, activity));
        } else {
            startLogoutOperation(activity);
        }
    }

    public void goToSettingsPage(Activity activity) {
        activity.startActivity(new Intent(activity, Settings.class));
        onActivityStarted(activity);
    }

    /** Called right after a screen starts another one */
    public void onActivityStarted(Activity activity) {
        logMessage(activity.getClass().getSimpleName() + ": left for another screen");
    }

    /** Called right after a screen finishes */
    public void onActivityFinished(Activity activity) {
        logMessage(activity.getClass().getSimpleName() + ": finished");
    }

    /** Called when a failed request's popup is answered */
    public void onRequestPopupAnswered(Activity activity) {
        startLogoutTimer(activity);
    }

    public void showErrorMessage(String message, Activity activity) {
        new CustomDialog(activity).showSingleButtonDialog(message, "Ok", new LogoutTimerStartListener(this, activity));
    }

    public void showUpdateMessage(String message, Activity activity) {
        new CustomDialog(activity).showTwoButtonsDialog(message, "Update", "Cancel", new UpdateAlertHandler(this, activity));
    }

    /**
     * Typing in the given field restarts the inactivity timer of the screen
     */
    public void addTextWatcher(final Activity activity, EditText field) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires for every change to the field, including text set by code, not only
                // typing.
                startLogoutTimer(activity);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public InterstitialAd createInterstitialAd(int adUnitId, AdListener listener) {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        // adUnitId is a string resource id. The unit id itself is read from resources.
        interstitialAd.setAdUnitId(getString(adUnitId));
        // The listener is attached before loadAd, so it receives this load's outcome.
        interstitialAd.setAdListener(listener);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }

    public void storeBoolean(String key, boolean value) {
        // commit writes synchronously on the calling thread, and its success result is dropped
        // here.
        preferences.edit().putBoolean(key, value).commit();
    }

    public boolean getStoredBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void storeString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public String getStoredString(String key) {
        // A missing key yields an empty string, never null.
        return preferences.getString(key, "");
    }

    public boolean clearStoredData() {
        // Returns whether the synchronous commit of the cleared file succeeded.
        return preferences.edit().clear().commit();
    }

    /** True while a screen of the application is in the foreground */
    public boolean isInForeground() {
        return inForeground;
    }

    public void setInForeground(boolean inForeground) {
        this.inForeground = inForeground;
    }

    public boolean getLogoutPending() {
        return logoutPending;
    }

    public void setLogoutPending(boolean logoutPending) {
        this.logoutPending = logoutPending;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    /** The signed-in user's password */
    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    /** The key of the user's encryption */
    public String getEncryptionKey() {
        return encryptionKey;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    /** The initial vector of the user's encryption */
    public String getInitVector() {
        return initVector;
    }

    public void setInitVector(String initVector) {
        this.initVector = initVector;
    }

    /** The category whose list is shown */
    public int getCategoryPosition() {
        return categoryPosition;
    }

    public void setCategoryPosition(int categoryPosition) {
        this.categoryPosition = categoryPosition;
    }

    /** The encrypted backup waiting to be written */
    public String getPendingBackup() {
        return pendingBackup;
    }

    public void setPendingBackup(String pendingBackup) {
        this.pendingBackup = pendingBackup;
    }
}
