/*
 * Sets up each Robolectric test. Before it, AsyncTasks are made to run on the calling thread and a
 * ContactsProvider is registered under the contacts authority; after it, that provider is closed.
 * Subclasses seed rows with contacts, start MainActivity with startMain, and read rows, dialogs
 * and provider counts back through the static helpers.
 */
package com.obvarel.duplicatecontact;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.widget.TextView;

import com.android.providers.contacts.ContactsProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

/**
 * The host's part, as StartApp does it: the contacts provider stand-in, tasks run at once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostedTestBase {
    /**
     * Every row passed to contacts gives its cells in this order, and the tests end rows early.
     * For example, "1|Anna" + LOCAL + "111" is contact_id 1, display_name Anna, account PHONE of
     * type com.android.localphone, mimetype phone_v2 and data1 111.
     */
    private static final String COLUMNS =
            "contact_id|display_name|account_name|account_type|mimetype|data1|data2|data4|data7";
    /** Between a name and a number: a phone row of the device-local account. */
    static final String LOCAL = "|PHONE|com.android.localphone|phone_v2|";
    private ContactsProvider provider;

    @Before
    public void startHost() {
        // This must happen before any activity starts, so the scan task MainActivity launches
        // finishes within setup rather than on a background thread.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        provider = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    }

    @After
    public void stopHost() {
        provider.close();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Rows of COLUMNS, as StartApp reads them from a contacts file. */
    static void contacts(String... rows) throws IOException {
        // The header is added here, so callers pass data rows only.
        StartApp.fill(app().getContentResolver(),
                new BufferedReader(new StringReader(COLUMNS + "\n" + String.join("\n", rows))));
    }

    static int providerRows(String selection) {
        // selection is raw SQL such as contact_id = 1; null counts every Data row.
        Cursor cursor = app().getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, selection, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    static void storeSettings(boolean saveToSd, String account, boolean removePrefix) {
        // commit() writes synchronously, so call this before startMain for onCreate to read these
        // values.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("SAVESDCARD", saveToSd)
                .putString("PREFACCOUNTSAVE", account).putBoolean("REMOVEPREF", removePrefix).commit();
    }

    static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted to the main looper during setup, such as the UI-thread reveal, before
        // the activity is returned.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Anna holds 111 and 222, Bea only 111, Carl 333. */
    static MainActivity startWithDuplicate() throws IOException {
        // Anna's rows share contact_id 1, so she is one contact with two numbers. Bea, id 2,
        // shares 111 with her and is the one duplicate.
        contacts("1|Anna" + LOCAL + "111", "1|Anna" + LOCAL + "222", "2|Bea" + LOCAL + "111", "3|Carl" + LOCAL + "333");
        return startMain();
    }

    static String rowText(MainActivity activity, int position) {
        return ((TextView) activity.adapter.getView(position, null, activity.resultView)
                .findViewById(R.id.textView1)).getText().toString();
    }

    static AlertDialog latestMessage() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String messageText() {
        return shadowOf(latestMessage()).getMessage().toString();
    }
}
