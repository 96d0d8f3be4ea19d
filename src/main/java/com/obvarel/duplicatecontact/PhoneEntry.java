/*
 * Plain mutable holder with public fields. VcardWriter reads type and number for TEL lines and
 * never writes the label.
 */
package com.obvarel.duplicatecontact;

/**
 * One phone of a contact: its ContactsContract phone type, its custom label and its number.
 */
public final class PhoneEntry {
    public int type;
    public String label;
    public String number;

    public PhoneEntry(int type, String label, String number) {
        this.type = type;
        this.label = label;
        this.number = number;
    }
}
