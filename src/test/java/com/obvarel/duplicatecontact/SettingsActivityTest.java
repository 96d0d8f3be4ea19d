/*
 * Checks the settings screen against stored preferences and the next scan. OK writes SAVESDCARD,
 * REMOVEPREF and PREFACCOUNTSAVE to the default shared preferences, and the next MainActivity
 * start follows them. Cancel leaves the static SettingsActivity fields at their stored values. The
 * report link, menu items and back key start or close screens, and interstitial ads load only when
 * a network is present.
 */
package com.obvarel.duplicatecontact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import com.google.android.gms.ads.InterstitialAd;
import com.obvarel.duplicatecontact.helper.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

public class SettingsActivityTest extends HostedTestBase {

    /**
     * setup() runs create, start and resume, so the spinner and check boxes already show the
     * stored settings when a test clicks them.
     */
    private static SettingsActivity openSettings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void okStoresTheSettingsThatTheNextScanFollows() throws IOException {
        // The two Anna rows belong to account me of type com.google and differ only by the +39
        // prefix and the spaces. The third row takes its middle columns from LOCAL.
        contacts("1|Anna|me|com.google|phone_v2|+39 333 1234567", "2|Anna|me|com.google|phone_v2|3331234567",
                "3|Other" + LOCAL + "3331234567");
        startMain();
        SettingsActivity settings = openSettings();
        // One click turns off saving to the SD card, which is read back below as SAVESDCARD false.
        settings.findViewById(R.id.checkBox1).performClick();
        Spinner accounts = (Spinner) settings.findViewById(R.id.accountSpinner);
        // The search starts at position 1, leaving entry 0 out, and selects the entry whose
        // account name is me.
        for (int i = 1; i < accounts.getCount(); i++) {
            if ("me".equals(((AccountType) accounts.getItemAtPosition(i)).getName())) {
                accounts.setSelection(i);
            }
        }
        // This click turns on prefix removal, which is read back as REMOVEPREF true.
        settings.findViewById(R.id.checkBox2).performClick();
        settings.findViewById(R.id.okButton).performClick();
        assertTrue(settings.isFinishing());
        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(settings);
        assertFalse(stored.getBoolean("SAVESDCARD", true));
        assertTrue(stored.getBoolean("REMOVEPREF", false));
        // The preferred account is stored as its name, a plus sign, then its type.
        assertEquals("me+com.google", stored.getString("PREFACCOUNTSAVE", null));

        MainActivity next = startMain();
        // The next start reads what OK stored. With the +39 prefix removed, the two Anna numbers
        // match, so row 1 is flagged as a duplicate.
        assertEquals(2, next.adapter.getCount());
        assertTrue(next.getContact(1).isDuplicate());
    }

    @Test
    public void cancelKeepsTheStoredSettings() throws IOException {
        contacts("1|Anna|me|com.google|phone_v2|111");
        // Stores SD saving on, the preferred account me+com.google and prefix removal off before
        // any screen starts.
        storeSettings(true, "me+com.google", false);
        startMain();
        SettingsActivity settings = openSettings();
        Spinner accounts = (Spinner) settings.findViewById(R.id.accountSpinner);
        assertEquals("me", ((AccountType) accounts.getSelectedItem()).getName());
        // Every control is changed here, so that cancel has changes to discard.
        accounts.setSelection(0);
        settings.findViewById(R.id.checkBox1).performClick();
        settings.findViewById(R.id.checkBox2).performClick();
        settings.findViewById(R.id.cancelButton).performClick();
        assertTrue(settings.isFinishing());
        // After cancel, the static fields still hold the stored values despite the changes above.
        assertTrue(SettingsActivity.saveToSdCard);
        assertFalse(SettingsActivity.removePrefix);
        assertEquals("me+com.google", SettingsActivity.preferredAccount);
    }

    @Test
    public void reportLinkOpensTheReportScreen() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.report).performClick();
        assertEquals(ReportActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuSharesRatesAndGoesHome() {
        SettingsActivity settings = openSettings();
        // The share item starts a chooser, rate opens this app's market page, and home finishes
        // the screen.
        shadowOf(settings).clickMenuItem(R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(settings).getNextStartedActivity().getAction());
        shadowOf(settings).clickMenuItem(R.id.action_rate_share);
        assertEquals("market://details?id=com.obvarel.duplicatecontact",
                shadowOf(settings).getNextStartedActivity().getDataString());
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void noAdLoadsWithoutNetwork() {
        // Without an active network, secondaryInterstitial exists but is never loaded, and
        // interstitialAd is never created.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        MainActivity activity = startMain();
        assertFalse(((MyApp) activity.getApplication()).secondaryInterstitial.isLoaded());
        assertNull(((MyApp) openSettings().getApplication()).interstitialAd);
    }

    @Test
    public void backOnSettingsShowsTheLoadedAd() {
        // The interstitial class o used in these tests marks an ad loaded as soon as it is
        // requested, and closes it as soon as it is shown.
        SettingsActivity settings = openSettings();
        InterstitialAd ad = ((MyApp) settings.getApplication()).interstitialAd;
        assertTrue(ad.isLoaded());
        // Back shows the loaded ad, which clears its loaded flag, and the screen still finishes.
        settings.onBackPressed();
        assertFalse(ad.isLoaded());
        assertTrue(settings.isFinishing());
    }
}
