/*
 * Shortens a number, by length alone, to at most its last 10 characters. Nothing is stripped, so
 * spaces or dashes left in the input count toward the 10 and change the result.
 */
package com.obvarel.duplicatecontact;

public final class PhoneHasher {
    private static final int NATIONAL_LENGTH = 10;

    /**
     * Drops the international or trunk prefix by keeping the last 10 characters, so
     * "+393331234567", "00393331234567" and "3331234567" compare equal. Shorter numbers stay as
     * they are.
     */
    public static String normalize(String number) {
        if (number.length() > NATIONAL_LENGTH) {
            return number.substring(number.length() - NATIONAL_LENGTH);
        }
        return number;
    }
}
