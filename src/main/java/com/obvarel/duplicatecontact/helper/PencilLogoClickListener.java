/*
 * Keeps the context it was built with and passes it to RatingChangeListener.openStoreListing on
 * each click. The class is not final, and the two other logo listeners extend it.
 */
package com.obvarel.duplicatecontact.helper;

import android.content.Context;
import android.view.View;

/**
 * Opens this app's store listing, as a high rating does. The other logos open the same listing.
 */
class PencilLogoClickListener implements View.OnClickListener {

    private Context context;

    PencilLogoClickListener(final Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        RatingChangeListener.openStoreListing(context);
    }
}
