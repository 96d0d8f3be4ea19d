/*
 * Runs MainActivity through whole user flows. Each test seeds contact rows, starts the screen, and
 * checks the list, the messages and the rows left in the provider after clicks on the toggle,
 * sort, delete and menu items.
 */
package com.obvarel.duplicatecontact;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

public class MainActivityTest extends HostedTestBase {

    @Test
    public void scanListsContactsAndRevealsTheButtonsForDuplicates() throws IOException {
        MainActivity activity = startWithDuplicate();
        // Four rows make 3 contacts because Anna's two rows share id 1. Bea, who shares 111 with
        // Anna, is row 1 and the one duplicate counted.
        assertEquals(3, activity.adapter.getCount());
        assertEquals("Bea 111", rowText(activity, 1));
        assertEquals("Found 1 Duplicate Contacts", messageText());
        assertEquals(View.GONE, activity.progressView.getVisibility());
        assertEquals(View.VISIBLE, activity.resultView.getVisibility());
        assertEquals(View.VISIBLE, activity.actionButtons.getVisibility());
    }

    @Test
    public void closingTheScreenStopsTheLoadingDots() {
        // After the whole lifecycle and a second of looper time, nothing may be left scheduled, so
        // no repeating work outlives the destroyed screen.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void scanWithoutDuplicatesKeepsTheButtonsHidden() throws IOException {
        contacts("1|Anna" + LOCAL + "111", "2|Bea" + LOCAL + "222");
        MainActivity activity = startMain();
        assertEquals(View.VISIBLE, activity.resultView.getVisibility());
        assertEquals(View.GONE, activity.actionButtons.getVisibility());
        assertEquals("Found 0 Duplicate Contacts", messageText());
    }

    @Test
    public void scanFlagsContactsWhoseNumbersAnotherHoldsKeepingTheLowerId() throws IOException {
        // Nina (9) and Fred (5) count as sharing a number though one writes (045) 800-12 and the
        // other 04580012, while Hal's +39 333 1234567 is not matched with Ida's 3331234567. Gus
        // (7) shares 222 with Fred. Each shared number flags the higher ids, so Nina and Gus are
        // listed.
        contacts("9|Nina" + LOCAL + "(045) 800-12", "9|Nina" + LOCAL + "222", "5|Fred" + LOCAL + "04580012",
                "5|Fred" + LOCAL + "222", "7|Gus" + LOCAL + "222", "8|Hal" + LOCAL + "+39 333 1234567",
                "6|Ida" + LOCAL + "3331234567");
        MainActivity activity = startMain();
        ArrayList<String> duplicates = new ArrayList<String>();
        for (ContactItem contact : activity.contacts) {
            if (contact.isDuplicate()) {
                duplicates.add(contact.getDisplayName());
            }
        }
        // Seven rows give five contacts, since Nina's rows share an id and so do Fred's.
        assertEquals(5, activity.contacts.size());
        assertEquals(Arrays.asList("Nina", "Gus"), duplicates);
        assertEquals("Found 2 Duplicate Contacts", messageText());
    }

    @Test
    public void toggleShowsDuplicatesOnlyThenAll() throws IOException {
        MainActivity activity = startWithDuplicate();
        View toggle = activity.findViewById(R.id.toggleButton);
        toggle.performClick();
        // The first click leaves only Bea, now at row 0; the second click brings back all 3.
        assertEquals(1, activity.adapter.getCount());
        assertEquals("Bea 111", rowText(activity, 0));
        toggle.performClick();
        assertEquals(3, activity.adapter.getCount());
    }

    @Test
    public void sortShowsNumbersInNumberOrderThenNamesInNameOrder() throws IOException {
        // Bob (2) shares 111 with Zed (1) and Amy (3) shares 222, so they are the duplicates. In
        // number order the 2 rows lead with the number, 111 first, and the button then names the
        // other order.
        contacts("1|Zed" + LOCAL + "111", "1|Zed" + LOCAL + "222", "2|Bob" + LOCAL + "111", "3|Amy" + LOCAL + "222");
        MainActivity activity = startMain();
        Button sort = (Button) activity.findViewById(R.id.sortButton);
        sort.performClick();
        assertEquals(2, activity.adapter.getCount());
        assertEquals("111 Bob", rowText(activity, 0));
        assertEquals("Sort by name", sort.getText().toString());
        sort.performClick();
        assertEquals("Amy 222", rowText(activity, 0));
        assertEquals("Sort by number", sort.getText().toString());
    }

    @Test
    public void tappingAVisibleRowPreviewsItsContact() throws IOException {
        MainActivity activity = startWithDuplicate();
        // Carl is selected by hand, so the filtered list shows him at row 1, while index 1 of the
        // full list is Bea. The toast therefore proves that the click maps the visible row.
        activity.getContact(2).setSelected(true);
        activity.showDuplicates();
        shadowOf(activity.resultView).performItemClick(1);
        View preview = ShadowToast.getLatestToast().getView();
        assertEquals("Carl 333", ((TextView) preview.findViewById(R.id.texttoast)).getText().toString());
    }

    @Test
    public void rowsAreCheckedOneByOneOrAllAtOnce() throws IOException {
        MainActivity activity = startWithDuplicate();
        View row = activity.adapter.getView(1, null, activity.resultView);
        ((CheckBox) row.findViewById(R.id.checkTextView1)).performClick();
        assertEquals(Arrays.asList(1), activity.adapter.getCheckedPositions());
        shadowOf(activity).clickMenuItem(R.id.action_select_all);
        assertEquals(Arrays.asList(0, 1, 2), activity.adapter.getCheckedPositions());
        shadowOf(activity).clickMenuItem(R.id.action_select_none);
        assertTrue(activity.adapter.getCheckedPositions().isEmpty());
    }

    /**
     * Idling after the confirm lets the deletion's posted results, such as the final message,
     * arrive before the asserts.
     */
    private static void deleteChecked(MainActivity activity) {
        activity.findViewById(R.id.deleteButton).performClick();
        latestMessage().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void deleteSavesTheCheckedContactsToAVcardThenRemovesThem() throws IOException {
        // Anna gets a mobile phone (data2 2), a home email (1) and a work address (2), with the
        // street in data4 and the city in data7. The card shows them as CELL, HOME and WORK.
        contacts("1|Anna" + LOCAL + "111|2", "1|Anna|PHONE|com.android.localphone|email_v2|anna@example.com|1",
                "1|Anna|PHONE|com.android.localphone|postal-address_v2||2|Via Roma 1|Milano", "2|Bea" + LOCAL + "111|3");
        MainActivity activity = startMain();
        activity.getContact(0).setSelected(true);
        deleteChecked(activity);
        assertEquals(1, activity.adapter.getCount());
        assertEquals("Bea 111", rowText(activity, 0));
        // All of Anna's rows are gone, and only Bea's phone row is left.
        assertEquals(0, providerRows("contact_id = 1"));
        assertEquals(1, providerRows(null));
        // The message is the count and the backup path joined by these words, so the split yields
        // the file to read back.
        String[] message = messageText().split(" and saved them in ");
        assertEquals("Deleted 1 contacts", message[0]);
        assertEquals("BEGIN:VCARD\r\nVERSION:3.0\r\nN:Anna;;;;\r\nFN:Anna\r\nTEL;TYPE=CELL:111\r\n"
                + "EMAIL;TYPE=HOME:anna@example.com\r\nADR;TYPE=WORK:;;Via Roma 1;Milano;;;\r\nEND:VCARD\r\n",
                new String(Files.readAllBytes(new File(message[1]).toPath()), "UTF-8"));
    }

    @Test
    public void deleteWithoutBackupRemovesMoreThanOneBatch() throws IOException {
        String[] rows = new String[12];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (i + 1) + "|C" + i + LOCAL + "111";
        }
        contacts(rows);
        // With backup off, no card is written and the message ends after the count.
        storeSettings(false, null, false);
        MainActivity activity = startMain();
        shadowOf(activity).clickMenuItem(R.id.action_select_all);
        deleteChecked(activity);
        assertEquals(0, providerRows(null));
        assertEquals(0, activity.adapter.getCount());
        assertEquals("Deleted 12 contacts", messageText());
    }

    @Test
    public void failingBackupDeletesNothing() throws IOException {
        MainActivity activity = startWithDuplicate();
        // A plain file where the backup folder belongs stops mkdirs, so the backup cannot be
        // written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DuplicateContacts").createNewFile());
        activity.getContact(1).setSelected(true);
        deleteChecked(activity);
        // All 4 rows stay in the provider and in the list, a Warning dialog shows, and the
        // selection is kept.
        assertEquals(4, providerRows(null));
        assertEquals(3, activity.adapter.getCount());
        assertEquals("Warning", shadowOf(latestMessage()).getTitle().toString());
        assertFalse(activity.adapter.getCheckedPositions().isEmpty());
    }
}
