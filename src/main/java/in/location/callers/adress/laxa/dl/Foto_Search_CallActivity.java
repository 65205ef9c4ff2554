/*
 * Looks up the carrier, region and map position of a typed phone number and shows them along with
 * the matching contact name. On submit, lookupContactName reads and trims the input into
 * enteredNumber and finds a contact name. The click handler then normalizes the number for the
 * country chosen in the spinner and passes it, with a callback, to OperatorLookup or
 * PakistanParsing. Each callback hops to the UI thread and calls displayOperatorInfo, which fills
 * the labels, picks an operator icon and calls showOnMap. The submit button stays disabled from
 * the start of a lookup until displayOperatorInfo runs.
 */
package in.location.callers.adress.laxa.dl;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract.PhoneLookup;
import android.support.v7.app.ActionBarActivity;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.List;

public class Foto_Search_CallActivity extends ActionBarActivity {

    /**
     * enteredNumber is written by lookupContactName and then replaced by its normalized form in
     * the submit handler; selectedCountry, set on submit, also decides which icon table
     * displayOperatorInfo uses.
     */
    String enteredNumber, contactName, selectedCountry, operatorName, stateName, statusText,
            countryCode;
    /**
     * Dialing prefix for the spinner's current country, written on each selection and cleared to
     * null when a result is shown; being static, it is shared by all instances and by any other
     * class that reads it.
     */
    public static String defaultNumber;

    /**
     * operatorIndex comes from the lookup result and indexes operatorIcons or pakistanIcons;
     * selectedIndex is the spinner position at submit time.
     */
    int pendingCount, operatorIndex, selectedIndex;
    EditText numberInput;
    ImageView operatorImage;
    RelativeLayout mainLayout, mapLayout;
    SharedPreferences settings;
    ProgressDialog progressDialog;
    TextView nameView, operatorView, stateView, countryView;
    Intent intent;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    AssetManager assets;

    private android.support.v7.widget.Toolbar toolbarView;
    /**
     * Built with this activity as its context when the instance is created; onCreate initializes
     * the SDK before calling loadAd on it.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Stays null when the map fragment yields no map; the calls in showOnMap then throw and are
     * caught, and no marker is drawn.
     */
    GoogleMap map;
    public Context baseContext;
    AlertDialog.Builder alertBuilder;
    Spinner countrySpinner;
    List items;
    Context appContext;
    int defaultCountry = 2;

    Button submitButton;

    /**
     * Indian operator icons, looked up by the numeric operator index in the lookup result, so the
     * order must match the indexes the lookup returns: entry 0 is the invalid icon and the 25
     * entries cover indexes 0 to 24.
     */
    Integer[] operatorIcons = {R.drawable.invalid,
            R.drawable.aircel,
            R.drawable.airtel,
            R.drawable.bsnlcdma,
            R.drawable.bsnlgsm,
            R.drawable.datacom,
            R.drawable.mtnldolphin,
            R.drawable.etisalatindia,
            R.drawable.idea,
            R.drawable.loopmobile,
            R.drawable.mtsindia,
            R.drawable.pingcdma,
            R.drawable.reliancemobilecdma,
            R.drawable.reliancemobilegsm,
            R.drawable.spicecommunications,
            R.drawable.stel,
            R.drawable.ttewntyfour,
            R.drawable.tatadocomo,
            R.drawable.tataindicom,
            R.drawable.uninor,
            R.drawable.virginmobilecdma,
            R.drawable.virginmobilegsm,
            R.drawable.vodafone,
            R.drawable.videoconmobile,
            R.drawable.reliancejio};

    /**
     * Pakistani operator icons, indexed the same way: entry 0 is the invalid icon and the six
     * entries cover indexes 0 to 5.
     */
    Integer[] pakistanIcons = {R.drawable.invalid,
            R.drawable.moblink,
            R.drawable.telenor,
            R.drawable.ufone,
            R.drawable.warid,
            R.drawable.zong,};

    static String callerNumber, callerName;
    /**
     * Spinner labels; a spinner position indexes this array directly, so the adapter must list the
     * countries in this same order.
     */
    String[] countries = {"INDIA", "USA", "CANADA", "PAKISTAN"};

    /**
     * Adds an OK button that only dismisses the dialog, then shows alertBuilder; any exception,
     * including one from an unset builder, is dropped.
     */
    protected void showAlertDialog() {
        try {
            alertBuilder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            alertBuilder.show();

        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Runs the normal back handling first, then lets the ad object react to the back press.
        super.onBackPressed();
        this.startAppAd.onBackPressed();
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foto_call_search);
        // The ad SDK is initialized with the app ID from resources before the ad object loads an
        // ad.
        StartAppSDK.init(this, getString(R.string.ApplicationID), true);
        this.startAppAd.loadAd();
        // Failures from here on are swallowed by the outer catch, so a missing view leaves the
        // screen partly wired instead of crashing it.
        try {
            appContext = getApplicationContext();

            prefs = PreferenceManager.getDefaultSharedPreferences(this);
            prefsEditor = prefs.edit();

            try {

                operatorView = (TextView) findViewById(R.id.operator);
                operatorImage = (ImageView) findViewById(R.id.operatorImage);
                stateView = (TextView) findViewById(R.id.state);
                nameView = (TextView) findViewById(R.id.name);
                countryView = (TextView) findViewById(R.id.country);
                mapLayout = (RelativeLayout) findViewById(R.id.maplay);
                mainLayout = (RelativeLayout) findViewById(R.id.mainviewlay);

                numberInput = (EditText) findViewById(R.id.et1);

                submitButton = (Button) findViewById(R.id.submit);

                countrySpinner = (Spinner) findViewById(R.id.spincountry);

                // A missing fragment or map throws here and is ignored, leaving map null.
                try {

                    map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(
                            R.id.map)).getMap();
                    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                } catch (Exception e) {
                }
                // If the activity has no support action bar, the call throws and the styling is
                // skipped.
                try {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                    Drawable colorDrawable = new ColorDrawable(getResources()
                            .getColor(R.color.backroundcolor));
                    getSupportActionBar().setBackgroundDrawable(colorDrawable);
                } catch (Exception e) {
                }

            } catch (Exception e) {
            }

            // Without usable Play services the map panel is hidden and a toast explains why; the
            // lookup itself still runs.
            if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(appContext) != ConnectionResult.SUCCESS) {

                mapLayout.setVisibility(View.GONE);

                Toast.makeText(getApplicationContext(),
                        "Sorry, 3D Maps are not Supported your Device",
                        Toast.LENGTH_SHORT).show();
            }

            // Both panels start hidden whatever the check above found; displayOperatorInfo reveals
            // them only after a successful lookup.
            mapLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.GONE);

            loadBannerAd();

            CountryAdapter adapter = new CountryAdapter();

            countrySpinner.setAdapter(adapter.createAdapter(countries,
                    getApplicationContext()));

            // Keeps defaultNumber in step with the chosen country: India gives +91, USA and Canada
            // both give +1, and Pakistan gives +92.
            countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    String selectedName = countries[position];

                    // The comparison is done in lower case, so the case of the labels in the
                    // countries array does not matter.
                    if (selectedName.toLowerCase().equals("india")) {
                        defaultNumber = "+91";
                    } else if (selectedName.toLowerCase().equals("usa")) {
                        defaultNumber = "+1";
                    } else if (selectedName.toLowerCase().equals("canada")) {
                        defaultNumber = "+1";
                    } else if (selectedName.toLowerCase()
                            .equals("pakistan")) {
                        defaultNumber = "+92";
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {

                // Coordinates of the last result, kept on the listener so that displayOperatorInfo
                // can pass them to showOnMap.
                String latitude, longitude;

                @Override
                public void onClick(View view) {

                    // Must run first: it loads enteredNumber from the input field, which the
                    // checks below read and may shorten.
                    lookupContactName();

                    selectedIndex = countrySpinner
                            .getSelectedItemPosition();

                    selectedCountry = countries[selectedIndex];

                    if (selectedCountry.toLowerCase().equals("india")) {

                        // Rejects a number under three characters, a leading plus with no +91
                        // anywhere in it, and a leading zero. Otherwise +91 plus ten digits, 91
                        // plus ten digits, or a bare ten digits all reduce to the ten-digit
                        // national number. For example, "+919876543210" has length 13 and becomes
                        // "9876543210".
                        if (enteredNumber.length() < 3
                                || (enteredNumber.substring(0, 3)
                                .startsWith("+") && enteredNumber
                                .indexOf("+91") == -1)
                                || (enteredNumber.substring(0, 3)
                                .startsWith("0"))) {

                            showError("Please enter the number in 13 characters(+91 10 Digit Number)");

                            return;

                        } else if (enteredNumber.substring(0, 3)
                                .equals("+91")
                                && enteredNumber.length() == 13) {
                            enteredNumber = enteredNumber.substring(
                                    3, 13);

                        } else if (enteredNumber.substring(0, 2)
                                .equals("91")
                                && enteredNumber.length() == 12) {
                            enteredNumber = enteredNumber.substring(
                                    2, 12);

                        } else if (enteredNumber.length() == 10) {

                        } else {
                            showError("Please enter the number in 13 characters (+91 10 Digit Number)");

                            return;
                        }

                        // The button stays disabled until displayOperatorInfo runs, so a second
                        // tap cannot start an overlapping lookup.
                        submitButton.setEnabled(false);

                        submitButton.setText("Please Wait...");

                        // The result arrives through the callback; runOnUiThread posts the display
                        // work to the main thread, which the views require whatever thread the
                        // callback comes on.
                        new OperatorLookup(appContext)
                                .determineOperatorInfo(
                                        enteredNumber,
                                        "India",
                                        new IDetermineOperatorInfo() {

                                            @Override
                                            public void operatorInfoReceived(
                                                    final String[] operatorInfo) {
                                                runOnUiThread(new Runnable() {

                                                    public void run() {
                                                        displayOperatorInfo(operatorInfo);

                                                    }
                                                });

                                            }

                                        });

                    } else if (selectedCountry.toLowerCase().equals("pakistan")) {
                        // Only a number containing a plus sign is checked and trimmed; a number
                        // without one goes to PakistanParsing exactly as typed.
                        if (enteredNumber.indexOf("+") != -1) {
                            // Rejects a number under four characters, a leading plus with no +92
                            // anywhere, or a leading zero. An 11-character number without +92 in
                            // its first four characters passes unchanged. +92 with nine more
                            // characters keeps those nine, so "+92300123456" (12 characters)
                            // becomes "300123456". A 92 prefix on 11 characters keeps the last
                            // nine, and a nine-character number passes as is; anything else is
                            // rejected.
                            if (enteredNumber.length() < 4
                                    || (enteredNumber.substring(0, 4)
                                    .startsWith("+"))
                                    && enteredNumber.indexOf("+92") == -1
                                    || (enteredNumber.substring(0, 4)
                                    .startsWith("0"))) {
                                showError("Please enter the number in 11 characters(+92 9 Digit Number)");
                                return;

                            } else if (enteredNumber.substring(0, 4)
                                            .indexOf("+92") == -1
                                    && enteredNumber.length() == 11) {

                            } else if (enteredNumber.substring(0, 3)
                                    .equals("+92")
                                    && enteredNumber.length() == 12) {
                                enteredNumber = enteredNumber.substring(
                                        3, 12);
                            } else if (enteredNumber.substring(0, 2)
                                    .equals("92")
                                    && enteredNumber.length() == 11) {
                                enteredNumber = enteredNumber.substring(
                                        2, 11);
                            } else if (enteredNumber.length() == 9) {
                            } else {

                                showError("Please enter the number in 11 characters(+92 9 Digit Number)");
                                return;
                            }

                        }

                        // Same guard as on the India path: the button stays disabled until
                        // displayOperatorInfo enables it again.
                        submitButton.setEnabled(false);

                        submitButton.setText("Please Wait...");

                        new PakistanParsing()
                                .determineOperatorInfo(
                                        enteredNumber,
                                        "Pakistan",
                                        new IDetermineOperatorInfo() {

                                            @Override
                                            public void operatorInfoReceived(
                                                    final String[] operatorInfo) {
                                                runOnUiThread(new Runnable() {

                                                    public void run() {
                                                        displayOperatorInfo(operatorInfo);

                                                    }
                                                });

                                            }

                                        });

                    } else if (selectedCountry.toLowerCase().equals("usa")
                            || selectedCountry.toLowerCase().equals(
                            "canada")) {

                        // As with Pakistan, only a number containing a plus sign is checked; a
                        // number without one is sent unchanged.
                        if (enteredNumber.indexOf("+") != -1) {
                            // Rejects a number under three characters, a leading plus with no +1
                            // anywhere, or a leading zero. +1 followed by ten characters keeps
                            // those ten, so "+12125550123" (12 characters) becomes "2125550123".
                            // An 11-character number whose first two characters are not +1 passes
                            // unchanged, a 10-character number starting with 1 keeps characters 1
                            // to 9, and a nine-character number passes as is; anything else is
                            // rejected.
                            if (enteredNumber.length() < 3
                                    || (enteredNumber.substring(0, 3)
                                    .startsWith("+"))
                                    && enteredNumber.indexOf("+1") == -1
                                    || (enteredNumber.substring(0, 3)
                                    .startsWith("0"))) {

                                showError("Please enter the number in 12 characters(+1 10 Digit Number)");

                                return;

                            } else if ((enteredNumber.substring(0, 2)
                                    .indexOf("+1") == -1)
                                    && enteredNumber.length() == 11) {

                            } else if (enteredNumber.substring(0, 2)
                                    .equals("+1")
                                    && enteredNumber.length() == 12) {
                                enteredNumber = enteredNumber.substring(
                                        2, 12);

                            } else if (enteredNumber.substring(0, 1)
                                    .equals("1")
                                    && enteredNumber.length() == 10) {
                                enteredNumber = enteredNumber.substring(
                                        1, 10);

                            } else if (enteredNumber.length() == 9) {

                            } else {
                                showError("Please enter the number in 12 characters(+1 10 Digit Number)");
                                return;
                            }

                        }

                        submitButton.setEnabled(false);

                        submitButton.setText("Please Wait...");

                        // Passes the spinner label itself ("USA" or "CANADA") as the country
                        // argument, unlike the fixed names used on the other two paths.
                        new OperatorLookup(appContext)
                                .determineUSOperatorInfo(
                                        enteredNumber,
                                        selectedCountry,
                                        new IDetermineOperatorInfo() {

                                            @Override
                                            public void operatorInfoReceived(
                                                    final String[] operatorInfo) {
                                                runOnUiThread(new Runnable() {

                                                    public void run() {
                                                        displayOperatorInfo(operatorInfo);

                                                    }
                                                });

                                            }

                                        });

                    }

                }

                // Expects at least six entries: country at 0, operator name at 1, a numeric
                // operator index at 2, state at 3, latitude at 4 and longitude at 5. An entry of
                // "unknown", in any case, at 0 or 1 marks the number as invalid.
                private void displayOperatorInfo(String[] operatorInfo) {

                    // Clears the static prefix once a result has come back.
                    defaultNumber = null;

                    String statusInfo;
                    Boolean isUnknown = false;
                    if (operatorInfo[0].toLowerCase().equals("unknown")
                            || operatorInfo[1].toLowerCase().equals("unknown")) {
                        isUnknown = true;

                        statusInfo = "Invalid Number";

                        showError("Please enter the correct number");

                        mapLayout.setVisibility(View.GONE);
                    } else {
                        stateName = operatorInfo[3];
                        operatorName = operatorInfo[1];
                        // Throws NumberFormatException if entry 2 is not an integer. For India and
                        // Pakistan the value must also fall inside the matching icon array; for
                        // example, 2 picks the third icon of either table.
                        operatorIndex = Integer.parseInt(operatorInfo[2]);
                        operatorImage.setVisibility(View.VISIBLE);

                        if (selectedCountry.toLowerCase().equals("india")) {

                            operatorImage.setImageResource(operatorIcons[operatorIndex]);
                        } else if (selectedCountry.toLowerCase()
                                .equals("pakistan")) {
                            operatorImage.setImageResource(pakistanIcons[operatorIndex]);
                        } else {
                            operatorImage.setVisibility(View.GONE);
                        }

                        // A null or blank name from lookupContactName gets a fixed placeholder
                        // instead.
                        if (contactName == null || contactName.trim().length() == 0) {

                            nameView.setText("Name not found in your contacts");
                        } else {
                            nameView.setText(contactName);
                        }

                        // Keeps only the first character of the country entry.
                        countryCode = operatorInfo[0].substring(0, 1);
                        statusInfo = "Location identified";
                        operatorView.setText(operatorName);
                        stateView.setText(stateName);
                        countryView.setText(operatorInfo[0]);

                        latitude = operatorInfo[4];
                        longitude = operatorInfo[5];
                    }
                    // Runs for both outcomes and repeats the assignments above, so even an unknown
                    // result writes its state, operator and country entries into the labels and
                    // its coordinates into the fields.
                    countryCode = operatorInfo[0].substring(0, 1);

                    stateName = operatorInfo[3];
                    // A null operator name is stored as "Not Found", and the later setText call
                    // replaces the "Unknown" label with that text.
                    if (operatorInfo[1] != null) {
                        operatorName = operatorInfo[1];
                        operatorView.setText(operatorName);
                    } else {
                        operatorName = "Not Found";
                        operatorView.setText("Unknown");
                    }
                    // statusText keeps "Invalid Number" or "Location identified" for the last
                    // result.
                    statusText = statusInfo;
                    stateView.setText(stateName);
                    operatorView.setText(operatorName);
                    countryView.setText(operatorInfo[0]);

                    latitude = operatorInfo[4];
                    longitude = operatorInfo[5];

                    // Only a valid result reveals the panels and moves the map; an invalid result
                    // leaves the main panel as it was, and the map panel was already hidden above.
                    if (!isUnknown) {

                        mainLayout.setVisibility(RelativeLayout.VISIBLE);
                        mapLayout.setVisibility(RelativeLayout.VISIBLE);
                        showOnMap(latitude, longitude, operatorName);
                    }

                    // The button is enabled again on both outcomes, ending the busy state set when
                    // the lookup started.
                    submitButton.setEnabled(true);
                    submitButton.setText("Submit");

                }
            });

        } catch (Exception e) {
        }

    }

    // Marks the given coordinates on the map and moves the camera there.
    private void showOnMap(String latitude, String longitude, String title) {
        // Without a network only a toast is shown; the method still goes on to place the marker.
        try {
            if (!isNetworkAvailable()) {
                Toast.makeText(Foto_Search_CallActivity.this, "Please connect Internet to view the Maps ", Toast.LENGTH_SHORT).show();
            }

            // Non-numeric coordinates throw here, and the catch leaves the map untouched.
            Double latDouble = Double.parseDouble(latitude);
            Double longDouble = Double.parseDouble(longitude);

            UiSettings mapSettings = map.getUiSettings();

            mapSettings.setZoomControlsEnabled(true);

            mapSettings.setCompassEnabled(true);

            mapSettings.setAllGesturesEnabled(true);

            mapSettings.setTiltGesturesEnabled(true);

            // Clears earlier markers first, so only the latest result is marked.
            map.clear();
            map.addMarker(new MarkerOptions()
                    .position(new LatLng(latDouble,
                            longDouble)).title(title));

            // Zoom 5 gives a country-scale view around the point rather than a street-level one.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(latDouble, longDouble))
                    .zoom(5.0F).build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        } catch (Exception e) {
        }

    }

    /**
     * Returns true as soon as an active network entry exists; a null entry or any exception gives
     * false.
     */
    private boolean isNetworkAvailable() {
        boolean isAvailable = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            if (activeNetwork != null) {
                return true;
            }

        } catch (Exception e) {
        }
        return isAvailable;

    }

    /**
     * Requests a banner ad for the view in the layout; if that view is missing this throws, and
     * the outer catch in onCreate skips the setup that follows it.
     */
    private void loadBannerAd() {
        AdView bannerAd = (AdView) findViewById(R.id.google_ad_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * Shows the message in red as the input field's error, so it appears on the number field
     * itself.
     */
    protected void showError(String errorText) {
        try {
            ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);

            SpannableStringBuilder ssbuilder = new SpannableStringBuilder(
                    errorText);
            // The span covers the whole text, from 0 to its length.
            ssbuilder.setSpan(fgcspan, 0, errorText.length(), 0);
            numberInput.setError(ssbuilder);
        } catch (Exception e) {
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.share, menu);

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_like:

                // Builds the store page address from the running package name, so it follows
                // whatever package the app is installed as.
                String appUrl = "http://play.google.com/store/apps/details?id="
                        + getApplicationContext().getPackageName();

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                String shareExtra = "Subject Here";

                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareExtra);

                sharingIntent.putExtra(Intent.EXTRA_TEXT, appUrl);

                // The chooser lets the user pick which app sends the text.
                startActivity(Intent.createChooser(sharingIntent,
                        "Application Share"));

                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        // Only the share item reaches this line.
        return true;

    }

    /**
     * Also sets enteredNumber, which the submit handler relies on.
     */
    public void lookupContactName() {

        try {

            // Reset first, so a failed or empty lookup never leaves the previous number's name in
            // place.
            contactName = null;

            enteredNumber = numberInput.getText().toString().trim();
            // Uri.encode escapes characters such as + so that the number stays a single path
            // segment.
            Uri uri = Uri
                    .withAppendedPath(
                            PhoneLookup.CONTENT_FILTER_URI,
                            Uri.encode(enteredNumber));
            Cursor cursor = getApplicationContext()
                    .getContentResolver()
                    .query(uri,
                            new String[]{PhoneLookup.DISPLAY_NAME},
                            null, // selection
                            null, // selectArgs
                            null // sortOrder
                    );

            // Only the first matching contact is used.
            if (cursor.moveToFirst()) {
                contactName = cursor
                        .getString(cursor
                                .getColumnIndex(PhoneLookup.DISPLAY_NAME));
            }
            cursor.close();
        } catch (Exception e) {
            // Any failure, including a null cursor, simply means no name.
            contactName = null;
        }

    }

}
