/*
 * Handles the positive button of the delete confirmation dialog: every click builds a new
 * ContactDeleteTask for the held activity and calls its execute.
 */
package com.obvarel.duplicatecontact;

import android.content.DialogInterface;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    private MainActivity activity;

    ConfirmDeleteListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ContactDeleteTask deleteTask = new ContactDeleteTask(activity);
        deleteTask.execute();
    }
}
