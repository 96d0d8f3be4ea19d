/*
 * Orders ContactItems by the case-sensitive String order of getShortTitle, so digit strings
 * compare character by character, e.g. "10" before "9".
 */
package com.obvarel.duplicatecontact;

import java.util.Comparator;

public final class NumberComparator implements Comparator {
    public final int compare(Object f1, Object f2) {
        ContactItem p1 = (ContactItem) f1;
        ContactItem p2 = (ContactItem) f2;
        return p1.getShortTitle().compareTo(p2.getShortTitle());
    }
}
