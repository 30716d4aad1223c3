/*
 * Click listener that passes every click on to handleClick on the given SafeBoxBaseActivity, with
 * no logic of its own.
 */
package com.cyvizo.SafeBoxActivites;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final SafeBoxBaseActivity activity;

    RetryClickListener(SafeBoxBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick();
    }
}
