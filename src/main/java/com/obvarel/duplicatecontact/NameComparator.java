package com.obvarel.duplicatecontact;

import java.util.Comparator;

public final class NameComparator implements Comparator {
    public final int compare(Object f1, Object f2) {
        ContactEntry s1 = (ContactEntry) f1;
        ContactEntry s2 = (ContactEntry) f2;
        // Uses case-sensitive String order, so "Z" sorts before "a". A null name throws.
        return s1.getName().compareTo(s2.getName());
    }
}
