/*
 * Holds a volatile reference that a() clears; b() calls a() on every h in set c, then empties c.
 */
package com.google.android.gms.ads;

import java.util.Iterator;
import java.util.Set;

public class h {
    private volatile Object b;
    private Set c;
    public Set a;

    public void a() {
        this.b = null;
    }

    public void b() {
        // c must be non-null and hold only h instances, or the cast below throws
        // ClassCastException.
        Iterator iterator = this.c.iterator();

        while(iterator.hasNext()) {
            h child = (h)iterator.next();
            child.a();
        }

        this.c.clear();
    }


}
