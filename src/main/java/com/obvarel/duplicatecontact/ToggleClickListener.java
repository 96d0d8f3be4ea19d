/*
 * Switches the main list between all contacts and only duplicates on each click, choosing by the
 * activity's duplicatesShown flag.
 */
package com.obvarel.duplicatecontact;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
    private MainActivity activity;

    ToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        if(activity.duplicatesShown)
            activity.showAll();
        else
            activity.showDuplicates();
    }
}
