/*
 * Exercises the recent-calls screen, the call screen it opens and the block-list screen against a
 * fake call log of four calls. The @Before seeds the log through PhoneProvider before any activity
 * reads it. openRecent runs the screen's background load with finishTasks before it takes the list
 * adapter. Each list row is a map read by key, holding the operator, state, icons and duration the
 * screen derives for that number; the tests then drive the long-press menu, the item tap and the
 * block dialog.
 */
package in.location.callers.adress.laxa.dl;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecentCallsTest {
    @Before
    public void callLog() {
        // The type column uses CallLog's values 1, 2 and 3 (incoming, outgoing, missed), which the
        // tests expect as the in, out and miscall icons. Only the first call has a cached name.
        PhoneProvider.callLog()
                .add("Ravi", "+919810012345", "1", 1765800000000L, 65L)
                .add(null, "9820012345", "2", 1765700000000L, 3725L)
                .add(null, "12345", "3", 1765600000000L, 0L)
                .add(null, "9166012345", "3", 1765500000000L, 0L);
    }

    private ListAdapter openRecent() {
        Foto_Recent_CallActivity recent = Robolectric.setupActivity(Foto_Recent_CallActivity.class);
        // Without this, the adapter would be read before the background load has posted its rows.
        PhoneProvider.finishTasks();
        return recent.callLogListView.getAdapter();
    }

    private Map<?, ?> row(ListAdapter calls, int position) {
        return (Map<?, ?>) calls.getItem(position);
    }

    private String title(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void listsEachCallOnceWithItsOperatorAndActsOnIt() {
        // The screen is opened twice and the second list must still hold four rows, so loading
        // again does not add the calls twice.
        openRecent();
        ListAdapter calls = openRecent();
        assertEquals(4, calls.getCount());
        assertEquals("Ravi", row(calls, 0).get("phno"));
        assertEquals("Airtel", row(calls, 0).get("operator"));
        assertEquals("Delhi", row(calls, 0).get("state"));
        assertEquals(R.drawable.airtel, row(calls, 0).get("icon"));
        assertEquals(R.drawable.in, row(calls, 0).get("calltype"));
        assertEquals("9820012345", row(calls, 1).get("phno"));
        assertEquals("Vodafone", row(calls, 1).get("operator"));
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds, shown as 1:2:5 with no zero padding.
        assertEquals("1:2:5", row(calls, 1).get("duration"));
        assertEquals(R.drawable.out, row(calls, 1).get("calltype"));
        // The five-digit 12345 finds no operator, so its row gets the not-found text and the
        // invalid icon.
        assertEquals("Number not found.", row(calls, 2).get("operator"));
        assertEquals(R.drawable.invalid, row(calls, 2).get("icon"));
        assertEquals(R.drawable.miscall, row(calls, 2).get("calltype"));
        assertEquals("MTS India", row(calls, 3).get("operator"));

        Foto_Recent_CallActivity recent = Robolectric.setupActivity(Foto_Recent_CallActivity.class);
        PhoneProvider.finishTasks();
        ListView list = recent.callLogListView;
        assertTrue(list.getHeight() > 0);
        assertTrue(list.getChildCount() > 0);
        // The long press on position 1 picks the 9820012345 call for the menu items that follow;
        // the screen tells those items apart only by their titles.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        recent.onContextItemSelected(new RoboMenuItem().setTitle("Call"));
        assertEquals("tel:9820012345", shadowOf(recent).getNextStartedActivity().getDataString());
        recent.onContextItemSelected(new RoboMenuItem().setTitle("Message"));
        assertEquals("9820012345", shadowOf(recent).getNextStartedActivity().getStringExtra("address"));
        recent.onContextItemSelected(new RoboMenuItem().setTitle("Add to Block list"));
        assertEquals("Contact added to Blocklist.", ShadowToast.getTextOfLatestToast());
        // That call has no cached name, so it is blocked under the name Unknown.
        ContactItem blocked = new OperatorLookup(recent).getBlockedContacts().get(0);
        assertEquals("Unknown", blocked.getName());
        assertEquals("9820012345", blocked.getNumber());

        list.performItemClick(null, 0, 0);
        assertEquals(Foto_CallActivity.class.getName(), title(shadowOf(recent).getNextStartedActivity()));
    }

    @Test
    public void callScreenShowsAndDialsTheTappedCall() {
        openRecent();
        // selectedPosition is static state that the call screen reads, so it is set after the
        // recent list has loaded and before the call screen starts.
        Foto_Recent_CallActivity.selectedPosition = 0;
        Foto_CallActivity call = Robolectric.setupActivity(Foto_CallActivity.class);
        // The call screen shows the raw number even where the list showed the cached name.
        assertEquals("+919810012345", call.callNumberView.getText().toString());
        assertEquals("Ravi", ((TextView) call.findViewById(R.id.call_name)).getText().toString());
        assertEquals("Airtel", ((TextView) call.findViewById(R.id.call_operator)).getText().toString());
        call.findViewById(R.id.call_button).performClick();
        Intent dial = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:+919810012345", dial.getDataString());
    }

    @Test
    public void blockScreenChecksTheDialogAndSavesTheEntry() {
        new OperatorLookup(RuntimeEnvironment.getApplication()).addBlockedContact("Spam", "1400000000");
        Foto_Contact_BlockActivity block = Robolectric.setupActivity(Foto_Contact_BlockActivity.class);
        assertEquals(1, ((ListView) block.findViewById(R.id.block_listview)).getAdapter().getCount());

        block.findViewById(R.id.block_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String[][] inputs = { { "", "9810012345", "Please enter name" }, { "Asha", "", "Please enter number" },
                { "Asha", "12345", "Enter atleast 10 digits" } };
        for (String[] input : inputs) {
            block.nameInput.setText(input[0]);
            block.numberInput.setText(input[1]);
            // Errors are cleared before each click so that a message left from the previous input
            // cannot pass the next assertion.
            block.nameInput.setError(null);
            block.numberInput.setError(null);
            dialog.findViewById(R.id.block_save).performClick();
            // Only an empty name is reported on the name field; the other two cases fail on the
            // number field.
            EditText field = input[0].isEmpty() ? block.nameInput : block.numberInput;
            assertEquals(input[2], field.getError().toString());
        }
        // The name is still Asha from the last input row, so only the number changes, to a valid
        // one.
        block.numberInput.setText("9810012345");
        dialog.findViewById(R.id.block_save).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(block.isFinishing());
        // On save the screen finishes and starts itself again, which is how its list comes to show
        // the new entry, appended after Spam.
        assertEquals(Foto_Contact_BlockActivity.class.getName(), title(shadowOf(block).getNextStartedActivity()));
        Foto_Contact_BlockActivity reopened = Robolectric.setupActivity(Foto_Contact_BlockActivity.class);
        ListAdapter entries = ((ListView) reopened.findViewById(R.id.block_listview)).getAdapter();
        assertEquals(2, entries.getCount());
        assertEquals("Asha", ((ContactItem) entries.getItem(1)).getName());

        reopened.findViewById(R.id.block_add).performClick();
        Dialog cancelled = ShadowDialog.getLatestDialog();
        reopened.nameInput.setText("Nobody");
        reopened.numberInput.setText("9999999999");
        ((Button) cancelled.findViewById(R.id.block_cancel)).performClick();
        assertFalse(cancelled.isShowing());
        // Cancel must close the dialog without saving what was typed, so the stored count stays at
        // 2.
        assertEquals(2, reopened.blockDb.getBlockedContacts().size());
    }
}
