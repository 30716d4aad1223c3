// Replacement for com.google.android.gms.drive.DriveClient: the Drive file picker.
// newOpenFileActivityIntentSender gives, in a completed task, the IntentSender of a PendingIntent for an Intent with
// action ACTION_OPEN_FILE, the options' title in Intent.EXTRA_TITLE and, for a MIME-type selection filter, that
// MIME type as the Intent's type. It names no activity: whoever answers it returns RESULT_OK with an Intent whose
// extra OpenFileActivityOptions.EXTRA_RESPONSE_DRIVE_ID ("response_drive_id") is the DriveId picked, e.g.
// DriveId.forPath("") for the Drive's root folder or DriveId.forPath("DoNotEdit.txt") for a file in it.
// Under Robolectric: shadowOf(activity).getLastIntentSenderRequest() shows the request (its requestCode; its
// intentSender is a RoboIntentSender whose PendingIntent's saved Intent is the one above), and
// shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_OK, answer) answers it.
package com.google.android.gms.drive;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.drive.query.SearchableField;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class DriveClient {

    public static final String ACTION_OPEN_FILE = "com.google.android.gms.drive.OPEN_FILE";

    private final Context context;

    DriveClient(Context context) {
        this.context = context;
    }

    public Task<IntentSender> newOpenFileActivityIntentSender(OpenFileActivityOptions options) {
        Intent picker = new Intent(ACTION_OPEN_FILE);
        picker.putExtra(Intent.EXTRA_TITLE, options.activityTitle);
        // Only a MIME-type equality filter reaches the picker here; any other filter is dropped,
        // while Drive's picker applies every selection filter.
        if (options.selectionFilter != null && options.selectionFilter.getField() == SearchableField.MIME_TYPE) {
            picker.setType(String.valueOf(options.selectionFilter.getValue()));
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, picker,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        TaskCompletionSource<IntentSender> source = new TaskCompletionSource<>();
        source.setResult(pendingIntent.getIntentSender());
        return source.getTask();
    }
}
