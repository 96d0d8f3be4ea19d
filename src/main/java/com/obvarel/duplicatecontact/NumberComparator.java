package com.obvarel.duplicatecontact;

import java.util.Comparator;

public final class NumberComparator implements Comparator {
    public final int compare(Object f1, Object f2) {
        ContactEntry p1 = (ContactEntry) f1;
        ContactEntry p2 = (ContactEntry) f2;
        // Compares as text, so "10" sorts before "9". A null number throws.
        return p1.getNumber().compareTo(p2.getNumber());
    }
}
