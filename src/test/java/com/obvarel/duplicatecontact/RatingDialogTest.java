/*
 * Checks the rating dialog that pressing back on the main screen brings up. Setup starts
 * MainActivity, presses back and keeps the newest dialog. Each test then sets a rating or clicks a
 * view, and reads the page the screen opened and whether the screen is finishing.
 */
package com.obvarel.duplicatecontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.RatingBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RatingDialogTest extends HostedTestBase {
    private MainActivity activity;
    private Dialog dialog;

    @Before
    public void leaveTheMainScreen() {
        activity = startMain();
        activity.onBackPressed();
        // getLatestDialog returns the most recently shown dialog, so every test depends on
        // onBackPressed having shown the rating dialog before this line.
        dialog = ShadowDialog.getLatestDialog();
    }

    private String openedPage() {
        // getNextStartedActivity takes the intent off the queue, so each call sees a later start.
        // If nothing was started, it gives null and getDataString throws a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void moreThanThreeStarsOpenThisAppsListing() {
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        assertEquals("market://details?id=com.obvarel.duplicatecontact", openedPage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void threeStarsOpenTheOtherListingAndThank() {
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(3);
        assertEquals("https://play.google.com/store/apps/details?id=com.obvarel.adeventuresuper", openedPage());
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buttonClosesTheDialogAndTheScreen() {
        dialog.findViewById(R.id.rateButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoOpensThisAppsListing() {
        dialog.findViewById(R.id.logoWater).performClick();
        assertEquals("market://details?id=com.obvarel.duplicatecontact", openedPage());
    }
}
