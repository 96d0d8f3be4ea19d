/*
 * Writes the output of activity.logCommand to a file and then offers it by email. onPreExecute
 * shows a progress dialog, doInBackground copies the command's output line by line into
 * ReportActivity.logFilePath, and onPostExecute builds a send intent with the report details and
 * that file attached, then dismisses the dialog and finishes the activity. The post step runs
 * whether or not the dump succeeded.
 */
package com.obvarel.duplicatecontact;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

final class LogEmailTask extends AsyncTask {
    private ReportActivity activity;

    private LogEmailTask(ReportActivity a) {
        super();
        activity = a;
    }

    private Void dumpLog() {
        FileOutputStream fos;
        try {
            // If the file cannot be opened, the command is never run and null is returned; the
            // email step still attaches the same path.
            fos = new FileOutputStream(ReportActivity.logFilePath);
        } catch(FileNotFoundException fe1) {
            fe1.printStackTrace();
            Log.i("ContactsDupActivity", "Errore saving Log " + fe1.getMessage());
            return null;
        }

        Process processo = null;
        BufferedReader lettore = null;
        try {
            processo = Runtime.getRuntime().exec(activity.logCommand);
            lettore = new BufferedReader(new InputStreamReader(processo.getInputStream()));
            while (true) {
                // readLine returns null at the end of the output, which ends the loop; each line
                // is written with CRLF using the platform default charset.
                String linea = lettore.readLine();
                if (linea != null) {
                    fos.write((linea + "\r\n").getBytes());
                }
                else
                    break;
            }
            lettore.close();
            fos.close();
        } catch(IOException e) {
            // Errors are logged and what was opened is closed. The task still returns null, so the
            // email step runs.
            e.printStackTrace();
            Log.i("ContactsDupActivity", "Errore saving Log " + e.getMessage());
            try {
                if (lettore != null) lettore.close();
                fos.close();
            } catch(IOException ce) {
            }
            if (processo != null) processo.destroy();
        }

        return null;
    }

    /**
     * Package-visible constructor; the byte argument is ignored and construction goes to the
     * private one.
     */
    LogEmailTask(ReportActivity a, byte b) {
        this(a);
    }
    protected final Object doInBackground(Object[] params) {
        return dumpLog();
    }

    protected final void onPostExecute(Object result) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@reports.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.report_errors));
        emailIntent.putExtra(Intent.EXTRA_TEXT, activity.reportDetails.toString());
        emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ReportActivity.logFilePath)));
        // The message/rfc822 type narrows the chooser to apps that handle email.
        emailIntent.setType("message/rfc822");
        activity.startActivity(Intent.createChooser(emailIntent, "eMail"));
        activity.dismissProgressDialog();
        activity.finish();
    }

    protected final void onPreExecute() {
        activity.showProgressDialog(activity.getString(R.string.loading));
    }
}
