/*
 * Save handler bound to one SettingsActivity. It reads that activity's spinner and checkbox, so it
 * only works once the settings layout is in place.
 */
package com.obvarel.duplicatecontact;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

final class OkClickListener implements View.OnClickListener {
    private SettingsActivity activity;

    OkClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the account and prefix choices, stores them with saveToSdCard and closes the screen.
     * The first account choice means all accounts, kept as null.
     */
    public final void onClick(View v) {
        Spinner accountSpinner = (Spinner) activity.findViewById(R.id.accountSpinner);
        int position = accountSpinner.getSelectedItemPosition();
        // getSelectedItemPosition gives -1 when nothing is selected, so -1 and 0 both map to null.
        // Any other row is cast to AccountType and keyed with keyOf, the key form used in
        // MainActivity.accountTypes.
        SettingsActivity.preferredAccount = position <= 0 ? null
                : AccountType.keyOf((AccountType) accountSpinner.getSelectedItem());
        SettingsActivity.removePrefix = ((CheckBox) activity.findViewById(R.id.checkBox2)).isChecked();
        SettingsActivity.savePreferences(activity);
        activity.finish();
    }
}
