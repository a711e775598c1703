// Stand-in for the AppCoins billing SDK's wallet helper (com.appcoins.sdk.billing.helpers.WalletUtils):
// does nothing; no wallet or purchase is ever found.
package com.appcoins.sdk.billing.helpers;

import android.content.Context;

public final class WalletUtils {
    public static void setContext(Context context) {
    }
}
