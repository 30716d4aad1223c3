/*
 * Handles each page change in the walkthrough's pager. It restarts the inactivity timer and
 * redraws the footer dots around the new page. It then sets the next control's text to "Finish"
 * when the pager's own current screen is the last index (size - 1) and to "Next" otherwise; the
 * currentScreen argument is used only for the dots.
 */
package com.cyvizo.SafeBoxActivites.Help;

import android.widget.TextView;

import common.HorizontalPager;

class PagerSwitchListener implements  HorizontalPager.OnScreenSwitchListener {

    final HelpWalkThrough walkThrough;
    PagerSwitchListener(HelpWalkThrough walkThrough) {
        this.walkThrough = walkThrough;
    }
        @Override
        public void onScreenSwitched(int currentScreen) {
            walkThrough.appGlobal.startLogoutTimer(walkThrough);
            walkThrough.refreshIndicators(walkThrough.helpItems, currentScreen);
            TextView nextText;
            String label;
            if (walkThrough.pager.getCurrentScreen() == walkThrough.helpItems.size() - 1) {
                nextText = walkThrough.nextText;
                label = "Finish";
            } else {
                nextText = walkThrough.nextText;
                label = "Next";
            }
            nextText.setText(label);
        }
    }
