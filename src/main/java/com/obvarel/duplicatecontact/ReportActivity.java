/*
 * On start it fixes the log file path, builds the version and device text in static fields, and
 * then runs a LogEmailTask bound to this activity. The progress dialog gets a ReportCancelListener
 * bound here, and cancelReport stops the task with interruption allowed.
 */
package com.obvarel.duplicatecontact;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;

/**
 * Writes the device log to a file and offers to mail it with the app's and the device's details.
 */
public class ReportActivity extends Activity {

	static String logFilePath = null;
	static String logCommand = "logcat -d";
	static String reportDetails = "";

	private ProgressDialog progressDialog = null;
	private LogEmailTask logEmailTask = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logFilePath = new File(Environment.getExternalStorageDirectory(), "duplicatecontact_log.txt").getPath();
		String version = "";
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		reportDetails = "App version: " + version + "\nDevice: " + Build.MANUFACTURER + " "
				+ Build.MODEL + "\nAndroid: " + Build.VERSION.RELEASE + "\n";
		logEmailTask = new LogEmailTask(this, (byte) 0);
		logEmailTask.execute();
	}

	void showProgressDialog(String message) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(message);
		progressDialog.setOnCancelListener(new ReportCancelListener(this));
		progressDialog.show();
	}

	void dismissProgressDialog() {
		// Needs showProgressDialog to have run first; progressDialog is null until then.
		progressDialog.dismiss();
	}

	void cancelReport() {
		logEmailTask.cancel(true);
	}
}
