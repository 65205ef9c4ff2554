/*
 * Runs the app as a phone launch would, for a person to read rather than to assert. Five contacts
 * are seeded, and the splash imports its data. The home screen is then built from the intent the
 * splash started. After home's background tasks finish, every visible text view is printed,
 * followed by the names in the shortcuts grid.
 */
package in.location.callers.adress.laxa.dl;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way the phone does, with five contacts on the phone, and prints what its
 * screens show. Not part of the test run: see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        PhoneProvider contacts = PhoneProvider.contacts();
        String[] names = { "Asha", "Ravi", "Zoya", "Imran", "Meera" };
        for (int i = 0; i < names.length; i++) {
            // The numbers run from 9810000000 to 9810000004.
            contacts.add(names[i], "981000000" + i, null);
        }
        Foto_SplashActivity splash = Robolectric.setupActivity(Foto_SplashActivity.class);
        System.out.println("Splash: first launch, importing mobile.xls");
        final Intent[] next = new Intent[1];
        // The intent is kept as soon as it is found, since getNextStartedActivity takes it off the
        // queue.
        PhoneProvider.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        System.out.println("Cities in the database: " + Arrays.toString(new OperatorLookup(splash).getCityNames()));

        // Building from the splash's intent gives home the same extras that the splash passed to
        // it.
        Foto_HomeActivity home = Robolectric.buildActivity(Foto_HomeActivity.class, next[0]).setup().get();
        PhoneProvider.finishTasks();
        System.out.println("Home screen:");
        print(home.getWindow().getDecorView());
        GridView shortcuts = (GridView) home.findViewById(R.id.home_shortcuts);
        // The adapter is checked on each pass, so a grid without one prints no shortcuts.
        for (int i = 0; shortcuts.getAdapter() != null && i < shortcuts.getAdapter().getCount(); i++) {
            System.out.println("  shortcut: " + ((ContactItem) shortcuts.getAdapter().getItem(i)).getName());
        }
    }

    private void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        } else if (view instanceof ViewGroup && !(view instanceof GridView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
