/*
 * Shows a long toast on the settings screen when reading a backup file from Drive fails. The
 * exception is neither logged nor rethrown.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

class DriveReadFailureListener implements OnFailureListener {
    final Settings settings;

    DriveReadFailureListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(settings, "Failed to read file", Toast.LENGTH_LONG)
                .show();
    }
}
