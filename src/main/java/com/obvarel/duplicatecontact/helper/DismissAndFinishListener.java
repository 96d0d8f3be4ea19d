/*
 * Click handler that dismisses the given dialog and then finishes the screen behind it. The
 * context passed in must be an Activity, or the cast in onClick fails.
 */
package com.obvarel.duplicatecontact.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class DismissAndFinishListener implements View.OnClickListener {

    private Context context;
    private Dialog dialog;


    DismissAndFinishListener(final Dialog dialog, final Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        ((Activity) context).finish();
    }
}
