/*
 * On each click, copies the clicked CheckBox's checked state into the static
 * SettingsActivity.saveToSdCard flag; the view must be a CheckBox.
 */
package com.obvarel.duplicatecontact;

import android.view.View;
import android.widget.CheckBox;

final class SettingsCheckListener implements View.OnClickListener {
    SettingsCheckListener(SettingsActivity settingsActivity) {
    }

    public final void onClick(View v) {
        SettingsActivity.saveToSdCard = ((CheckBox) v).isChecked();
    }
}
