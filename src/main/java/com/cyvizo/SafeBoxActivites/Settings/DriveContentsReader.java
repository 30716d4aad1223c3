/*
 * Reads the text of a backup file opened from Google Drive and starts the settings screen's
 * restore task with it. It runs as a continuation after the open-contents task. It then returns
 * the task that discards the Drive contents, so any later step in the chain waits until the
 * contents are released.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

class DriveContentsReader implements Continuation<DriveContents, Task<Void>> {
    final Settings settings;

    DriveContentsReader(Settings settings) {
        this.settings = settings;
    }

    @Override
    public Task<Void> then(Task<DriveContents> task) throws IOException {
        DriveContents contents = task.getResult();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(contents.getInputStream()))) {
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line gets a trailing newline, so a file with lines "a" and "b" becomes
                // "a\nb\n", and any original line endings end up as "\n".
                builder.append(line).append("\n");
            }
            /*
                pass the read backup file content on to the restore task.
            */
            settings.new RestoreBackUpTask().execute(builder.toString());
        }
        // The reader is closed by try-with-resources before the contents are discarded.
        return settings.driveResourceClient.discardContents(contents);
    }
}
