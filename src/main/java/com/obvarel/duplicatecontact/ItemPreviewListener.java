/*
 * Shows a short toast preview of a clicked contact. The clicked visible position is mapped to a
 * raw index with the adapter's toRawPosition and looked up in activity.contacts. Contacts without
 * an account or account icon get a plain text toast; others get a custom layout with the account
 * label, the contact's full display text and the account icon.
 */
package com.obvarel.duplicatecontact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

final class ItemPreviewListener implements AdapterView.OnItemClickListener {
    private MainActivity activity;

    ItemPreviewListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ContactItem previewedContact = activity.contacts.get(activity.adapter.toRawPosition(position));
        // Checking the account before its icon keeps getIcon from being called on a null account.
        if(previewedContact.getAccount() == null || previewedContact.getAccount().getIcon() == null) {
            Toast toast = Toast.makeText(activity, previewedContact.getFullDisplay(), Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        View layout = layoutInflater.inflate(R.layout.mytoast, (ViewGroup)activity.findViewById(R.id.toastcustom));
        ((TextView)layout.findViewById(R.id.titletoast)).setText(previewedContact.getAccount().getLabel());
        ((TextView)layout.findViewById(R.id.texttoast)).setText(previewedContact.getFullDisplay());
        ((ImageView)layout.findViewById(R.id.imagetoast)).setImageDrawable(previewedContact.getAccount().getIcon());

        toast.setView(layout);
        toast.show();
    }
}
