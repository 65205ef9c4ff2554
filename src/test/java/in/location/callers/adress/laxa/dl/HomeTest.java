/*
 * Checks the home screen's contact shortcuts and its menu buttons. openHome calls
 * PhoneProvider.finishTasks() after setup, before the grid is read. The settings check sets the
 * static Foto_SplashActivity.screenSize to choose which settings screen opens.
 */
package in.location.callers.adress.laxa.dl;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Foto_HomeActivity openHome() {
        Foto_HomeActivity home = Robolectric.setupActivity(Foto_HomeActivity.class);
        PhoneProvider.finishTasks();
        return home;
    }

    private GridView shortcuts(Foto_HomeActivity home) {
        return (GridView) home.findViewById(R.id.home_shortcuts);
    }

    @Test
    public void showsThreeDifferentContactsOfFiveAsShortcuts() {
        PhoneProvider contacts = PhoneProvider.contacts();
        for (int i = 1; i <= 5; i++) {
            // The numbers run from 9810000010 to 9810000050, ten digits each, with no photo.
            contacts.add("Contact " + i, "98100000" + i + "0", null);
        }
        GridView grid = shortcuts(openHome());

        assertEquals(3, grid.getAdapter().getCount());
        Set<String> names = new HashSet<String>();
        for (int i = 0; i < 3; i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            names.add(((TextView) row.findViewById(R.id.bottom_name)).getText().toString());
            ImageView icon = (ImageView) row.findViewById(R.id.bottom_icon);
            // A null photo must fall back to the placeholder, as ImageLoader does.
            assertEquals(R.drawable.contact_placeholder, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // Three distinct names show the shortcuts are three different contacts, not one repeated.
        assertEquals(3, names.size());
        assertTrue(names.toString(), names.stream().allMatch(name -> name.matches("Contact [1-5]")));
    }

    @Test
    public void showsTheOnlyContactOrNone() {
        PhoneProvider contacts = PhoneProvider.contacts();
        // With no contacts the grid gets no adapter at all, rather than an empty one.
        assertNull(shortcuts(openHome()).getAdapter());

        contacts.add("Asha", "9810012345", null);
        GridView grid = shortcuts(openHome());
        // One contact gives one shortcut, not three.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Asha", ((ContactItem) grid.getAdapter().getItem(0)).getName());
    }

    @Test
    public void eachButtonOpensItsScreen() {
        Foto_HomeActivity home = openHome();
        // Each pair is a button id and the activity its click must start, checked through the next
        // started intent.
        Object[][] screens = { { R.id.home_search, Foto_Search_CallActivity.class },
                { R.id.home_recent, Foto_Recent_CallActivity.class },
                { R.id.home_contacts, Foto_All_ContactsActivity.class },
                { R.id.home_block, Foto_Contact_BlockActivity.class },
                { R.id.home_isdcode, Foto_ISDCodeActivity.class },
                { R.id.home_stdcode, Foto_STDCodeActivity.class } };
        for (Object[] screen : screens) {
            home.findViewById((Integer) screen[0]).performClick();
            assertEquals(((Class<?>) screen[1]).getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // The settings button chooses by screen size: 3.0 opens Foto_SettingActivity and 4.7 opens
        // PreferenceClass.
        Foto_SplashActivity.screenSize = 3.0;
        home.findViewById(R.id.home_setting).performClick();
        assertEquals(Foto_SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Foto_SplashActivity.screenSize = 4.7;
        home.findViewById(R.id.home_setting).performClick();
        assertEquals(PreferenceClass.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
