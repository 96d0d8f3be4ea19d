/*
 * Reacts to a closed ad by sometimes showing another one: when MainActivity.randomInt(1,2) returns
 * 1, the held activity's showInterstitial runs.
 */
package com.obvarel.duplicatecontact;

import com.google.android.gms.ads.AdListener;

final class AdClosedListener extends AdListener {
    private MainActivity activity;

    AdClosedListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onAdClosed() {
        super.onAdClosed();
        if(1 == MainActivity.randomInt(1,2)) activity.showInterstitial();
    }
}
