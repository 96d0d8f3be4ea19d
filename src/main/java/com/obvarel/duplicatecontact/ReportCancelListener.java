package com.obvarel.duplicatecontact;

import android.content.DialogInterface;

final class ReportCancelListener implements DialogInterface.OnCancelListener {
    private ReportActivity activity;

    ReportCancelListener(ReportActivity p1) {
        activity = p1;
    }

    public final void onCancel(DialogInterface p1) {
        // Cancelling the dialog also stops the report and closes the activity.
        activity.cancelReport();
        activity.finish();
    }
}
