// Stand-in for AdMob (play-services-ads): no ad is ever served; every load reports "no fill".
// AdView is a real view (a FrameLayout that stays empty), usable from layouts.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        // No ad size or unit id is needed in this stub; the SDK throws without them.
        NoFill.report("AdView", request, adListener);
    }
}
