/*
 * Launches the splash screen under Robolectric and checks both of its paths. On the first launch
 * it fills the operator database and sets the isOlddata2 preference, then opens home. Once that
 * preference is true it skips the import and opens home only after a wait. Each test polls with
 * PhoneProvider.waitFor, which runs the main looper, until the splash has started its next
 * activity.
 */
package in.location.callers.adress.laxa.dl;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private Intent nextActivity(Foto_SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchImportsTheSpreadsheetThenOpensHome() {
        Foto_SplashActivity splash = Robolectric.setupActivity(Foto_SplashActivity.class);
        final Intent[] started = new Intent[1];
        // The intent is kept in the array while the condition runs, because getNextStartedActivity
        // takes the intent off Robolectric's queue and a second call would give null.
        PhoneProvider.waitFor(() -> (started[0] = nextActivity(splash)) != null);

        assertEquals(Foto_HomeActivity.class.getName(), started[0].getComponent().getClassName());
        String[] cities = new OperatorLookup(splash).getCityNames();
        assertEquals(32, cities.length);
        assertTrue(Arrays.asList(cities).contains("Mumbai"));
        assertEquals(22, new OperatorLookup(splash).getCityCodes("Mumbai").get(0).getCode());
        assertTrue(splash.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getBoolean("isOlddata2", false));
    }

    @Test
    public void laterLaunchSkipsTheImportAndOpensHomeAfterItsWait() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes the flag before the splash starts and reads it, so this setup acts as a
        // later launch.
        context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putBoolean("isOlddata2", true).commit();
        Foto_SplashActivity splash = Robolectric.setupActivity(Foto_SplashActivity.class);
        long start = System.currentTimeMillis();
        final Intent[] started = new Intent[1];
        PhoneProvider.waitFor(() -> (started[0] = nextActivity(splash)) != null);

        assertTrue(System.currentTimeMillis() - start >= 4500);
        assertEquals(Foto_HomeActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(0, new OperatorLookup(context).getCityNames().length);
    }
}
