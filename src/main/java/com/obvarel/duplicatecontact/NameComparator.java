/*
 * Orders ContactItems by the case-sensitive String order of their getSummary values, as used by
 * the adapter's name sort.
 */
package com.obvarel.duplicatecontact;

import java.util.Comparator;

public final class NameComparator implements Comparator {
    public final int compare(Object f1, Object f2) {
        ContactItem s1 = (ContactItem) f1;
        ContactItem s2 = (ContactItem) f2;
        return s1.getSummary().compareTo(s2.getSummary());
    }
}
