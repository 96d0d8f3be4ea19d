/*
 * Cancel handler for the settings screen; it holds the SettingsActivity given at construction and
 * acts only on that activity when clicked.
 */
package com.obvarel.duplicatecontact;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    private SettingsActivity activity;

    CancelClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Drops the changes by reading the stored settings back, then closes the screen.
     */
    public final void onClick(View v) {
        SettingsActivity.loadPreferences(activity);
        activity.finish();
    }
}
