// Stand-in for the AppCoins proof-of-attention launcher (com.appcoins.util): does nothing; no
// service is started and nothing is paid.
package com.appcoins;

import android.app.Application;
import android.content.Context;

public final class util {
    public static void startPOA(Application application, Context context) {
    }
}
