/*
 * Builds a list of recent calls from the device call log and offers call, message and block
 * actions on a chosen row. onCreate sets the layout, ads, preferences, the block list and the list
 * view, then starts a LoadCallLogsTask with this activity. loadCallLogs reads the CallLog provider
 * newest first and derives a dialling prefix from each number. It asks OperatorLookup for the
 * operator and region and appends one HashMap per call to the static callLogList. The context menu
 * reads the row at the static selectedPosition from that list, and onCreate must set context
 * before the lookup runs.
 */
package in.location.callers.adress.laxa.dl;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.InputStream;
import java.sql.Date;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressLint("NewApi")
public class Foto_Recent_CallActivity extends ActionBarActivity {
	Boolean loadFailed = false;
	Boolean callFailed = false;
	List operatorResults;
	private static final String NUMBER_KEY="no";
	OperatorLookup operatorLookup;
	Boolean operatorFound = true;
	private static final String DATE_KEY="date";
	private static final String STATE_KEY="state";
	private static final String OPERATOR_KEY="operator";
	private static final String DURATION_KEY="duration";
	private static final String PHONE_KEY="phno"; 
	private static final String CALL_TYPE_KEY="calltype"; 
	private static final String ICON_KEY="icon"; 
	private static final String PATH_KEY="path"; 
	/**
	 * Static, so it is shared by every instance; each entry is a HashMap keyed by the *_KEY
	 * constants, and loadCallLogs only appends to it.
	 */
	static ArrayList callLogList = new ArrayList<HashMap<String, Object>>();
	ProgressDialog progressDialog;
	LayoutInflater inflater;
	private android.support.v7.widget.Toolbar toolbarView;
	TextView infoView;
	InterstitialAd fullScreenAd;
	private StartAppAd startAppAd = new StartAppAd(this);
	Intent intent;
	int count;

	ListView callLogListView;
	int lookupAttempts = 0;

	/**
	 * Splits milliseconds into hours (mod 24), minutes and seconds without zero padding. For
	 * example, 3725000 ms gives 1:2:5 and 65000 ms gives 00:1:5, while anything under one second
	 * returns 00:00:00.
	 */
	private String formatDuration(long millis) {
		int seconds = (int) (millis / 1000) % 60;
		int minutes = (int) ((millis / (1000 * 60)) % 60);
		int hours = (int) ((millis / (1000 * 60 * 60)) % 24);
		String duration;
		if (hours >= 1) {
			duration = hours + ":" + minutes + ":" + seconds;
		} else if (minutes >= 1) {
			duration = "00:" + minutes + ":" + seconds;
		} else if (seconds < 1) {
			duration = "00:00:00";
		} else
			duration = "00:00:" + seconds;
		return duration;
	}

	/**
	 * Requests the banner in the current layout, so setContentView must run first;
	 * RecentCallAdListener receives the interstitial's events.
	 */
	private void loadAds() {
		((AdView) findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());
		fullScreenAd = new InterstitialAd(this);
		fullScreenAd.setAdUnitId(getString(R.string.google_full_id));
		fullScreenAd.setAdListener(new RecentCallAdListener(this));
		fullScreenAd.loadAd(new AdRequest.Builder().build());

	}

	final void loadCallLogs() {

		// Indexed by the switch below: 0 incoming, 1 missed, 2 outgoing.
		final Integer[] callIcons = { R.drawable.in, R.drawable.miscall, R.drawable.out };

		// Index 0 is the not-found icon; other entries are picked by the value CodeEntry.getCode()
		// returns.
		final Integer[] operatorIcons = { R.drawable.invalid, R.drawable.aircel, R.drawable.airtel, R.drawable.bsnlcdma,
				R.drawable.bsnlgsm, R.drawable.datacom, R.drawable.mtnldolphin, R.drawable.etisalatindia,
				R.drawable.idea, R.drawable.loopmobile, R.drawable.mtsindia, R.drawable.pingcdma,
				R.drawable.reliancemobilecdma, R.drawable.reliancemobilegsm, R.drawable.spicecommunications,
				R.drawable.stel, R.drawable.ttewntyfour, R.drawable.tatadocomo, R.drawable.tataindicom,
				R.drawable.uninor, R.drawable.virginmobilecdma, R.drawable.virginmobilegsm, R.drawable.vodafone,
				R.drawable.videoconmobile, R.drawable.reliancejio };

		try {
			HashMap<String, Object> hm;
			String name;
			String call_date;
			String call_type;
			String call_duration;
			String last_operator;
			Integer icon_val;
			// Sorted by DATE descending, so callLogList fills with the newest call first.
			Cursor cursor = getApplicationContext().getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null,
					null, CallLog.Calls.DATE + " DESC");

			int name_pos = cursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
			int number_pos = cursor.getColumnIndex(CallLog.Calls.NUMBER);
			int type_pos = cursor.getColumnIndex(CallLog.Calls.TYPE);
			while (cursor.moveToNext()) {
				try {
					// Per-row state is reset so that a failed prefix on one call does not carry
					// over to the next.
					operatorFound = true;
					callFailed = false;
					lookupAttempts = 0;
					name = cursor.getString(name_pos);

					number = cursor.getString(number_pos);

					call_type = cursor.getString(type_pos);

					call_date = DateFormat.getDateTimeInstance().format(
							new Date(cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE))));

					// The DURATION column holds seconds, so it is scaled to milliseconds for
					// formatDuration.
					call_duration = formatDuration(cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION)) * 1000);

					hm = new HashMap<String, Object>();

					if (number.length() > 0) {

						// Numbers of five or more characters get a prefix, tested in order. For
						// example, +919876543210 contains +91 and gives 9876. 09876543210 fails
						// every earlier test, then starts with 0 and also gives 9876.
						if (number.length() > 4) {
							// Strip the country code to get the operator prefix
							try {
								if (number.contains("+91")) {
									prefix = number.substring(3, 7);
								} else if (number.contains("+1")) {
									prefix = number.substring(2, 5);
								} else if (number.contains("+001")) {
									prefix = number.substring(4, 7);
								} else if (number.length() > 10 && number.substring(0, 2).contains("91")) {
									prefix = number.substring(2, 6);
								} else if (number.substring(0, 1).contains("1")) {
									prefix = number.substring(1, 4);
								} else if (number.substring(0, 3).contains("001")) {
									prefix = number.substring(3, 6);
								} else if (number.substring(0, 1).contains("0")) {
									prefix = number.substring(1, 5);
								} else if (number.substring(0, 1).contains("+")) {
									prefix = number.substring(1, 5);
								} else {
									prefix = number.substring(0, 4);
								}
							} catch (Exception e) {
								operatorFound = false;
							}
						} else
							operatorFound = false;
					} else
						operatorFound = false;

					if (!operatorFound) {
						hm.put(OPERATOR_KEY, "Number not found.");
						hm.put(STATE_KEY, "");
						hm.put(ICON_KEY, operatorIcons[0]);
					} else {
						try {
							// Uses the context field set in onCreate. With several matches the
							// loop overwrites the same keys, so the last CodeEntry wins.
							operatorResults = new OperatorLookup(this.context).lookup(prefix);
							if (operatorResults.size() > 0) {
								Iterator itr = operatorResults.iterator();
								while (itr.hasNext()) {
									CodeEntry code = (CodeEntry) itr.next();
									last_operator = "OperatorName: " + code.getName() + " ,State Name: "
											+ code.getRegion() + " ,Icon Val: " + code.getCode();
									icon_val = code.getCode();
									hm.put(OPERATOR_KEY, code.getName());
									hm.put(STATE_KEY, code.getRegion());
									hm.put(ICON_KEY, operatorIcons[icon_val]);
									Log.d("Name: ", last_operator);
								}
							} else {
								hm.put(OPERATOR_KEY, "Number not found.");
								hm.put(STATE_KEY, "");
								hm.put(ICON_KEY, operatorIcons[0]);
							}
						} catch (Exception ex) {
						}
					}

					// The label falls back to the raw number when the log has no cached name;
					// onContextItemSelected treats name equal to number as unnamed.
					if (name != null)
						hm.put(PHONE_KEY, name);
					else
						hm.put(PHONE_KEY, number);

					hm.put(NUMBER_KEY, number);
					hm.put(DATE_KEY, call_date);
					hm.put(DURATION_KEY, call_duration);
					// Other call types leave CALL_TYPE_KEY unset, and a non-numeric type throws
					// and drops the row through the catch below.
					switch (Integer.parseInt(call_type)) {
					case CallLog.Calls.INCOMING_TYPE:
						hm.put(CALL_TYPE_KEY, callIcons[0]);
						break;
					case CallLog.Calls.OUTGOING_TYPE:
						hm.put(CALL_TYPE_KEY, callIcons[2]);
						break;
					case CallLog.Calls.MISSED_TYPE:
						hm.put(CALL_TYPE_KEY, callIcons[1]);
						break;
					}

					callLogList.add(hm);

				} catch (Exception e) {
					// A failure anywhere in a row skips only that row and sets loadFailed; the
					// loop moves on to the next call.
					loadFailed = true;
				}

			}
			cursor.close();
		}

		catch (Exception ex) {
			// A failed query ends loading quietly, keeping any rows already added.
			return;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foto_allcall_logs);
		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		startAppAd.loadAd();
		// Must be set before the task starts, since loadCallLogs hands it to OperatorLookup.
		context = getApplicationContext();
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();
		infoView = (TextView) findViewById(R.id.info);
		callLogListView = (ListView) findViewById(R.id.calllog_listview);
		// Loaded before the context menu is registered, since the block action adds to it.
		blockList = new BlockList(this);
		blockList.load();
		try {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.backroundcolor)));
		} catch (Exception ex) {

		}
		loadAds();
		try {

			registerForContextMenu(callLogListView);

			try {

				// Call log loading is handed to LoadCallLogsTask, which receives this activity.
				new LoadCallLogsTask(this).execute();

			} catch (Exception ex) {

			}

			callLogListView.setOnItemLongClickListener(new RecentCallLongClickListener(this));
			callLogListView.setOnItemClickListener(new RecentCallItemClickListener(this));
		} catch (Exception ex) {

		}
	}

	BlockList blockList;
	public Context context;
	String number, prefix, contactName, label, lastOperator, lastNumber, callNumber, callerName;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	InputStream inputStream;
	AssetManager assets;
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("Context Menu");
		menu.add(0, v.getId(), 0, "Call");
		menu.add(0, v.getId(), 0, "Message");
		menu.add(0, v.getId(), 0, "Add to Block list");
	}

	/**
	 * Index into callLogList that onContextItemSelected reads to find the chosen row.
	 */
	static int selectedPosition;
	static int displayMode = 2;

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Both values are read from the selected row before the action is matched.
		callerName = ((HashMap) (callLogList.get(selectedPosition))).get(PHONE_KEY).toString();
		callNumber = ((HashMap) (callLogList.get(selectedPosition))).get(NUMBER_KEY).toString();

		// All three items share the id v.getId(), so the title strings from onCreateContextMenu
		// are what tell them apart.
		if (item.getTitle() == "Call") {
			try {

				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:" + callNumber));
				startActivity(callIntent);

			} catch (Exception e) {

			}
		} else if (item.getTitle() == "Message") {

			try {
				Intent smsIntent = new Intent(Intent.ACTION_VIEW);
				smsIntent.putExtra("sms_body", "");
				smsIntent.putExtra("address", callNumber);

				// Targets the messaging app, passing the number and an empty body as extras.
				smsIntent.setType("vnd.android-dir/mms-sms");
				startActivity(smsIntent);
			} catch (Exception e) {
			}

		} else if (item.getTitle() == "Add to Block list") {
			try {
				// A row with no cached name holds its number as the label, so it is stored under
				// Unknown instead.
				if (callerName.equals(callNumber))
					callerName = "Unknown";
				blockList.add(callerName, callNumber);
				Toast.makeText(getApplicationContext(), "Contact added to Blocklist.", Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
			}

		} else {
			// False lets other handlers process titles this menu did not add.
			return false;
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// The ad library is told of the back press after the activity has handled it.
		startAppAd.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		try {
			getMenuInflater().inflate(R.menu.share, menu);
		} catch (Exception ex) {

		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_like:
			// Shares a store link built from this app's package name through a chooser.
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			String shareBody = "http://play.google.com/store/apps/details?id="
					+ getApplicationContext().getPackageName();
			shareIntent.setType("text/plain");

			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

			startActivity(Intent.createChooser(shareIntent, "Application Share"));
			break;
		default:
			return super.onOptionsItemSelected(item);
		}

		return true;
	}

}
