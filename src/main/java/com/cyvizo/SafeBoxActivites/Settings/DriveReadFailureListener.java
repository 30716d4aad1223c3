package com.cyvizo.SafeBoxActivites.Settings;

import android.widget.Toast;

class DriveReadFailureListener implements f.a.b.a.d.c_2 {
    final Settings settings;

    DriveReadFailureListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void a(Exception e) {
        Toast.makeText(settings, "Failed to read file", Toast.LENGTH_LONG)
                .show();
    }
}
