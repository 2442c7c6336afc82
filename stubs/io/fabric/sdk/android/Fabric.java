// Stand-in for Fabric (not served by any registry): starts no kit and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
