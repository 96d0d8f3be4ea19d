/*
 * Reacts to the rating dialog's rating bar. Ratings above 3 open this app's store listing; lower
 * ratings open a web store page and show a thank-you toast. Either way the dialog is dismissed and
 * its Activity finished. openListing sends a view intent and retries with a plain intent for the
 * fallback URL when no app handles the first.
 */
package com.obvarel.duplicatecontact.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    private Dialog dialog;
    private Context context;
    RatingChangeListener(final Context context, final Dialog ratingDialog) {

        this.context = context;
        this.dialog = ratingDialog;
    }



    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        // Ratings of 4 or 5, or any value above 3 such as 3.5, take this branch. fromUser is not
        // checked, so a programmatic change also lands here.
        if(rating>3)
        {
            openStoreListing(context);

            // The context must be an Activity for this cast to succeed.
            dialog.dismiss();
            ((Activity) context).finish();
        }
        else
        {
            String url= "https://play.google.com/store/apps/details?id=com.obvarel.adeventuresuper";
            // The same URL is both target and fallback, so the fallback only repeats the request
            // without the flags.
            openListing(context, url, url);
            Toast.makeText(context, "Thank you for your feedback",
                    Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            ((Activity) context).finish();
        }
    }

    /**
     * Opens this app's store listing. The logos open it too.
     */
    static void openStoreListing(Context context) {
        // The market scheme opens the store app; the web page is used when no app handles it.
        openListing(context, "market://details?id=com.obvarel.duplicatecontact",
                "http://play.google.com/store/apps/details?id=com.obvarel.duplicatecontact");
    }

    /**
     * Opens url, or fallbackUrl when no app handles url.
     */
    private static void openListing(Context context, String url, String fallbackUrl) {
        Uri uri = Uri.parse(url);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack once left; NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(fallbackUrl)));
        }
    }
}
