/*
 * Checks the settings screen and the two call receivers it switches. The switches write the
 * inChecked and outChecked preferences and enable or disable IncomingCallReceiver and
 * OutgoingCallReceiver. The position spinner writes pos, which the incoming toast's placement
 * follows. ring and dial send the system broadcasts and idle the main looper so the receivers run,
 * and EndCallShadow replaces TelecomManager.endCall to count the calls the app ends.
 */
package in.location.callers.adress.laxa.dl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsTest.EndCallShadow.class)
public class SettingsTest {
    /** Counts the calls the app ends. */
    @Implements(TelecomManager.class)
    public static class EndCallShadow extends ShadowTelecomManager {
        /**
         * A static keeps its value from one test to the next, so the test zeroes it right before
         * the ring it counts.
         */
        static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            ended++;
            return true;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    private int state(Class<?> receiver) {
        // Reads the receiver's enabled state from the package manager, which is what the switches
        // change.
        return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, receiver));
    }

    @Test
    public void switchesSaveTheirSettingAndTheirReceiver() {
        Foto_SettingActivity settings = Robolectric.setupActivity(Foto_SettingActivity.class);
        assertTrue(settings.incomingSwitch.isChecked());
        assertTrue(settings.outgoingSwitch.isChecked());

        Object[][] switches = { { settings.incomingSwitch, "inChecked", IncomingCallReceiver.class },
                { settings.outgoingSwitch, "outChecked", OutgoingCallReceiver.class } };
        for (Object[] row : switches) {
            android.widget.Switch button = (android.widget.Switch) row[0];
            button.performClick();
            // Each default is the opposite of the expected value, so a key that was never written
            // fails the check.
            assertFalse(prefs.getBoolean((String) row[1], true));
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state((Class<?>) row[2]));
            button.performClick();
            assertTrue(prefs.getBoolean((String) row[1], false));
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state((Class<?>) row[2]));
        }

        settings.positionSpinner.setSelection(2);
        // Idling lets the posted spinner-selection callback run and write the preference.
        shadowOf(getMainLooper()).idle();
        assertEquals("2", prefs.getString("pos", null));
        assertEquals(2, Robolectric.setupActivity(Foto_SettingActivity.class).positionSpinner.getSelectedItemPosition());
        // The preference screen reads the same pos key, and its entry for the value 2 is BOTTOM.
        ListPreference position = (ListPreference) Robolectric.setupActivity(PreferenceClass.class).findPreference("pos");
        assertEquals("BOTTOM", position.getEntry());
    }

    private void ring(String number) {
        // Reset first, so that getLatestToast is null when the receiver shows nothing.
        ShadowToast.reset();
        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // Broadcasts are delivered on the main looper, so idling runs the receiver before the
        // asserts.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void incomingCallShowsTheOperatorUnlessOffOrBlocked() {
        prefs.edit().putString("pos", "2").commit();
        ring("+919810012345");
        assertEquals("Airtel, Delhi", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ShadowToast.getLatestToast().getGravity());
        ring("12345");
        assertEquals("Number not found.", ShadowToast.getTextOfLatestToast());

        new OperatorLookup(context).addBlockedContact("Spam", "9820012345");
        EndCallShadow.ended = 0;
        // The block list holds 9820012345 and the ring comes as +919820012345, yet the call is
        // ended once and no toast shows, so blocking matches the number with or without the +91
        // prefix.
        ring("+919820012345");
        assertEquals(1, EndCallShadow.ended);
        assertNull(ShadowToast.getLatestToast());

        prefs.edit().putBoolean("inChecked", false).commit();
        ring("+919810012345");
        assertNull(ShadowToast.getLatestToast());
    }

    private void dial(String number) {
        ShadowToast.reset();
        context.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void outgoingCallShowsTheOperatorUnlessOff() {
        dial("9820012345");
        assertEquals("Vodafone, Mumbai", ShadowToast.getTextOfLatestToast());
        // No pos was written in this test, so this checks the outgoing toast's place with default
        // settings.
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ShadowToast.getLatestToast().getGravity());
        prefs.edit().putBoolean("outChecked", false).commit();
        dial("9820012345");
        assertNull(ShadowToast.getLatestToast());
    }
}
