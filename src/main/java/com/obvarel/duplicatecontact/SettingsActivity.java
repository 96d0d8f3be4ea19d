/*
 * Shows and holds the app's settings: whether to back up contacts before deleting, whether to
 * strip number prefixes, and which account to scan. The values live in static fields that LoadTask
 * and ContactDeleteTask read directly, and savePreferences and loadPreferences copy them to and
 * from the default shared preferences. The screen also tries an interstitial ad when opened and on
 * back, and offers share and rate menu actions.
 */
package com.obvarel.duplicatecontact;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.obvarel.duplicatecontact.helper.AdsHelper;
import com.obvarel.duplicatecontact.helper.MyApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class SettingsActivity extends AppCompatActivity{
	private Toolbar toolbar = null;

	private AdsHelper adsHelper = null;

	 private MyApp app = null;

	
	/**
	 * Static, so the scan and delete tasks see the current values without a reference to this
	 * screen; a null preferredAccount lets every account through the scan.
	 */
	public static boolean saveToSdCard = true;
	public static String preferredAccount = null;
	public static boolean removePrefix = false;

	// Persists the current settings to the default shared preferences.
	static void savePreferences(SettingsActivity activity) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
		editor.putBoolean("SAVESDCARD", saveToSdCard);
		editor.putBoolean("REMOVEPREF", removePrefix);
		editor.putString("PREFACCOUNTSAVE", preferredAccount);
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	// Reads the stored settings back into the fields; a missing one takes the field's first value.
	static void loadPreferences(Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		saveToSdCard = preferences.getBoolean("SAVESDCARD", true);
		removePrefix = preferences.getBoolean("REMOVEPREF", false);
		preferredAccount = preferences.getString("PREFACCOUNTSAVE", null);
	}
	
	private void showInterstitialAd() {

		// The ad request and interstitial are kept on the application object and created once, so
		// they outlive this screen; a call loads the ad when it is neither loaded nor loading, and
		// shows it only once an earlier load has finished.
		if (adsHelper.shouldShowAds()) {

			if (app.adRequest == null) {
				AdRequest.Builder builder = new AdRequest.Builder();
				app.adRequest = (builder.build());

			}
			try {

				if (app.interstitialAd == null) {
					app.interstitialAd = new InterstitialAd(this);
					app.interstitialAd.setAdUnitId(getString(R.string.inter_ad));
				}
				
				if (app.interstitialAd != null
						&& (!app.interstitialAd.isLoaded() && !app.interstitialAd.isLoading())) {
		                    app.interstitialAd.loadAd(app.adRequest);
				}else if(app.interstitialAd.isLoaded()){
					app.interstitialAd.show();
				}
			} catch (Exception ex) {
			}
		}
	}
	
	
	@Override
	public void onBackPressed() {
	
		showInterstitialAd();
	
		// super.onBackPressed runs right after, whatever the ad call did.
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.settings);

		toolbar = (Toolbar)findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.app_name);
		setSupportActionBar(toolbar);
		
		 if (getSupportActionBar() != null) {
			 getSupportActionBar().setHomeButtonEnabled(true);
			 getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		 }

		adsHelper = new AdsHelper(this);
		app = (MyApp) getApplication();
		
		CheckBox savebox = (CheckBox) findViewById(R.id.checkBox1);
		
	
		// The check boxes start from the current static values.
		savebox.setChecked(saveToSdCard);
		SettingsCheckListener checkListener = new SettingsCheckListener(this);
		savebox.setOnClickListener(checkListener);
		((CheckBox) findViewById(R.id.checkBox2)).setChecked(removePrefix);
		
		// Buttons
		Button okButton = (Button) findViewById(R.id.okButton);
		OkClickListener okListener = new OkClickListener(this);
		okButton.setOnClickListener(okListener);

		Button cancelButton = (Button) findViewById(R.id.cancelButton);
		CancelClickListener cancelListener = new CancelClickListener(
				this);
		cancelButton.setOnClickListener(cancelListener);

		TextView reportView = (TextView) findViewById(R.id.report);
		ReportClickListener reportListener = new ReportClickListener(this);
		reportView.setOnClickListener(reportListener);

		// Settings account
		ArrayList<AccountType> accounts = new ArrayList<AccountType>();
		// First entry, built from the all_accounts string with no authenticator, so its type stays
		// null; it sits at index 0, the default selection.
		accounts.add(new AccountType(this, getString(R.string.all_accounts),
				null));
		int selected = 0;
		// Entries follow the map's value order; when one's key equals preferredAccount, its index,
		// the list size minus one just after adding, becomes the selection.
		for (AccountType account : MainActivity.accountTypes.values()) {
			accounts.add(account);
			if (preferredAccount != null) {
				if (preferredAccount.equals(AccountType.keyOf(account))) selected = accounts.size() - 1;
			}
		}
		AccountAdapter adapter = new AccountAdapter(this, accounts);
		Spinner accountSpinner = (Spinner) findViewById(R.id.accountSpinner);
		accountSpinner.setAdapter(adapter);
		accountSpinner.setSelection(selected);

		showInterstitialAd();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_settings, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Stays true for share and rate; home and unknown items report what the superclass
		// returns.
		boolean handled = true;
		switch (item.getItemId()) {
		case R.id.action_share:
			
			try {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT,
						"com.obvarel.duplicatecontact");
				sendIntent.putExtra(
						android.content.Intent.EXTRA_TEXT,
						"\nLet me recommend you this application\n\n"
								+ "https://play.google.com/store/apps/details?id=com.obvarel.duplicatecontact"
								+ " \n\n");

				// Sends a plain-text recommendation through a chooser; any exception while
				// starting it is ignored.
				startActivity(Intent.createChooser(sendIntent, "choose one"));
			} catch (Exception e) {
			}
			
			
			break;

		case android.R.id.home:
			 // Home goes through onBackPressed, so it also tries the ad before the screen closes.
			 onBackPressed();
			handled = super.onOptionsItemSelected(item);
			break;
			
		case R.id.action_rate_share:
			
			Uri uri = Uri.parse("market://details?id=com.obvarel.duplicatecontact");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// To count with Play market backstack, After pressing back button,
			// to taken back to our application, we need to add following flags to intent.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			try {
			    startActivity(intent);
			} catch (ActivityNotFoundException e) {
			    // With no app for the market scheme, the same page is opened as a web link
			    // instead.
			    startActivity(new Intent(Intent.ACTION_VIEW,
			            Uri.parse("http://play.google.com/store/apps/details?id=com.obvarel.duplicatecontact")));
			}
			
			break;
		default:
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}
	
	
}
