/*
 * Turns the incoming and outgoing call receivers on or off and picks one of three positions (top,
 * center or bottom), saving each choice to the default shared preferences as soon as it changes.
 * Each switch also sets its receiver component's enabled state through the package manager, so a
 * switched-off receiver stops getting broadcasts even after this screen closes. The spinner stores
 * its index under "pos" as a string.
 */
package in.location.callers.adress.laxa.dl;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.List;

@SuppressLint("NewApi")
public class Foto_SettingActivity extends ActionBarActivity {

    Switch incomingSwitch, outgoingSwitch;

    SharedPreferences prefs;

    SharedPreferences.Editor prefsEditor;
    Boolean enabled, flagA, flagB, flagC;
    String label;
    OperatorLookup adapterHelper;
    IncomingCallReceiver incomingReceiver;
    OutgoingCallReceiver outgoingReceiver;

    int spinnerPosition, savedPosition;
    Context context;

    List itemList;
    private Button busy;
    private ToggleButton closeButton;
    private TextView saveButton;
    /**
     * Built with this activity as its context; the SDK is initialized in onCreate before this
     * object loads an ad.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    private boolean incomingChecked, incomingEnabled;
    private boolean outgoingChecked;
    private Button settingsButton;
    Spinner positionSpinner;

    @Override
    public void onBackPressed() {
        // Runs the normal back handling first, then lets the ad object react to the back press.
        super.onBackPressed();
        this.startAppAd.onBackPressed();
    }

    @SuppressWarnings({"unused", "deprecation"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.foto_setting_main);

        StartAppSDK.init(this, getString(R.string.ApplicationID), true);
        this.startAppAd.loadAd();

        try {
            loadBannerAd();
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
            prefsEditor = prefs.edit();

            // The above Code inits the prefs and the prefsEditor

            incomingSwitch = (Switch) findViewById(R.id.incoming);
            outgoingSwitch = (Switch) findViewById(R.id.outgoing);
            // Both switches default to on when nothing has been saved yet.
            incomingEnabled = prefs.getBoolean("inChecked", true);
            outgoingChecked = prefs.getBoolean("outChecked", true);
            positionSpinner = (Spinner) findViewById(R.id.infoPos);
            // The position is stored as a string and parsed back here; an unparsable value throws,
            // and the outer catch skips the rest of the setup.
            spinnerPosition = Integer.parseInt(prefs.getString("pos", "0"));

            incomingSwitch.setChecked(incomingEnabled);
            outgoingSwitch.setChecked(outgoingChecked);

            // CountryAdapter is reused for the position labels; spinner positions 0, 1 and 2 map
            // to TOP, CENTER and BOTTOM.
            positionSpinner.setAdapter(new CountryAdapter().createAdapter(positions,
                    getApplicationContext()));

            positionSpinner
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent,
                                                   View view, int position, long id) {
                            // Saves the index on each selection, for example "1" for CENTER;
                            // commit writes synchronously.
                            prefsEditor.putString("pos", Integer.toString(position));
                            prefsEditor.commit();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

            // The saved position is applied after the listener is attached, so the listener may
            // write the same value back.
            positionSpinner.setSelection(spinnerPosition);

            incomingSwitch.setOnClickListener(new View.OnClickListener() {

                @SuppressLint("NewApi")
                @Override
                public void onClick(View v) {

                    incomingChecked = incomingSwitch.isChecked();
                    // On API level 8 (FROYO) and later the value is stored as a boolean; older
                    // versions store the text "true" or "false" under the same key.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                        prefsEditor.putBoolean("inChecked", incomingChecked);
                    } else {
                        prefsEditor.putString("inChecked", Boolean.toString(incomingChecked));
                    }
                    prefsEditor.commit();

                    // The enabled state is kept by the package manager beyond this screen;
                    // DONT_KILL_APP keeps the running process alive during the change.
                    if (incomingSwitch.isChecked()) {
                        PackageManager pm = getPackageManager();
                        ComponentName name = new ComponentName(Foto_SettingActivity.this,
                                IncomingCallReceiver.class);
                        pm.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP);
                    } else {
                        PackageManager pm = getPackageManager();
                        ComponentName name = new ComponentName(Foto_SettingActivity.this,
                                IncomingCallReceiver.class);
                        pm.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }

                }
            });

            outgoingSwitch.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Mirrors the incoming switch: saves the new state, then enables or disables
                    // the outgoing receiver to match.
                    outgoingChecked = outgoingSwitch.isChecked();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                        prefsEditor.putBoolean("outChecked", outgoingChecked);
                    } else {
                        prefsEditor.putString("outChecked", Boolean.toString(outgoingChecked));
                    }
                    prefsEditor.commit();

                    if (outgoingSwitch.isChecked()) {
                        PackageManager pm = getPackageManager();
                        ComponentName name = new ComponentName(Foto_SettingActivity.this,
                                OutgoingCallReceiver.class);
                        pm.setComponentEnabledSetting(name,
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP);
                    } else {
                        PackageManager pm = getPackageManager();
                        ComponentName name = new ComponentName(Foto_SettingActivity.this,
                                OutgoingCallReceiver.class);
                        pm.setComponentEnabledSetting(name,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                PackageManager.DONT_KILL_APP);
                    }

                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Requests a banner ad; a missing view throws, and the outer catch in onCreate absorbs it.
     */
    private void loadBannerAd() {
        AdView bannerAd = (AdView) findViewById(R.id.google_ad_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    boolean infoText = false;

    /**
     * Labels in spinner order; the stored index refers to this order, so reordering the array
     * changes what saved values mean.
     */
    String[] positions = {"TOP", "CENTER", "BOTTOM"};
}
