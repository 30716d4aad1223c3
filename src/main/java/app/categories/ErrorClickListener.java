/*
 * Reacts to a tap on a row's error icon by showing a one-button dialog saying data could not be
 * fetched and suggesting a backup restore.
 */
package app.categories;

import android.view.View;

import common.CustomDialog;

class ErrorClickListener implements View.OnClickListener {

    //var
    final CategoryTitleAdapter adapter;

    //constructor
    ErrorClickListener(CategoryTitleAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        CustomDialog dialog = new CustomDialog(this.adapter.activity);
        dialog.showSingleButtonDialog("Failed to get data.Restore the backUp if you have changed the mobile.", "Ok", new DismissListener(this));
    }

}
