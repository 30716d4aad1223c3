package com.cyvizo.SafeBoxActivites.Settings;

import android.content.IntentSender;

/*
    callback that starts the intent sender returned by the task.
*/

class DriveIntentSenderStarter implements f.a.b.a.d.a_2<IntentSender, Void> {
    final Settings settings;

    DriveIntentSenderStarter(Settings settings) {
        this.settings = settings;
    }

    @Override
    public Void a(f.a.b.a.d.f_2<IntentSender> task)  throws IntentSender.SendIntentException {
        IntentSender intentSender = task.b();
        settings.startIntentSenderForResult(
                intentSender, 4, null, 0, 0, 0);
        return null;
    }
}
