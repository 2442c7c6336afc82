// Stand-in for the Google Mobile Ads SDK (not served by any registry): an ad's width and height.
package com.google.android.gms.ads;

public final class AdSize {

    public static final int FULL_WIDTH = -1;

    public AdSize(int width, int height) {
    }
}
