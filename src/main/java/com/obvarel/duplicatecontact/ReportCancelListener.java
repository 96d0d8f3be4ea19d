/*
 * When the report dialog is cancelled, calls the activity's cancelReport and then finishes the
 * activity, in that order.
 */
package com.obvarel.duplicatecontact;

import android.content.DialogInterface;

final class ReportCancelListener implements DialogInterface.OnCancelListener {
    private ReportActivity activity;

    ReportCancelListener(ReportActivity activity) {
        this.activity = activity;
    }

    public final void onCancel(DialogInterface dialog) {
        activity.cancelReport();
        activity.finish();
    }
}
