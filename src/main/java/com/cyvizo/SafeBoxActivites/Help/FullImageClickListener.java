/*
 * Click handler for the image on the walkthrough's first page. It opens the FullImage screen from
 * the walkthrough and then tells the shared application object that an activity has started.
 */
package com.cyvizo.SafeBoxActivites.Help;

import android.content.Intent;
import android.view.View;

class FullImageClickListener implements View.OnClickListener {

    final HelpWalkThrough walkThrough;
        FullImageClickListener(HelpWalkThrough walkThrough) {
            this.walkThrough = walkThrough;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(walkThrough, FullImage.class);
            walkThrough.startActivity(intent);
            walkThrough.appGlobal.onActivityStarted(walkThrough);
        }
    }
