// Stand-in for the Fabric crash-reporting entry point (io.fabric.sdk.android.Fabric): starts no kit
// and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
