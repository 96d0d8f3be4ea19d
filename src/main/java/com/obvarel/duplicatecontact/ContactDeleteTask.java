/*
 * Deletes the contacts checked in the main list on a background thread, optionally writing them
 * all to a backup file first. The checked positions are taken when the task is built, onPreExecute
 * opens a progress dialog, deleteContacts saves and then deletes in batches while publishing
 * progress, and onPostExecute reports the count or the error text kept in
 * MainActivity.errorMessage. A failure while saving stops any deletion.
 */
package com.obvarel.duplicatecontact;

import android.app.ProgressDialog;
import android.content.ContentProviderOperation;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class ContactDeleteTask extends AsyncTask<Object, Object, Object> {

	private MainActivity activity = null;
	private boolean failed = false;
	private ArrayList<Integer> contacts = null;
	private int deletedCount = 0;
	private ProgressDialog progressDialog = null;
	private String savedPath = "";

	public ContactDeleteTask(MainActivity act) {
		activity = act;
		// Positions are captured now, so checks changed after construction do not affect this run.
		contacts = activity.getContactList()
				.getCheckedPositions();
	}

	@Override
	protected void onPreExecute() {
		failed = false;
		MainActivity.errorMessage = "";
		deletedCount = 0;
		progressDialog = activity.showProgressDialog(activity.getResources().
				getString(R.string.deleting) + "...",
				contacts.size() + " " + activity.getResources().getString(R.string.contacts));
	}
	
	@Override
	protected void onProgressUpdate(Object[] progress) {
		Integer[] prg = (Integer[]) progress;
		// Only two-value updates are applied: current progress first, then the maximum.
		if (prg.length == 2) {
			progressDialog.setProgress(prg[0]);
			progressDialog.setMax(prg[1]);
		}
	}
	
	@Override
	protected void onPostExecute(Object result) {
		// Any exception from dismissing the dialog is ignored so the result is still shown.
		try {
			progressDialog.dismiss();
		} catch (Exception e) {
		}
		if (failed == true) {
			activity.showMessage(activity.getResources().getString(R.string.warning),
					MainActivity.errorMessage);
		} else {
			activity.getContactList().clearSelection();
			activity.refreshView();
			String message = activity.getResources().getString(R.string.deleted) +
					" " + deletedCount + " " + activity.getResources().getString(R.string.contacts);
			// savedPath stays empty unless the backup step ran, so the path is only mentioned
			// after a backup.
			if (!"".equals(savedPath)) {
				message += " " + activity.getResources().getString(R.string.and_saved_in) + 
						" " + savedPath;
			}
			activity.showMessage(activity.getResources().getString(R.string.done), message);
		}
	}

	
	
	
	private Void deleteContacts() {
		if (contacts.size() != 0) {
			int batchSize = 10;
			// Integer division plus one: 25 contacts give 3 batches of 10, 10 and 5; 20 contacts
			// also give 3, the last holding no operations because of the bound check below.
			int batches = contacts.size() / batchSize + 1;
			if (SettingsActivity.saveToSdCard) {
				boolean saving = false;
				FileOutputStream fos = null;
				try {
					savedPath =	MainActivity.getBackupPath();
					fos = new FileOutputStream(savedPath, false);
					boolean cnt = false;
					for (int i = 0; i < contacts.size(); ++i){
						ContactItem contact = activity.getContact(contacts.get(i).intValue());
						cnt = VcardWriter.writeContact(activity, fos, contact, cnt);
						// The save phase fills the first half of the bar: with 10 contacts the
						// last save reports 9 / 2 = 4 of 10.
						this.publishProgress(new Integer[]{i / 2, contacts.size()});
						saving = true;
					}
					fos.close();
					
				} catch (Exception e) {
					failed = true;
					MainActivity.errorMessage = "Error saving " + savedPath + " " + e.getMessage() +
							" " + Arrays.toString(e.getStackTrace());
					saving = false;
					try {
						if (fos != null) fos.close();
					} catch (IOException ce) {
					}
				}
				if (!saving && !failed) {
					failed = true;
					MainActivity.errorMessage = "Error saving contact to delete";
				}
			}
			
			// Deletion only starts when the backup, if enabled, finished without error.
			if (!failed) {
				String selection = "contact_id = ?";
				String params[] = new String[1];
				for (int i = 0; i < batches; ++i) {
					try {
						ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
						for (int j = i * batchSize; j < (i + 1) * batchSize; ++j) {
							if (j < contacts.size()) {
								ContactItem delContact = activity.getContact(contacts.get(j).intValue());
								params[0] = String.valueOf(delContact.getId());
								ops.add(ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
										.withSelection(selection, params).build());
								// Counted as the operation is queued, before applyBatch runs, so
								// the count includes a batch that later throws.
								++deletedCount;
							}
						}
						activity.getContentResolver().applyBatch(
								ContactsContract.AUTHORITY, ops);
					} catch (Exception e) {
						// Only the first error message is kept; the remaining batches are still
						// attempted.
						if (!failed) {
							failed = true;
							MainActivity.errorMessage = activity.getResources()
									.getString(R.string.error_deleting) + " "
									+ e.getMessage() + " "
									+ Arrays.toString(e.getStackTrace());
						}
					}
					// Deletion fills the second half of the bar: with 10 contacts, 10 / 2 + 10 / 2
					// reaches 10 of 10.
					this.publishProgress(new Integer[]{contacts.size() / 2 + deletedCount / 2, contacts.size()});
				}
			}
		}
		return null;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return deleteContacts();
	}
	
}
