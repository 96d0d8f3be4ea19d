/*
 * Feeds a file browser list from an array set by setFiles, drawing each row with an icon, a name
 * and either an element count for directories or a readable size for files. When setFiles is told
 * to show a parent, the array's last slot is drawn as a ".." row instead of its own file. getCount
 * returns 0 until setFiles has been called.
 */
package com.obvarel.duplicatecontact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

public final class FileListAdapter extends BaseAdapter {
    private final Context context;
    private File[] files;

    public FileListAdapter(Context ctx) {
        context = ctx;
    }

    public final void setFiles(File[] data, boolean showParent) {
        // The array is cloned, so later changes to the caller's array do not alter the rows.
        files = data.clone();
        this.showParent = showParent;
    }

    public final int getCount() {
        return files == null ? 0 : files.length;
    }

    public final Object getItem(int position) {
        return files[position];
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.filerow, null);
        }

        ImageView image = (ImageView)v.findViewById(R.id.name);
        TextView fileName = (TextView)v.findViewById(R.id.record);
        TextView fileSize = (TextView)v.findViewById(R.id.attribute);
        String size;
        int elementCount = 0;
        // the last row is the ".." entry when a parent folder is shown
        if(position == files.length - 1 && showParent) {
            image.setImageResource(R.drawable.folder);
            fileName.setText("..");
            // The ".." row always shows 0 elements without listing the parent.
            fileSize.setText("0 " + context.getString(R.string.elements));
        } else {
            currentFile = files[position];
            if(currentFile.isDirectory()) {
                // listFiles returns null for unreadable directories or on I/O errors, which shows
                // as 0 elements.
                File[] list = currentFile.listFiles();
                if(list != null)
                    elementCount = list.length;
                image.setImageResource(R.drawable.folder);
                size = elementCount + " " + context.getString(R.string.elements);
            } else {
                image.setImageResource(R.drawable.file);
                long length = currentFile.length();
                // Sizes use binary steps: 1536 bytes gives 1536 / 1024 = 1.50 KB, and 3145728
                // bytes gives 3.00 MB; the default locale picks the decimal separator.
                if(length < 1024L) {
                    size = length + " B";
                } else {
                    if(length < 1048576L) {
                        size = String.format(Locale.getDefault(), "%.2f KB", (float)length / 1024.0f);
                    } else {
                        if(length < 1073741824L)
                            size = String.format(Locale.getDefault(), "%.2f MB", (float)length / 1024.0f / 1024.0f);
                        else
                            size = String.format(Locale.getDefault(), "%.2f GB", (float)length / 1024.0f / 1024.0f / 1024.0f);
                    }
                }
            }
            fileSize.setText(size);
            fileName.setText(currentFile.getName());
        }
        return v;
    }

    private File currentFile;
    private boolean showParent;
}
