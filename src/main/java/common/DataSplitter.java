package common;

import android.app.Activity;

/**
 * Splits an encrypted value in two halves, one kept by the server and one kept on the phone, and joins them back.
 * The server half takes the characters at even positions, the local half the ones at odd positions.
 */
public class DataSplitter {

    /**
     * Variable used to access global application features as needed
     */
    ApplicationGlobal appGlobal;

    public DataSplitter(Activity parent) {
        appGlobal = (ApplicationGlobal) parent.getApplicationContext();
    }

    /**
     * @param data :Encrypted value
     * @return The half which is sent to the server
     */
    public String getServerData(String data) {
        // Takes positions 0, 2, 4, and so on, so "abcde" gives "ace". This half is equal to or one
        // longer than the local half.
        return takeEvery(data, 0);
    }

    /**
     * @param data :Encrypted value
     * @return The half which is stored in the local database
     */
    public String getLocalData(String data) {
        // Takes positions 1, 3, and so on, so "abcde" gives "bd".
        return takeEvery(data, 1);
    }

    /**
     * @param serverPart :Half from the server
     * @param localPart  :Half from the local database
     * @return The encrypted value both halves were taken from
     */
    public String combineData(String serverPart, String localPart) {
        if (serverPart == null) serverPart = "";
        if (localPart == null) localPart = "";
        StringBuilder combined = new StringBuilder();
        // Takes one server character, then one local character. Joining "ace" and "bd" gives
        // "abcde" again. The loop runs until both halves are used up.
        for (int i = 0; i < serverPart.length() || i < localPart.length(); i++) {
            if (i < serverPart.length()) combined.append(serverPart.charAt(i));
            if (i < localPart.length()) combined.append(localPart.charAt(i));
        }
        return combined.toString();
    }

    /**
     * start is 0 or 1. A null input gives an empty string.
     */
    private String takeEvery(String data, int start) {
        StringBuilder part = new StringBuilder();
        if (data != null) {
            for (int i = start; i < data.length(); i += 2) part.append(data.charAt(i));
        }
        return part.toString();
    }
}
