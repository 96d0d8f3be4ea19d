/*
 * Orders plain files before directories, and entries of the same kind by name ignoring case.
 */
package com.obvarel.duplicatecontact;

import java.io.File;
import java.util.Comparator;

final class FileComparator implements Comparator {
    FileComparator(RecoverActivity recoverActivity) {
    }

    public final int compare(Object file1, Object file2) {
        File f1 = (File) file1;
        File f2 = (File) file2;
        // A directory compared with a plain file returns 1, so directories sort after files; the
        // final branch returns -1 for the reverse pair.
        if (f1.isDirectory() && !f2.isDirectory()) {
            return 1;
        } else if (f1.isDirectory() || !f2.isDirectory()) {
            return f1.getName().compareToIgnoreCase(f2.getName());
        } else {
            return -1;
        }
    }
}
