/*
 * Runs the duplicate-contact screen. onCreate loads settings, rebuilds the account table, wires
 * the toggle, sort and delete buttons and prepares the shared interstitial, and only then starts
 * the LoadTask scan. The list is replaced through setContacts and put on screen by showContacts.
 * After that, showAll, showDuplicates and refreshView change the adapter's selection and keep
 * duplicatesShown in step with it. The public static fields are shared by every instance and
 * outlive any one activity.
 */
package com.obvarel.duplicatecontact;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obvarel.duplicatecontact.helper.AdsHelper;
import com.obvarel.duplicatecontact.helper.MyApp;
import com.obvarel.duplicatecontact.helper.RatingDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

/**
 * The launcher: scans the contacts with LoadTask, lists them and deletes the checked ones.
 */
public class MainActivity extends Activity {

	/**
	 * Read by LoadTask in this order: contact id, display name, phone type, phone label, number,
	 * group key, account name, account type.
	 */
	public static final String[] phoneProjection = {ContactsContract.Data.CONTACT_ID,
			ContactsContract.Data.DISPLAY_NAME, Phone.TYPE, Phone.LABEL, Phone.NUMBER,
			ContactsContract.Data.LOOKUP_KEY, ContactsContract.RawContacts.ACCOUNT_NAME,
			ContactsContract.RawContacts.ACCOUNT_TYPE};
	/**
	 * Column lists for postal and email rows. VcardWriter puts type, street, city and address into
	 * ADR and EMAIL lines, while the email label is not written.
	 */
	public static final String[] addressProjection = {StructuredPostal.TYPE,
			StructuredPostal.STREET, StructuredPostal.CITY};
	public static final String[] emailProjection = {Email.TYPE, Email.ADDRESS, Email.LABEL};
	/**
	 * The device's accounts by AccountType.makeKey(name, type), the device-local PHONE account
	 * included. Built again at every start.
	 */
	public static HashMap<String, AccountType> accountTypes = new HashMap<String, AccountType>();
	public static String errorMessage = "";
	/**
	 * True while the list is in number order. Being static, it survives until the next onCreate.
	 */
	public static boolean sortedByNumber = false;

	ArrayList<ContactItem> contacts = new ArrayList<ContactItem>();
	ContactListAdapter adapter = null;
	LoadTask finder = null;
	/**
	 * Set to true only by showDuplicates and cleared by showAll and refreshView, so it tells which
	 * of the two views is current.
	 */
	boolean duplicatesShown = false;
	View progressView = null;
	ListView resultView = null;
	View actionButtons = null;
	private AdsHelper adsHelper = null;
	private MyApp app = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Settings and accounts are loaded before LoadTask is started at the end of onCreate, so a
		// scan that reads them sees this start's values.
		SettingsActivity.loadPreferences(this);
		loadAccountTypes();
		// The list starts in scan order showing names, as the sort button's first label says.
		sortedByNumber = false;

		progressView = findViewById(R.id.progress);
		resultView = (ListView) findViewById(R.id.list);
		actionButtons = findViewById(R.id.actionButtons);
		findViewById(R.id.toggleButton).setOnClickListener(new ToggleClickListener(this));
		Button sortButton = (Button) findViewById(R.id.sortButton);
		sortButton.setOnClickListener(new SortToggleListener(this, sortButton));
		findViewById(R.id.deleteButton).setOnClickListener(new DeleteClickListener(this));

		adsHelper = new AdsHelper(this);
		app = (MyApp) getApplication();
		// The interstitial lives on the application object, so it is made once and reused by later
		// MainActivity instances. Only the listener, which holds this activity, is set again on
		// each start.
		if (app.secondaryInterstitial == null) {
			app.secondaryInterstitial = new InterstitialAd(this);
			app.secondaryInterstitial.setAdUnitId(getString(R.string.inter_ad));
		}
		app.secondaryInterstitial.setAdListener(new AdClosedListener(this));
		// Not loaded yet, so this starts the load that the shown results may use.
		showInterstitial();

		finder = new LoadTask(this);
		finder.execute();
	}

	/**
	 * Clears the static map first so accounts removed since the last start drop out. Each device
	 * account is keyed by name and type and paired with its authenticator's description; the PHONE
	 * entry is added last, with no description.
	 */
	private void loadAccountTypes() {
		accountTypes.clear();
		AccountManager accountManager = AccountManager.get(this);
		AuthenticatorDescription[] descriptions = accountManager.getAuthenticatorTypes();
		for (Account account : accountManager.getAccounts()) {
			accountTypes.put(AccountType.makeKey(account.name, account.type), new AccountType(this,
					account.name, AccountType.findDescription(account.type, descriptions)));
		}
		AccountType phone = new AccountType(this, "PHONE", null);
		accountTypes.put(AccountType.keyOf(phone), phone);
	}

	public static String valueOrDefault(String value, String defaultValue) {
		return value == null ? defaultValue : value;
	}

	/**
	 * A new .vcf file in the backup folder of external storage, which is made when missing.
	 */
	public static String getBackupPath() {
		// If a plain file already has this name, mkdirs cannot make the folder and the returned
		// path lies under a file, so writing the backup there fails.
		File folder = new File(Environment.getExternalStorageDirectory(), "DuplicateContacts");
		folder.mkdirs();
		// The fixed-width stamp runs from year down to milliseconds, so backups made in the same
		// second still get different names and the names sort by time.
		String stamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
		return new File(folder, "contacts_" + stamp + ".vcf").getPath();
	}

	/**
	 * Both ends are included.
	 */
	public static int randomInt(int min, int max) {
		// Example: randomInt(3, 5) asks nextInt for 0 to 2 and returns 3, 4 or 5. A max below min
		// gives nextInt a bound of zero or less, which throws IllegalArgumentException.
		return min + new Random().nextInt(max - min + 1);
	}

	/**
	 * The user cannot cancel this dialog, so the caller keeps the returned dialog and must dismiss
	 * it.
	 */
	ProgressDialog showProgressDialog(String title, String message) {
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setCancelable(false);
		dialog.show();
		return dialog;
	}

	void setContacts(ArrayList<ContactItem> contacts) {
		this.contacts = contacts;
	}

	/**
	 * A new adapter is built over the current contacts, so checks made on an earlier adapter are
	 * dropped. The reveal goes through runOnUiThread, so the view changes run on the UI thread
	 * even when this is called from another thread.
	 */
	void showContacts() {
		adapter = new ContactListAdapter(this, contacts);
		resultView.setAdapter(adapter);
		resultView.setOnItemClickListener(new ItemPreviewListener(this));
		runOnUiThread(new ResultsRevealer(this));
		showInterstitial();
	}

	void showMessage(String title, String message) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	ContactListAdapter getContactList() {
		return adapter;
	}

	/**
	 * position indexes the full list, hidden contacts included.
	 */
	ContactItem getContact(int position) {
		return contacts.get(position);
	}

	/**
	 * Drops the deleted contacts, which are still checked. The list shows every contact again.
	 */
	void refreshView() {
		adapter.removeChecked();
		duplicatesShown = false;
	}

	void showAll() {
		adapter.clearSelection();
		duplicatesShown = false;
	}

	void showDuplicates() {
		adapter.invertSelection();
		duplicatesShown = true;
	}

	/**
	 * Shows the interstitial when it has loaded, else starts loading it; only while a network is
	 * up.
	 */
	void showInterstitial() {
		if (adsHelper.shouldShowAds()) {
			// The request is built once and kept on the application, so every later load reuses
			// it.
			if (app.adRequest == null) {
				app.adRequest = new AdRequest.Builder().build();
			}
			if (app.secondaryInterstitial.isLoaded()) {
				app.secondaryInterstitial.show();
			} else if (!app.secondaryInterstitial.isLoading()) {
				app.secondaryInterstitial.loadAd(app.adRequest);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_settings:
			startActivity(new Intent(this, SettingsActivity.class));
			return true;
		case R.id.action_recover:
			startActivity(new Intent(this, RecoverActivity.class));
			return true;
		case R.id.action_select_all:
			adapter.setAllChecked(true);
			return true;
		case R.id.action_select_none:
			adapter.setAllChecked(false);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed() {
		// The rate dialog's buttons finish the activity.
		RatingDialog.show(this);
	}
}
