/*
 * Holds one contact gathered by the scan: its id, name, group key and account, its phone numbers
 * keyed by number, e-mails and postal addresses added later, and the flags the scan and the list
 * set on it. The phone map lets each number appear once per contact, and the display helpers build
 * short text from it.
 */
package com.obvarel.duplicatecontact;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ContactItem {

	private long				id				= 0L;
	private String				displayName		= "";
	private boolean				selected		= false;
	private String				groupKey		= "";
	private boolean				duplicate		= false;
	private boolean				partial			= false;
	private boolean				hidden			= false;
	private AccountType account = null;
	/**
	 * Keyed by the cleaned number, so a later entry with the same number keeps the first entry's
	 * type and label.
	 */
	private HashMap<String, PhoneEntry>	phones			= new HashMap<String, PhoneEntry>();
	private ArrayList<EmailEntry>			emails			= new ArrayList<EmailEntry>();
	private ArrayList<PostalAddress>		addresses		= new ArrayList<PostalAddress>();

	public ContactItem(long aId, String aName, int type, String phoneLabel, String number, String gid, AccountType accType) {
		id = aId;
		displayName = aName;
		// The first number is stored without a duplicate check, so every item starts with exactly
		// one phone entry.
		phones.put(number, new PhoneEntry(type, phoneLabel, number));
		duplicate = false;
		selected = false;
		partial = false;
		groupKey = gid;
		account = accType;
	}
	
	public final long getId() {
		return id;
	}
	public final void addPhone(int type, String label, String number) {
		if (!phones.containsKey(number)) {
			phones.put(number, new PhoneEntry(type, label, number));
		}
	}
	public final void addAddress(PostalAddress pa) {
		addresses.add(pa);
	}
	public final void addEmail(EmailEntry ee) {
		emails.add(ee);
	}
	
	public final void setSelected(boolean aSelected) {
		selected = aSelected;
	}
	public final String getDisplayName() {
		return displayName;
	}
	public final void markPartial(boolean aPartial) {
		partial = aPartial;
	}
	public final String getGroupKey() {
		return groupKey;
	}
	public final void setDuplicate(boolean aDuplicate) {
		duplicate = aDuplicate;
	}
	/**
	 * Name plus the first number the map yields, with an ellipsis when there are more, for example
	 * Ann 111...; the order follows the hash map, not insertion.
	 */
	public final String getSummary() {
		String result = displayName;
		Iterator<String> iter = phones.keySet().iterator();
		if (iter.hasNext()) {
			result += " " + iter.next();
			if (phones.size() > 1) {
				result += "...";
			}
		}
		return result;
	}
	
	/**
	 * Lists every number after the name with commas between them, for example Ann 111, 222.
	 */
	public final String getFullDisplay() {
		String result =  displayName;
		int count = 0;
		for (String e : phones.keySet()) {
			count++;
			result += " " + e + (count < phones.size() ? "," : "");
		}
		return result;
	}
	/**
	 * Number first, then name: 111... Ann with several numbers, 111 Ann with one.
	 */
	public final String getShortTitle() {
		String result = "";
		Iterator<String> iter = phones.keySet().iterator();
		if (iter.hasNext()) {
			result += iter.next();
			if (phones.size() > 1) {
				result += "... ";
			} else {
				result += " ";
			}
		}
		result += displayName;
		return result;
	}
	/**
	 * Returns the map's live key view rather than a copy; the scan reads it to intersect and count
	 * numbers.
	 */
	public final Set<String> getPhoneNumbers() {
		return phones.keySet();
	}
	public final Collection<PhoneEntry> getPhoneRecords() {
		return phones.values();
	}
	public final ArrayList<EmailEntry> getEmails() {
		return emails;
	}
	public final ArrayList<PostalAddress> getAddresses() {
		return addresses;
	}
	
	public final AccountType getAccount() {
		return account;
	}
	
	public final boolean isSelected() {
		return selected;
	}
	public final boolean isPartial() {
		return partial;
	}
	public final boolean isDuplicate() {
		return duplicate;
	}
	public final boolean isHidden() {
		return hidden;
	}
	public final void setHidden(boolean aHidden) {
		hidden = aHidden;
	}
	
	
	
}
