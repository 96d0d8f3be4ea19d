/*
 * Accepts readable directories, so browsing can descend into them, and readable files whose name
 * ends with the given extension in any letter case.
 */
package com.obvarel.duplicatecontact;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

public final class ExtensionFileFilter implements FileFilter {
    private final String extension;

    public ExtensionFileFilter(String ext) {
        // Locale.US keeps the lowercasing independent of the device language.
        extension = ext.toLowerCase(Locale.US);
    }

    public final boolean accept(File pathname) {
        return pathname.canRead() && (pathname.isDirectory() || (pathname.isFile() && pathname.getName().toLowerCase(Locale.US).endsWith(extension)));
    }
}
