// Stand-in for the Umeng game analytics SDK, which can't be had here: it logs what it is handed.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
    private static final String TAG = "UMGameAgent";

    public static void init(Context context) {
        Log.i(TAG, "init");
    }

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "debug " + debug);
    }

    public static void onProfileSignIn(String playerId) {
        Log.i(TAG, "sign in " + playerId);
    }

    public static void onProfileSignOff() {
        Log.i(TAG, "sign off");
    }

    public static void setPlayerLevel(int level) {
        Log.i(TAG, "level " + level);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "resume");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause");
    }
}
