/*
 * Swaps the progress view for the result view, and shows the action buttons only when the
 * activity's finder reports duplicates; it touches views, so it must run on the UI thread.
 */
package com.obvarel.duplicatecontact;

import android.view.View;

final class ResultsRevealer implements Runnable {
    private MainActivity activity;

    ResultsRevealer(MainActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.progressView.setVisibility(View.GONE);
        activity.resultView.setVisibility(View.VISIBLE);
        if(activity.finder.hasDuplicates())
           activity.actionButtons.setVisibility(View.VISIBLE);
    }
}
