/*
 * writeContact builds each card fully in memory and writes it in one call, as UTF-8 with CRLF line
 * ends. Emails and addresses are loaded into the contact first, so the card carries whatever
 * loadEmails and loadAddresses left there. phoneType and placeType turn ContactsContract type
 * codes into TYPE values, and escape guards the separators.
 */
package com.obvarel.duplicatecontact;

import android.content.Context;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes contacts as vCard 3.0 cards, one after another, in the form the system contacts importer
 * reads back.
 */
public final class VcardWriter {

	/**
	 * Loads the contact's emails and addresses, then appends one card with its name, phones, emails
	 * and addresses. Returns true once the card is written. written is the result of the previous
	 * call, false before the first contact.
	 */
	public static boolean writeContact(Context context, FileOutputStream fos, ContactItem contact,
			boolean written) throws IOException {
		EmailEntry.loadEmails(context, contact);
		PostalAddress.loadAddresses(context, contact);
		String name = escape(contact.getDisplayName());
		StringBuilder card = new StringBuilder("BEGIN:VCARD\r\nVERSION:3.0\r\n");
		// The whole name goes in the first of N's five fields, with the rest left empty, and FN
		// repeats it. For example, Anna gives N:Anna;;;; and FN:Anna.
		card.append("N:").append(name).append(";;;;\r\nFN:").append(name).append("\r\n");
		for (PhoneEntry phone : contact.getPhoneRecords()) {
			card.append("TEL;TYPE=").append(phoneType(phone.type)).append(':')
					.append(escape(phone.number)).append("\r\n");
		}
		for (EmailEntry email : contact.getEmails()) {
			card.append("EMAIL;TYPE=").append(placeType(email.type)).append(':')
					.append(escape(email.address)).append("\r\n");
		}
		for (PostalAddress address : contact.getAddresses()) {
			// Of ADR's seven fields, only the third and fourth, street and city, are filled. For
			// example, Via Roma 1 in Milano gives :;;Via Roma 1;Milano;;;.
			card.append("ADR;TYPE=").append(placeType(address.type)).append(":;;")
					.append(escape(address.street)).append(';').append(escape(address.city))
					.append(";;;\r\n");
		}
		card.append("END:VCARD\r\n");
		fos.write(card.toString().getBytes(StandardCharsets.UTF_8));
		return true;
	}

	private static String phoneType(int type) {
		switch (type) {
		case Phone.TYPE_HOME:
			return "HOME";
		case Phone.TYPE_MOBILE:
			return "CELL";
		case Phone.TYPE_WORK:
			return "WORK";
		// Custom, fax and every other code become VOICE.
		default:
			return "VOICE";
		}
	}

	/**
	 * Emails and postal addresses share the values 1 for home and 2 for work.
	 */
	private static String placeType(int type) {
		if (type == Email.TYPE_HOME) {
			return "HOME";
		}
		return type == Email.TYPE_WORK ? "WORK" : "OTHER";
	}

	private static String escape(String value) {
		// Backslash is replaced first so that the backslashes added for semicolon, comma and
		// newline are not doubled. For example, a;b becomes a\;b.
		return value.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,")
				.replace("\n", "\\n");
	}
}
