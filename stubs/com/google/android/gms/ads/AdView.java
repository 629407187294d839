// Stand-in for the ad SDK's banner view, which is not served here. It joins a layout like the real
// banner but never receives an ad, so it stays an empty view group that takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /**
     * The id is ignored here, while the SDK's AdView keeps it.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** No ad service answers here: nothing is loaded and the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
