/*
 * Drives the number-search screen. submit picks a country by spinner position, types a number and
 * clicks submit; the tests then read the result fields, the operator icon and the markers and
 * camera that the map keeps. Spinner position 0 is India, 1 the USA and 3 Pakistan, as the
 * asserted results and length messages show. The search field is built per test instance, so each
 * test starts a new screen, and a contacts fake must be registered before submit.
 */
package in.location.callers.adress.laxa.dl;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private final Foto_Search_CallActivity search = Robolectric.setupActivity(Foto_Search_CallActivity.class);

    private void submit(int country, String number) {
        search.countrySpinner.setSelection(country);
        search.numberInput.setText(number);
        search.submitButton.performClick();
    }

    private String text(int id) {
        return ((TextView) search.findViewById(id)).getText().toString();
    }

    private int icon() {
        // Robolectric's drawable shadow tells which resource the operator image was created from.
        return shadowOf(search.operatorImage.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheOperatorStateContactAndMapPlaceOfAnIndianNumber() {
        PhoneProvider.contacts().add("Ravi", "9810012345", null);
        submit(0, "9810012345");

        assertEquals("Airtel", text(R.id.operator));
        assertEquals("Delhi", text(R.id.state));
        assertEquals("India", text(R.id.country));
        assertEquals("Ravi", text(R.id.name));
        assertEquals(R.drawable.airtel, icon());
        assertEquals(View.VISIBLE, search.mapLayout.getVisibility());
        MarkerOptions marker = search.map.getMarkers().get(0);
        assertEquals("Airtel", marker.getTitle());
        assertEquals(28.6139, marker.getPosition().latitude, 1e-6);
        assertEquals(77.2090, search.map.getCameraPosition().target.longitude, 1e-6);
        // After a lookup the button must be enabled again and read Submit.
        assertTrue(search.submitButton.isEnabled());
        assertEquals("Submit", search.submitButton.getText().toString());

        submit(0, "+919810012345");
        assertEquals("Airtel", text(R.id.operator));
        // The contact was stored as 9810012345 and the fake's lookup compares numbers exactly, so
        // the +91 form finds no name.
        assertEquals("Name not found in your contacts", text(R.id.name));
        // A second search still leaves one marker, so the map is cleared before each new marker.
        assertEquals(1, search.map.getMarkers().size());
    }

    @Test
    public void rejectsMalformedAndUnknownIndianNumbers() {
        // A two-digit number and a ten-digit one that starts with 0 both fail the format check
        // with the same message.
        for (String number : new String[] { "12", "0987654321" }) {
            submit(0, number);
            assertEquals("Please enter the number in 13 characters(+91 10 Digit Number)", search.numberInput.getError().toString());
        }
        // Cleared so that the next message must come from the new submit.
        search.numberInput.setError(null);
        // 9999912345 passes the format check but matches no operator, so the result layout stays
        // hidden and no marker is placed.
        submit(0, "9999912345");
        assertEquals("Please enter the correct number", search.numberInput.getError().toString());
        assertEquals(View.GONE, search.mainLayout.getVisibility());
        assertTrue(search.map.getMarkers().isEmpty());
        assertTrue(search.submitButton.isEnabled());
    }

    @Test
    public void tellsPakistaniOperatorsAndUsPlaces() {
        submit(3, "+92300123456");
        assertEquals("Mobilink", text(R.id.operator));
        assertEquals(R.drawable.moblink, icon());
        submit(3, "+92330123456");
        assertEquals("Ufone", text(R.id.operator));
        assertEquals(R.drawable.ufone, icon());
        submit(3, "+92350123456");
        assertEquals("Please enter the correct number", search.numberInput.getError().toString());

        submit(1, "+12125550123");
        assertEquals("New York City", text(R.id.operator));
        assertEquals("New York", text(R.id.state));
        assertEquals("USA", text(R.id.country));
        // US results give a city and a state and show no operator icon.
        assertEquals(View.GONE, search.operatorImage.getVisibility());
        assertEquals(40.7128, search.map.getMarkers().get(0).getPosition().latitude, 1e-6);

        submit(3, "+9");
        assertEquals("Please enter the number in 11 characters(+92 9 Digit Number)", search.numberInput.getError().toString());
        submit(1, "+1");
        assertEquals("Please enter the number in 12 characters(+1 10 Digit Number)", search.numberInput.getError().toString());
        search.numberInput.setError(null);
        // A plus sign after the first character fails with the correct-number message, not the
        // length one.
        submit(1, "1+23456789");
        assertEquals("Please enter the correct number", search.numberInput.getError().toString());
    }

    @Test
    public void shareOffersTheStoreLink() {
        search.onOptionsItemSelected(new RoboMenuItem(R.id.menu_like));
        Intent chooser = shadowOf(search).getNextStartedActivity();
        // The share intent is wrapped in a chooser, so its text is read from the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=in.location.callers.adress.laxa.dl",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
