package com.obvarel.duplicatecontact;

import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private ContactItem searchRecord;

    /**
     * The adapter argument isn't kept; only the entry is updated.
     */
    CheckChangeListener(ContactListAdapter p1, ContactItem searchRecord) {
        this.searchRecord = searchRecord;
    }

    public final void onCheckedChanged(CompoundButton p1, boolean checked) {
        // Writing to the entry keeps the mark when the row view is recycled.
        searchRecord.setSelected(checked);
    }
}
