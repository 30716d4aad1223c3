/*
 * Click handler that shows a short "clicked" toast, with the walkthrough as its context. It uses
 * nothing else from the walkthrough.
 */
package com.cyvizo.SafeBoxActivites.Help;

import android.view.View;
import android.widget.Toast;

class ToastClickListener implements View.OnClickListener {

    final HelpWalkThrough walkThrough;
        ToastClickListener(HelpWalkThrough walkThrough) {
            this.walkThrough = walkThrough;
        }

        @Override
        public void onClick(View v) {
            Toast.makeText(walkThrough, "clicked", Toast.LENGTH_SHORT).show();
        }
    }
