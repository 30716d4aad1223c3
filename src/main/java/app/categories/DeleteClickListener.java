/*
 * Handles a click on a row's revealed delete panel by restarting the logout timer, then starting
 * the confirm-and-delete flow for the row view captured when the panel appeared.
 */
package app.categories;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    //var
    final SwipeTouchListener touchListener;
    final View view;

    //constructor
    DeleteClickListener(SwipeTouchListener touchListener, View view){
        this.touchListener = touchListener;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.touchListener.adapter.global.startLogoutTimer(this.touchListener.adapter.activity);
        this.touchListener.adapter.performDeleteOperation(this.view);
    }

}
