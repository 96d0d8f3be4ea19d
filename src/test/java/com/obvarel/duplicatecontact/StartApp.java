/*
 * Runs as a command-line program. main picks the contacts file, turns off Robolectric's
 * preinstrumented jars and runs start through JUnitCore, then prints each failure's trace and
 * exits 0 or 1. start registers the contacts provider, fills it and the account manager through
 * fill, and runs AsyncTasks inline. It then prints the title, each result row with its check mark,
 * the latest alert, and the action buttons when they are visible.
 */
package com.obvarel.duplicatecontact;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.providers.contacts.ContactsProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Starts the app in Robolectric, its host here: the device's part is the contacts provider
 * stand-in, filled from a contacts file (stubs/contacts.txt, or the one given), and the accounts
 * that its rows name. It starts MainActivity and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Static, so main can set it before JUnitCore creates the test instance. A relative path
     * resolves against the working directory.
     */
    private static String contactsFile = "stubs/contacts.txt";

    public static void main(String[] args) {
        if (args.length > 0) {
            contactsFile = args[0];
        }
        // Set before the runner starts, because Robolectric reads this property when it sets up
        // the Android classes.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Running the class through JUnitCore lets the @RunWith Robolectric runner build the
        // Android environment around start.
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // An exit status of 1 on any failure lets a calling script detect a failed start.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Inserts one data row a line; the first line names the columns, and mimetypes are given
     * without their "vnd.android.cursor.item/" prefix. Each account that a row names is added to
     * the device, PHONE aside.
     */
    static void fill(ContentResolver resolver, BufferedReader in) throws IOException {
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        // The header must be present: with an empty file, readLine returns null and split throws a
        // NullPointerException.
        String[] columns = in.readLine().split("\\|");
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] values = line.split("\\|");
            ContentValues row = new ContentValues();
            // Empty fields are skipped, so those columns stay null, and split drops trailing empty
            // fields. A line with more fields than the header throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < values.length; i++) {
                if (!values[i].isEmpty()) {
                    row.put(columns[i], values[i]);
                }
            }
            // The short form is expanded, so phone_v2 becomes vnd.android.cursor.item/phone_v2.
            row.put("mimetype", "vnd.android.cursor.item/" + row.getAsString("mimetype"));
            resolver.insert(ContactsContract.Data.CONTENT_URI, row);
            String type = row.getAsString("account_type");
            // Every row that is not PHONE adds its authenticator and account again, with no check
            // for ones already added.
            if (!"PHONE".equals(row.getAsString("account_name"))) {
                shadowOf(accounts).addAuthenticator(new AuthenticatorDescription(type, "com.obvarel.duplicatecontact", 0, 0, 0, 0));
                shadowOf(accounts).addAccount(new Account(row.getAsString("account_name"), type));
            }
        }
    }

    @Test
    public void start() throws IOException {
        // Registers the provider under the contacts authority, so both these inserts and the app's
        // queries reach its table.
        ContactsProvider provider = Robolectric.setupContentProvider(ContactsProvider.class,
                ContactsContract.AUTHORITY);
        fill(RuntimeEnvironment.getApplication().getContentResolver(),
                new BufferedReader(new FileReader(contactsFile)));
        // AsyncTasks then run on the calling thread, so the scan completes within setup and the
        // idle below.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the work queued on the main looper before the screen is read.
        shadowOf(getMainLooper()).idle();

        System.out.println("== " + activity.getTitle());
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            // Renders each row fresh with a null convertView to read its check box and text.
            View row = activity.adapter.getView(i, null, activity.resultView);
            boolean checked = ((CheckBox) row.findViewById(R.id.checkTextView1)).isChecked();
            System.out.println((checked ? "[x] " : "[ ] ")
                    + ((TextView) row.findViewById(R.id.textView1)).getText());
        }
        // Needs the start to have shown an alert dialog; the latest one is printed as its title
        // and message.
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("-- " + shadowOf(notice).getTitle() + ": " + shadowOf(notice).getMessage());
        ViewGroup buttons = (ViewGroup) activity.actionButtons;
        // Buttons are printed only while the actionButtons group is visible, and every child is
        // cast to Button.
        for (int i = 0; buttons.getVisibility() == View.VISIBLE && i < buttons.getChildCount(); i++) {
            System.out.println("(" + ((Button) buttons.getChildAt(i)).getText() + ")");
        }
        provider.close();
    }
}
