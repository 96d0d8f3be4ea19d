package com.obvarel.duplicatecontact.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store listing: the market link, or the web page when no store app handles it.
 * The other logos open the same listing.
 */
class PencilLogoClickListener implements View.OnClickListener {

    private Context context;

    PencilLogoClickListener(final Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.obvarel.duplicatecontact"));
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.obvarel.duplicatecontact")));
        }
    }
}
