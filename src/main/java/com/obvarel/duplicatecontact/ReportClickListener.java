/*
 * Click handler that starts a new ReportActivity, one per click, from the SettingsActivity it was
 * built with.
 */
package com.obvarel.duplicatecontact;

import android.content.Intent;
import android.view.View;

final class ReportClickListener implements View.OnClickListener {
    private SettingsActivity activity;

    ReportClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, ReportActivity.class));
    }
}
