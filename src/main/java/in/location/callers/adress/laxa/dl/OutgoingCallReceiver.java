/*
 * On an outgoing call broadcast, shows the same caller info toast as an incoming call does,
 * through IncomingCallReceiver.showCallerInfo, unless the number is missing or "outChecked" is
 * off. That setting defaults to on, and the call is never ended here.
 */
package in.location.callers.adress.laxa.dl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

/**
 * On an outgoing call, shows the number's operator and state when the "outChecked" setting is on.
 */
public class OutgoingCallReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
		if (number != null && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("outChecked", true)) {
			IncomingCallReceiver.showCallerInfo(context, number);
		}
	}
}
