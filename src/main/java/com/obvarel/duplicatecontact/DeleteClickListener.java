/*
 * Opens a confirmation dialog when the delete button is clicked; only its Yes button starts the
 * deletion through ConfirmDeleteListener, while No passes a null listener and just closes the
 * dialog.
 */
package com.obvarel.duplicatecontact;

import android.app.AlertDialog;
import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
    private MainActivity activity;
    DeleteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // setCancelable(false) keeps back presses and outside taps from dismissing it, so the user
        // must choose Yes or No.
        new AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.are_you_sure_to_proceed))
            .setTitle(activity.getString(R.string.confirm_delete))
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setCancelable(false)
            .setPositiveButton(activity.getString(R.string.yes), new ConfirmDeleteListener(activity))
            .setNegativeButton(activity.getString(R.string.no), null).show();
    }
}
