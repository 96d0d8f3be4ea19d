/*
 * Adds no behavior: it passes the context up and inherits onClick from PencilLogoClickListener.
 */
package com.obvarel.duplicatecontact.helper;

import android.content.Context;

final class WaterLogoClickListener extends PencilLogoClickListener {

    WaterLogoClickListener(final Context context) {
        super(context);
    }
}
