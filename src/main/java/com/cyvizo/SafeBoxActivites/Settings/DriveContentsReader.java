package com.cyvizo.SafeBoxActivites.Settings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

class DriveContentsReader implements f.a.b.a.d.a_2<com.google.android.gms.drive.d_2, f.a.b.a.d.f_2<Void>> {
    final Settings settings;

    DriveContentsReader(Settings settings) {
        this.settings = settings;
    }

    @Override
    public f.a.b.a.d.f_2<Void> a(f.a.b.a.d.f_2<com.google.android.gms.drive.d_2> task) throws IOException {
        com.google.android.gms.drive.d_2 contents = task.b();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(contents.e()))) {
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append("\n");
            }
            /*
                pass the read backup file content on to the restore task.
            */
            settings.new RestoreBackUpTask().execute(builder.toString());
        }
        return settings.driveFileClient.a(contents);
    }
}
