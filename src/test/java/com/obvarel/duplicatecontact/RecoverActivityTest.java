/*
 * Checks the backup browser. It creates two vCard files, a text file and a subfolder holding
 * another vCard next to the backup path, and opens RecoverActivity. It walks the list by clicking
 * rows, then checks that picking a file starts a vCard view intent on that file.
 */
package com.obvarel.duplicatecontact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecoverActivityTest extends HostedTestBase {

    /**
     * Renders each adapter row with a null convertView and reads its record text, so the names
     * come back in list order.
     */
    private static List<String> rows(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.record)).getText().toString());
        }
        return names;
    }

    @Test
    public void browsesBackupsAndHandsTheChosenOneToTheImporter() throws IOException {
        // The parent of the backup path is the folder RecoverActivity lists when it starts.
        File folder = new File(MainActivity.getBackupPath()).getParentFile();
        File old = new File(folder, "old");
        old.mkdir();
        for (File file : new File[] {new File(folder, "b.vcf"), new File(folder, "A.VCF"),
                new File(folder, "notes.txt"), new File(old, "c.vcf")}) {
            file.createNewFile();
        }
        RecoverActivity activity = Robolectric.buildActivity(RecoverActivity.class).setup().get();
        ListView list = activity.getListView();
        // notes.txt is left out, A.VCF with its upper-case ending is kept, the subfolder old is
        // listed, and ".." comes last.
        assertEquals(Arrays.asList("A.VCF", "b.vcf", "old", ".."), rows(list));
        // Row 2 is old, so this click enters the subfolder, which lists only c.vcf and "..".
        shadowOf(list).performItemClick(2);
        assertEquals(Arrays.asList("c.vcf", ".."), rows(list));
        // Row 1 is now "..", which goes back up to the folder listed first.
        shadowOf(list).performItemClick(1);
        assertEquals(Arrays.asList("A.VCF", "b.vcf", "old", ".."), rows(list));
        // Row 0 is A.VCF, and picking a file starts an ACTION_VIEW intent of type text/x-vcard on
        // its path rather than importing it here.
        shadowOf(list).performItemClick(0);
        Intent importer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, importer.getAction());
        assertEquals("text/x-vcard", importer.getType());
        assertEquals(new File(folder, "A.VCF").getPath(), importer.getData().getPath());
    }
}
