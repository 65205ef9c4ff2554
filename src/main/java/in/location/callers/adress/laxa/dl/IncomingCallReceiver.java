/*
 * Handles phone state broadcasts, and only the ringing state with a known number goes further. A
 * fresh BlockList is loaded for each call, so numbers saved since the last call are seen; a
 * blocked number is ended through TelecomManager. showCallerInfo is shared with
 * OutgoingCallReceiver.
 */
package in.location.callers.adress.laxa.dl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.Toast;

/**
 * On a ringing call, ends it when the number is on the block list, else shows the number's
 * operator and state when the "inChecked" setting is on.
 */
public class IncomingCallReceiver extends BroadcastReceiver {
	// The "pos" setting's TOP, CENTER and BOTTOM.
	private static final int[] positions = { Gravity.TOP, Gravity.CENTER, Gravity.BOTTOM };

	@Override
	public void onReceive(Context context, Intent intent) {
		String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
		if (!TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))
				|| number == null) {
			return;
		}
		BlockList blockList = new BlockList(context);
		blockList.load();
		// A blocked number is ended and gets no toast. "inChecked" defaults to true, so other
		// numbers get the toast until the setting is turned off.
		if (blockList.contains(number)) {
			((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
		} else if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("inChecked", true)) {
			showCallerInfo(context, number);
		}
	}

	/**
	 * Shows an Indian number's operator and state, or "Number not found.", in a toast placed at the
	 * "pos" setting.
	 */
	static void showCallerInfo(final Context context, String number) {
		// The lookup always runs as India on the national number: "+91 98765 43210" becomes
		// "9876543210" and is looked up by the series "9876". A number of any other length gets
		// the unknown answer.
		new OperatorLookup(context).determineOperatorInfo(OperatorLookup.nationalNumber(number), "India",
				new IDetermineOperatorInfo() {
					@Override
					public void operatorInfoReceived(String[] operatorInfo) {
						String text = operatorInfo[1].equals("unknown") ? "Number not found."
								: operatorInfo[1] + ", " + operatorInfo[3];
						Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
						// "pos" must hold "0", "1" or "2", an index into positions; with no
						// setting it is "0", so the toast sits at the top, centred.
						int pos = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pos", "0"));
						toast.setGravity(positions[pos] | Gravity.CENTER_HORIZONTAL, 0, 0);
						toast.show();
					}
				});
	}
}
