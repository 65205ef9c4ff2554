/*
 * Shows a splash screen while the app gets ready: it records the Android version and the screen
 * diagonal in static fields, starts loading an interstitial ad, and checks a first-run flag. On
 * the first run, or on any run after a failed import, an AsyncTask imports operator codes from a
 * bundled spreadsheet into the database and then opens the home screen. Otherwise the home screen
 * opens after five seconds. openHome also clears adShown, so an ad that finishes loading
 * afterwards is not shown.
 */
package in.location.callers.adress.laxa.dl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import jxl.Sheet;
import jxl.Workbook;

public class Foto_SplashActivity extends Activity {
	SharedPreferences prefs, defaultPrefs;
	AssetManager assets;
	ProgressDialog progressDialog;
	static Boolean dataLoaded;
	OperatorLookup dbHelper;
	public static double androidVersion;
	// The screen's diagonal in inches; settings open PreferenceClass from 3.2 inches up.
	public static double screenSize;
	public static String packageName;
	boolean oldData;
	InterstitialAd interstitialAd;
	static int savedPosition;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		try {
			String release = Build.VERSION.RELEASE;
			// Strips any letter v from the release string; if parsing still fails, androidVersion
			// keeps its previous value, which is 0.0 on first use.
			release = release.replace("v", "");
			release = release.replace("V", "");
			// Keeps at most the first three characters, so "4.4.2" becomes 4.4 and "15" stays 15.
			release = release.substring(0, Math.min(3, release.length()));

			androidVersion = Double.parseDouble(release);

		} catch (Exception e) {
		}

		setContentView(R.layout.foto_splash);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Pixels divided by dots per inch give each side in inches. For example, 1080 by 1920
		// pixels at 420 dpi gives about 2.57 and 4.57 inches, for a diagonal near 5.24.
		screenSize = Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);

		loadFullScreenAd();

		try {
			defaultPrefs = PreferenceManager
					.getDefaultSharedPreferences(Foto_SplashActivity.this);
			// Reads the saved int under "pos" and stores one more than it under the separate key
			// "posi"; a failure, such as a non-int value, is ignored.
			savedPosition = defaultPrefs.getInt("pos", 0);

			SharedPreferences.Editor prefsEdit = defaultPrefs.edit();
			prefsEdit.putInt("posi", savedPosition + 1);
			prefsEdit.commit();
		} catch (Exception e) {
		}

		try {

			prefs = getBaseContext().getSharedPreferences("myPrefs",
					Context.MODE_PRIVATE);

			// False until a successful import sets it, so a fresh install imports first.
			oldData = prefs.getBoolean("isOlddata2", false);

			PackageInfo pInfo = null;
			try {
				pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();

			}

			if (oldData) {
				// The timer fires on its own thread; openHome starts the home activity from there,
				// and the timer then cancels itself after its single use.
				Timer t = new Timer();
				t.schedule(new TimerTask() {

					@Override
					public void run() {

						openHome();
						t.cancel();

					}
				}, 5000);

			} else {
				try {
					packageName = pInfo.packageName;
					dbHelper = new OperatorLookup(this);

					new InstallTask().execute();
				} catch (Exception e) {
					e.toString();
				}

			}

		} catch (Exception e1) {
			e1.toString();
		}

	}

	/**
	 * doInBackground runs the import off the main thread and returns null on success or the
	 * exception text on failure; onPostExecute receives that value on the main thread.
	 */
	private class InstallTask extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... params) {

			try {

				importOperators();

			} catch (Exception e) {
				return e.toString();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The home screen opens first; the flag is written afterwards, and only when the
			// import succeeded, so a failed import runs again on the next launch.
			openHome();

			if (result == null) {
				SharedPreferences.Editor prefsEdit = prefs.edit();

				prefsEdit.putBoolean("isOlddata2", true);

				prefsEdit.commit();
			}

		}
	}

	protected void openHome() {
		// Stops a late-loading interstitial from appearing once the splash is leaving.
		adShown = false;
		Intent homeIntent = new Intent(Foto_SplashActivity.this,
				Foto_HomeActivity.class);
		startActivity(homeIntent);

		// Removes the splash from the back stack, so pressing back does not return to it.
		finish();
	}

	boolean adShown = false;

	private void loadFullScreenAd() {

		interstitialAd = new InterstitialAd(Foto_SplashActivity.this);

		interstitialAd.setAdUnitId(getString(R.string.google_full_id));

		// Set before loading, so onAdLoaded shows the ad unless openHome has already cleared the
		// flag.
		adShown = true;

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (adShown) {
					Timer t = new Timer();

					// The ad appears one second after loading, and only if it is still loaded at
					// that point.
					t.schedule(new TimerTask() {

						@Override
						public void run() {
							t.cancel();
							// The ads library shows an ad only from the main thread.
							runOnUiThread(new Runnable() {
								public void run() {
									if (interstitialAd.isLoaded()) {

										interstitialAd.show();
										adShown = false;
									}
								}
							});

						}
					}, 1000);
				}

			}

		});

		AdRequest adRequest = new AdRequest.Builder().build();

		interstitialAd.loadAd(adRequest);
	}

	// Reads the operator codes from the bundled spreadsheet into the database.
	public void importOperators() {
		try {
			assets = getAssets();
		} catch (Exception e) {
			Log.e("Exception", e.getMessage());

		}

		// try-with-resources closes the stream however the import ends.
		try (InputStream inputStream = assets.open("mobile.xls")) {

			Workbook workbook = Workbook.getWorkbook(inputStream);

			// Index 1 is the workbook's second sheet.
			Sheet sheet = workbook.getSheet(1);

			int rowCount, columnCount;
			rowCount = sheet.getRows();
			columnCount = sheet.getColumns();

			System.out.println("Row Count=" + rowCount);
			System.out.println("Column Count=" + columnCount);

			// The outer loop runs once, with i = 0: column 0 holds the text entry and column 1 its
			// integer code, and row 0 is skipped as a header.
			for (int i = 0; i < 1; i++) {
				for (int j = 1; j < rowCount; j++) {
					String data = sheet.getCell(i, j).getContents();
					// A non-numeric code throws and ends the whole import, which then fails. Rows
					// already inserted stay.
					int code = Integer.parseInt(sheet.getCell(i + 1, j)
							.getContents().trim());
					data = data.trim();

					CodeEntry entry = new CodeEntry(data, code);

					// A new helper is created for each row.
					OperatorLookup db = new OperatorLookup(this);

					db.addEntry(entry);

					Log.d("Inserted: ", data + "  " + code);
				}

			}
			workbook.close();

		} catch (Exception e) {
			// Wrapped so that doInBackground catches it and reports failure, which leaves the
			// first-run flag unset.
			throw new RuntimeException(e);
		}

	}

	/**
	 * Returns true as soon as any network reports the CONNECTED state; a null manager or a null
	 * list gives false.
	 */
	public boolean isConnected() {

		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		if (null != manager) {

			NetworkInfo[] networkInfo = manager.getAllNetworkInfo();

			if (null != networkInfo) {

				for (NetworkInfo info : networkInfo) {

					if (info.getState() == NetworkInfo.State.CONNECTED)
						return true;

				}

			}

		}

		return false;

	}

}
