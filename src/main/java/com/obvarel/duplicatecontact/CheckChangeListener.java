/*
 * Binds one list row's checkbox to one ContactItem, so each check change is written straight into
 * that record's selected flag, which the adapter later reads.
 */
package com.obvarel.duplicatecontact;

import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private ContactItem searchRecord;

    CheckChangeListener(ContactListAdapter adapter, ContactItem searchRecord) {
        this.searchRecord = searchRecord;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        searchRecord.setSelected(checked);
    }
}
