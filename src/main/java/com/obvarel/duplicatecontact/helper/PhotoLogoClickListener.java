/*
 * Adds no behavior: it passes the context up and inherits onClick from PencilLogoClickListener.
 */
package com.obvarel.duplicatecontact.helper;

import android.content.Context;

final class PhotoLogoClickListener extends PencilLogoClickListener {

    PhotoLogoClickListener(final Context context) {
        super(context);
    }
}
