/*
 * Loads the postal addresses of one contact from the contacts provider and appends each as a type,
 * street and city record to that ContactItem.
 */
package com.obvarel.duplicatecontact;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

public final class PostalAddress {
	public String street;
	public String city;
	public int type;
	
	private PostalAddress(int aType, String aStreet, String aCity) {
		type = aType;
		street = aStreet;
		city = aCity;
	}
	
	public static void loadAddresses(Context context, ContactItem contactItem) {
		long id = contactItem.getId();
		ContentResolver cr = context.getContentResolver();
		// Rows are matched by the contact's numeric id and the postal address mime type; the first
		// three projection columns are read as type, street and city.
		Cursor ac = cr.query(ContactsContract.Data.CONTENT_URI,
				MainActivity.addressProjection,
				"contact_id = " + id
						+ " AND mimetype = 'vnd.android.cursor.item/postal-address_v2'", null,
				null);
		if (ac.moveToFirst()) {
			int typeIndex = ac.getColumnIndexOrThrow(MainActivity.addressProjection[0]);
			int streetIndex = ac.getColumnIndexOrThrow(MainActivity.addressProjection[1]);
			int cityIndex = ac.getColumnIndexOrThrow(MainActivity.addressProjection[2]);
			do {
				int aType = ac.getInt(typeIndex);
				String aStreet = MainActivity.valueOrDefault(ac.getString(streetIndex), "");
				String aCity = MainActivity.valueOrDefault(ac.getString(cityIndex), "");
				PostalAddress postalAddress = new PostalAddress(aType, aStreet, aCity);
				// Appends without clearing, so calling this twice for one item lists each address
				// twice.
				contactItem.addAddress(postalAddress);
			} while (ac.moveToNext());
		}
		ac.close();
	}
	
	
}
