/*
 * Toggles the contact list between two sort orders, switching to the duplicates view first if
 * needed.
 */
package com.obvarel.duplicatecontact;

import android.view.View;
import android.widget.Button;

final class SortToggleListener implements View.OnClickListener {
    private MainActivity activity;
    private Button sortButton;

    SortToggleListener(MainActivity activity, Button sortButton) {
        this.activity = activity;
        this.sortButton = sortButton;
    }

    public final void onClick(View v) {
        if(!activity.duplicatesShown)
            activity.showDuplicates();
        // The flag holds the order currently shown, so passing it as byName sorts the other way:
        // false sorts by short title, then the flag flips to true and the button offers sorting by
        // name.
        activity.adapter.sortContacts(MainActivity.sortedByNumber);
        MainActivity.sortedByNumber = !MainActivity.sortedByNumber;
        if(MainActivity.sortedByNumber)
            sortButton.setText(activity.getString(R.string.sortbyname));
        else
            sortButton.setText(activity.getString(R.string.sortbynumber));
    }
}
