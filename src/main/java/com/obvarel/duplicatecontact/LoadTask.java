/*
 * Reads every phone row from the contacts provider in the background, groups the rows into one
 * ContactItem per id and marks which of them look like duplicates. Numbers are cleaned and indexed
 * to the ids holding them, then each contact's id lists are intersected to find the contacts
 * sharing all of its numbers. In each such group one contact with the most numbers is kept and the
 * rest are flagged duplicate, while every member is marked partial; onPostExecute hands the list
 * to the activity even after an error.
 */
package com.obvarel.duplicatecontact;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class LoadTask extends AsyncTask<Object, Object, Object> {

	private ArrayList<ContactItem> contacts = null;
	private MainActivity activity = null;
	private boolean failed = false;
	private ProgressDialog progressDialog = null;
	private int foundCount = 0;

	public LoadTask(MainActivity act) {
		activity = act;
	}

	@Override
	protected void onPreExecute() {
		failed = false;
		MainActivity.errorMessage = "";
		foundCount = 0;
		contacts = new ArrayList<ContactItem>();
		progressDialog = activity.showProgressDialog(
				activity.getResources().getString(R.string.loading)
				+ "...", activity.getResources().getString(R.string.contacts));
	}
	
	@Override
	protected void onProgressUpdate(Object[] progress) {
		Integer[] prg = (Integer[]) progress;
		if (prg.length == 2) {
			progressDialog.setProgress(prg[0]);
			progressDialog.setMax(prg[1]);
		}
	}
	
	@Override
	protected void onPostExecute(Object result) {
		try {
			progressDialog.dismiss();
		} catch (Exception e) {
		}
		activity.setContacts(this.contacts);
		activity.showContacts();
		if (failed) {
			activity.showMessage(activity.getResources().getString(R.string.warning),
					MainActivity.errorMessage);
		} else {
			activity.showMessage(activity.getResources().getString(R.string.notice),
					activity.getResources().getString(R.string.found) + 
					" " + foundCount + " " + activity.getResources().getString(R.string.app_name));
		}
	}

	
	
	
	private Void loadContacts() {
		HashMap<Long,ContactItem> idContactMap = new HashMap<Long, ContactItem>();
		HashMap<String,ArrayList<Long>> phoneIdMap = new HashMap<String,ArrayList<Long>>();
		HashSet<ArrayList<Long>> duplicateIdSet = new HashSet<ArrayList<Long>>();
		HashSet<Long> idSet = new HashSet<Long>();
		HashSet<Long> selectedIdSet = new HashSet<Long>();
		
		ContentResolver cr = activity.getContentResolver();
		// Only phone data rows are read, ordered by the projection column at index 2, the one read
		// below as the phone type.
		Cursor pc = cr.query(ContactsContract.Data.CONTENT_URI,
				MainActivity.phoneProjection,
				"mimetype = 'vnd.android.cursor.item/phone_v2'", null,
				MainActivity.phoneProjection[2]);
		if (pc.moveToFirst()) {
			int idIndex = pc.getColumnIndexOrThrow(MainActivity.phoneProjection[0]);
			int dnIndex = pc.getColumnIndexOrThrow(MainActivity.phoneProjection[1]);
			int ptIndex = pc.getColumnIndexOrThrow(MainActivity.phoneProjection[2]);
			int plIndex = pc.getColumnIndexOrThrow(MainActivity.phoneProjection[3]);
			int nrIndex = pc.getColumnIndexOrThrow(MainActivity.phoneProjection[4]);
			int giIndex = pc.getColumnIndexOrThrow(MainActivity.phoneProjection[5]);
			int anIndex = pc.getColumnIndexOrThrow(MainActivity.phoneProjection[6]);
			int atIndex = pc.getColumnIndexOrThrow(MainActivity.phoneProjection[7]);
			do {
				long id = pc.getLong(idIndex);
				String displayName = MainActivity.valueOrDefault(pc.getString(dnIndex), "");
				int phoneType = pc.getInt(ptIndex);
				String phoneLabel = MainActivity.valueOrDefault(pc.getString(plIndex), "");
				String phoneNumber = MainActivity.valueOrDefault(pc.getString(nrIndex), "");
				String groupId = MainActivity.valueOrDefault(pc.getString(giIndex), "");
				String accountName = MainActivity.valueOrDefault(pc.getString(anIndex), "");
				String accountType = MainActivity.valueOrDefault(pc.getString(atIndex), "");
				// Strips dashes, spaces and parentheses, so (555) 123-4567 becomes 5551234567.
				phoneNumber = phoneNumber.replaceAll("-", "").replaceAll(" ", "").replaceAll("\\(", "").replaceAll("\\)", "");
				if (SettingsActivity.removePrefix) {
					phoneNumber = PhoneHasher.normalize(phoneNumber);
				}
				// With a preferred account set, rows from other accounts are skipped entirely, so
				// they neither form contacts nor enter the number index.
				if (SettingsActivity.preferredAccount == null || 
						SettingsActivity.preferredAccount.equals(AccountType.makeKey(accountName, accountType))) {
					if (idContactMap.containsKey(id)) {
						try {
							ContactItem c = idContactMap.get(id);
							c.addPhone(phoneType, phoneLabel, phoneNumber);
						} catch (Exception e) {
							failed = true;
							MainActivity.errorMessage =  activity.getResources().getString(R.string.error) + " " + e + " " + Arrays.toString(e.getStackTrace());
						}
					} else {
						ContactItem c = new ContactItem(id, displayName, phoneType, phoneLabel, phoneNumber, groupId,
								MainActivity.accountTypes.get(AccountType.makeKey(accountName, accountType)));
						idContactMap.put(id, c);
						contacts.add(c);
					}
					// Each number maps to the distinct ids holding it, in first-seen order.
					if (phoneIdMap.containsKey(phoneNumber)) {
						boolean add = true;
						ArrayList<Long> ids = phoneIdMap.get(phoneNumber);
						if (ids.contains(id)) {
							add = false;
						}
						if (add)
							ids.add(id);
					} else {
						ArrayList<Long> ids = new ArrayList<Long>();
						ids.add(id);
						phoneIdMap.put(phoneNumber, ids);
					}
				}
				// Progress is distinct contacts so far against all rows, so the bar can stop short
				// of its maximum when contacts have several numbers.
				this.publishProgress(new Integer[]{contacts.size(), pc.getCount()});
			} while (pc.moveToNext());
		}
		pc.close();
		
	
		for (Map.Entry<Long, ContactItem> entry : idContactMap.entrySet()) {
			ArrayList<Long> csl = null;
			// csl ends as the ids holding every number of this contact, itself included: if A has
			// 111 and 222 and B has only 111, A gets just A while B gets A and B.
			for (String p : entry.getValue().getPhoneNumbers()) {
				if (null == csl) {
					csl = new ArrayList<Long>(phoneIdMap.get(p));
				} else{
					csl.retainAll(phoneIdMap.get(p).subList(0, phoneIdMap.get(p).size()));
				}
			}
			// A list holding only the contact itself means no other contact covers all of its
			// numbers.
			if (csl.size() > 1) {
				duplicateIdSet.add(csl);
			}
		}

		for (ArrayList<Long> s: duplicateIdSet) {
			Collections.sort(s);
			int basePhoneCount = 0;
			for (int i = 0; i < s.size(); ++i) {
				ContactItem rc = idContactMap.get(s.get(i));
				// basePhoneCount becomes the largest number count in the group, 2 in the example
				// above.
				if (rc.getPhoneNumbers().size() > basePhoneCount) {
					basePhoneCount = rc.getPhoneNumbers().size();
				}
			}
			for(int j = 0; j < s.size(); ++j) {
				selectedIdSet.add(s.get(j));
				ContactItem rc = idContactMap.get(s.get(j));
				// Ids are sorted, so the lowest id with the largest count is kept; setting the
				// count to MAX_VALUE stops any later member from matching, and the others go to
				// idSet, leaving B duplicate and A kept.
				if (rc.getPhoneNumbers().size() == basePhoneCount) {
					basePhoneCount = Integer.MAX_VALUE;
				} else {
					idSet.add(s.get(j));
				}
			}
		}
		
		for (int i = 0; i < contacts.size(); ++i) {
			ContactItem dc = contacts.get(i);
			if (idSet.contains(dc.getId())) {
				dc.setDuplicate(true);
				++foundCount;
			}
			// Every group member, kept ones included, is marked partial.
			if (selectedIdSet.contains(dc.getId())) {
				dc.markPartial(true);
			}
		}
		return null;
	}
	
	/**
	 * True once the scan has flagged at least one duplicate.
	 */
	public final boolean hasDuplicates() {
		return foundCount > 0;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadContacts();
	}
}
