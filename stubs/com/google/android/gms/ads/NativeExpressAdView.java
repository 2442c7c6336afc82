// Stand-in for the Google Mobile Ads SDK (not served by any registry): an ad slot that never loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class NativeExpressAdView extends View {

    public NativeExpressAdView(Context context) {
        super(context);
    }
}
