/*
 * Continuation that launches the IntentSender produced by the preceding task. The user's choice
 * returns to the settings activity's onActivityResult under request code 4, and the zeros mean no
 * extra intent flags are set.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import android.content.IntentSender;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/*
    callback that starts the intent sender returned by the task.
*/

class DriveIntentSenderStarter implements Continuation<IntentSender, Void> {
    final Settings settings;

    DriveIntentSenderStarter(Settings settings) {
        this.settings = settings;
    }

    @Override
    public Void then(Task<IntentSender> task)  throws IntentSender.SendIntentException {
        IntentSender intentSender = task.getResult();
        settings.startIntentSenderForResult(
                intentSender, 4, null, 0, 0, 0);
        return null;
    }
}
