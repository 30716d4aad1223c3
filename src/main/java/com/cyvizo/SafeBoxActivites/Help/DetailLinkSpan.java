/*
 * A clickable text span for the walkthrough's help text. Tapping it opens the DetailDescription
 * screen from the walkthrough and then reports the new activity to the shared application object,
 * so its activity tracking stays in step.
 */
package com.cyvizo.SafeBoxActivites.Help;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

class DetailLinkSpan extends ClickableSpan {
    final HelpWalkThrough walkThrough;
        DetailLinkSpan(HelpWalkThrough walkThrough) {
            this.walkThrough = walkThrough;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(walkThrough, DetailDescription.class);
            walkThrough.startActivity(intent);
            walkThrough.appGlobal.onActivityStarted(walkThrough);
        }
    }
