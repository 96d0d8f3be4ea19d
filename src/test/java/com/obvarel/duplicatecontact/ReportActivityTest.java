/*
 * Checks the report screen. It gathers device details and a log file in a background task, starts
 * an intent that carries the mail in EXTRA_INTENT, and finishes. It also checks that cancelling
 * the progress dialog ends the screen without starting anything.
 */
package com.obvarel.duplicatecontact;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

public class ReportActivityTest extends HostedTestBase {

    @Test
    public void reportMailsTheLogFileWithTheDetailsAndCloses() {
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // Runs the work that setup queued on the main looper, so the report's result is delivered
        // before the started intent is read.
        shadowOf(getMainLooper()).idle();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Report errors", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Android: " + Build.VERSION.RELEASE));
        // logFilePath is static. The file must exist and be attached in EXTRA_STREAM as a file
        // URI.
        File log = new File(ReportActivity.logFilePath);
        assertTrue(log.exists());
        assertEquals(Uri.fromFile(log), mail.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingTheProgressStopsTheReport() {
        // A paused executor holds the AsyncTask's background work until runAll, so the dialog can
        // be cancelled before the task has run.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        ShadowDialog.getLatestDialog().cancel();
        // The work runs only after the cancel, so this shows that a cancelled report still
        // finishes the activity and starts no mail.
        background.runAll();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Null means that no intent at all was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
