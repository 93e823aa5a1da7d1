/*
 * Binds to the activity's main looper, so the log, the toast and the isInit write always happen on
 * the UI thread, whichever thread sent the message.
 */
package com.branenor.petrunaway;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

/**
 * Takes the purchase SDK's init result (message 10000, its text in obj), shows it to the player
 * and lets poppet.DoPay place orders from then on.
 */
public class IAPHandler extends Handler {
	private poppet activity;

	public IAPHandler(poppet activity) {
		super(activity.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other message codes are dropped, and obj must be a String or the cast throws.
		if (msg.what == 10000) {
			Log.i("IAPHandler", (String) msg.obj);
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_LONG).show();
			activity.isInit = true;
		}
	}
}
