package com.obvarel.duplicatecontact;

import android.content.DialogInterface;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    private MainActivity activity;

    ConfirmDeleteListener(MainActivity p1) {
        activity = p1;
    }

    /**
     * Each Yes press creates and starts a fresh ContactDeleteTask.
     */
    public final void onClick(DialogInterface dialog, int p2) {
        ContactDeleteTask deleteTask = new ContactDeleteTask(activity);
        deleteTask.execute();
    }
}
