// Stand-in for the TalkingData game analytics SDK, which can't be had here: it logs what it is handed.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TalkingDataGA {
    public static int sPlatformType;

    public static void init(Context context, String appId, String channel) {
        Log.i("TalkingDataGA", "init " + appId + " " + channel + " platform " + sPlatformType);
    }
}
