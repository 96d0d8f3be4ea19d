/*
 * Holds one email row of a contact, and loadEmails reads every email row of a given contact from
 * the contacts data table into that ContactItem.
 */
package com.obvarel.duplicatecontact;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

public final class EmailEntry {
    private EmailEntry(int type, String address, String label) {
        this.type = type;
        this.address = address;
        this.label = label;
    }

    public static void loadEmails(Context context, ContactItem item) {
        long contactId = item.getId();
        // Rows are picked by the contact's id and the email MIME type; the projection's first
        // three columns are read below as type, address and label, in that order.
        Cursor emailCur = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, MainActivity.emailProjection, "contact_id = " + contactId + " AND " + "mimetype" + " = '" + "vnd.android.cursor.item/email_v2" + "'", null, null);

        // When the cursor is empty nothing is added, and the cursor is still closed below.
        if(emailCur.moveToFirst()) {
            int columnType = emailCur.getColumnIndexOrThrow(MainActivity.emailProjection[0]);
            int columnAddress = emailCur.getColumnIndexOrThrow(MainActivity.emailProjection[1]);
            int columnLabel = emailCur.getColumnIndexOrThrow(MainActivity.emailProjection[2]);
            do {
                item.addEmail(new EmailEntry(emailCur.getInt(columnType), MainActivity.valueOrDefault(emailCur.getString(columnAddress), ""), MainActivity.valueOrDefault(emailCur.getString(columnLabel), "")));
            } while (emailCur.moveToNext());
        }
        emailCur.close();
    }
    public String address;
    public int type;
    public String label;
}
