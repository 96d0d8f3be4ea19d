/*
 * Starts in the backup folder and lets the user walk the file tree. showFolder sets the files
 * array and the adapter together, so a clicked position indexes the array last shown. Clicking a
 * folder, the parent row included, lists that folder instead.
 */
package com.obvarel.duplicatecontact;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

/**
 * Browses folders for .vcf backups and hands the chosen one to the system's contacts importer.
 */
public class RecoverActivity extends ListActivity {

	private FileListAdapter adapter = null;
	private File[] files = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new FileListAdapter(this);
		setListAdapter(adapter);
		// Only the parent of the backup path is used; getBackupPath also makes that folder when it
		// is missing.
		showFolder(new File(MainActivity.getBackupPath()).getParentFile());
	}

	/**
	 * Lists the folder's .vcf files, then its folders; when it has a parent, the last row is ".."
	 * and holds that parent.
	 */
	private void showFolder(File folder) {
		File[] found = folder.listFiles(new ExtensionFileFilter(".vcf"));
		// listFiles returns null when the path is not a readable folder; an empty array then
		// leaves only the parent row.
		if (found == null) {
			found = new File[0];
		}
		Arrays.sort(found, new FileComparator(this));
		File parent = folder.getParentFile();
		// Example: 3 matches under a parent give a 4-slot copy with the parent at index 3. At the
		// filesystem root the array is used as found.
		files = parent == null ? found : Arrays.copyOf(found, found.length + 1);
		if (parent != null) {
			files[found.length] = parent;
		}
		adapter.setFiles(files, parent != null);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		File chosen = files[position];
		if (chosen.isDirectory()) {
			showFolder(chosen);
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(chosen), "text/x-vcard");
			startActivity(intent);
		}
	}
}
