/*
 * Checks the all contacts screen against PhoneProvider's contacts: it lists what is there when the
 * screen is created, and a tapped row leads to a call screen that dials that row's number.
 */
package in.location.callers.adress.laxa.dl;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private ListView openContacts() {
        screen = Robolectric.setupActivity(Foto_All_ContactsActivity.class);
        return (ListView) screen.findViewById(R.id.contact_listview);
    }

    private Foto_All_ContactsActivity screen;

    @Test
    public void listsTheContactsAndCallsTheTappedOne() {
        PhoneProvider contacts = PhoneProvider.contacts();
        // With no contacts the list is empty. The screen is opened again after adding, because
        // contacts are read only in onCreate.
        assertEquals(0, openContacts().getAdapter().getCount());
        contacts.add("Asha", "9810012345", null).add("Ravi", "9820012345", null).add("Zoya", "9830012345", null);

        ListView list = openContacts();
        assertEquals(3, list.getAdapter().getCount());
        // Position 1 is Ravi, the second name in the sorted query.
        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(screen).getNextStartedActivity();
        // The started intent is fed to a real call screen, so the extras the list wrote are the
        // same ones the call screen reads.
        Foto_Contact_CallActivity call = Robolectric.buildActivity(Foto_Contact_CallActivity.class, open).setup().get();
        assertEquals("Ravi", ((TextView) call.findViewById(R.id.call_name)).getText().toString());
        assertEquals("9820012345", call.contactNumberView.getText().toString());
        call.findViewById(R.id.call_button).performClick();
        assertEquals("tel:9820012345", shadowOf(call).getNextStartedActivity().getDataString());
    }
}
