/*
 * Drives the STD and ISD screens under Robolectric. The STD test stores two cities directly, then
 * checks the suggestions, the code shown with its leading zero, and the error for an unknown city.
 * The ISD test adds no rows and relies on the seeded isd_codes table alone.
 */
package in.location.callers.adress.laxa.dl;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class CodesTest {
    @Test
    public void stdCodesSuggestAndShowACityCodeWithItsLeadingZero() {
        OperatorLookup database = new OperatorLookup(RuntimeEnvironment.getApplication());
        // The codes are stored as the integers 22 and 11 and must appear as "022" and "011" below.
        database.addEntry(new CodeEntry("Mumbai", 22));
        database.addEntry(new CodeEntry("Delhi", 11));
        FragmentActivity screen = Robolectric.setupActivity(Foto_STDCodeActivity.class);
        shadowOf(getMainLooper()).idle();
        CityCodeFragment city = (CityCodeFragment) screen.getSupportFragmentManager().getFragments().get(0);

        city.cityInput.setText("Mum");
        // Idled again so the suggestions for "Mum" are in place; only Mumbai starts with it.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, city.cityInput.getAdapter().getCount());
        assertEquals("Mumbai", city.cityInput.getAdapter().getItem(0));

        String[][] cities = { { "Mumbai", "022" }, { "Delhi", "011" } };
        for (String[] expected : cities) {
            city.cityInput.setText(expected[0]);
            city.submitButton.performClick();
            assertEquals(expected[0], city.cityNameView.getText().toString());
            assertEquals(expected[1], city.stdCodeView.getText().toString());
            assertEquals(View.VISIBLE, city.resultLayout.getVisibility());
        }
        // No error is set after the valid cities, so the error checked below comes from "Atlantis"
        // alone.
        assertNull(city.cityInput.getError());
        city.cityInput.setText("Atlantis");
        city.submitButton.performClick();
        assertEquals("Invalid City name.", city.cityInput.getError().toString());
        assertEquals(View.GONE, city.resultLayout.getVisibility());
    }

    @Test
    public void isdCodesShowACountryCode() {
        FragmentActivity screen = Robolectric.setupActivity(Foto_ISDCodeActivity.class);
        CountryCodeFragment country = (CountryCodeFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.countrycode_fragment);

        country.countryInput.setText("India");
        country.searchButton.performClick();
        assertEquals("India", country.countryNameView.getText().toString());
        // India's code 91 comes from the isd_codes.csv seed, since nothing is inserted here.
        assertEquals("91", country.isdCodeView.getText().toString());

        country.countryInput.setText("Atlantis");
        country.searchButton.performClick();
        // An unknown country sets the error and hides the result, as an unknown city does.
        assertEquals("Invalid Country name.", country.countryInput.getError().toString());
        assertEquals(View.GONE, country.resultLayout.getVisibility());
    }
}
