/*
 * Fakes the phone's contacts and call log for Robolectric tests. contacts() or callLog() registers
 * a provider under the real authority with that kind's columns, and add() appends rows that
 * queries answer. A test must build the provider before it starts the activity that reads it. The
 * two static helpers drive time: waitFor keeps running the main looper until a condition holds,
 * and finishTasks waits for queued AsyncTasks and then runs what they posted.
 */
package in.location.callers.adress.laxa.dl;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.CallLog;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The phone's contacts or call log for a test: rows in the columns the app reads. A phone lookup
 * answers the contacts whose number is the looked-up one.
 */
public class PhoneProvider extends ContentProvider {
    /**
     * Set by register right after the provider is made; query builds its cursor from these, so
     * every added row must give its values in this order.
     */
    private String[] columns;
    private final List<Object[]> rows = new ArrayList<Object[]>();

    /** Contacts: name, number and photo address. */
    static PhoneProvider contacts() {
        return register(ContactsContract.AUTHORITY, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI);
    }

    /** Calls, newest first: cached name, number, type, date and duration in seconds. */
    static PhoneProvider callLog() {
        return register(CallLog.AUTHORITY, CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.TYPE,
                CallLog.Calls.DATE, CallLog.Calls.DURATION);
    }

    private static PhoneProvider register(String authority, String... columns) {
        // Robolectric creates the provider and registers it under the authority, so content
        // resolver queries for that authority reach this instance.
        PhoneProvider provider = Robolectric.setupContentProvider(PhoneProvider.class, authority);
        provider.columns = columns;
        return provider;
    }

    PhoneProvider add(Object... row) {
        rows.add(row);
        return this;
    }

    /** Runs the main looper until the condition holds, while background tasks go on. */
    static void waitFor(BooleanSupplier condition) {
        // The ten-second limit makes a condition that never holds fail the test instead of hanging
        // it.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(getMainLooper()).idle();
            try {
                // The short sleep gives background threads time to run between looper passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the background tasks started so far finish, then runs what they posted. */
    static void finishTasks() {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs tasks one at a time in order, so this countdown runs only after
        // every task queued before it; tasks sent to another executor are not waited for.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        try {
            done.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(getMainLooper()).idle();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Projection, selection, arguments and sort order are all ignored, so rows come back in
        // the order they were added. MatrixCursor.addRow throws when a row's length differs from
        // the column count.
        MatrixCursor cursor = new MatrixCursor(columns);
        boolean lookup = uri.getPathSegments().get(0).equals("phone_lookup");
        for (Object[] row : rows) {
            // A phone lookup keeps only rows whose second column, the number, equals the last path
            // segment exactly: a contact added as 9810012345 does not answer a lookup of
            // +919810012345.
            if (!lookup || row[1].equals(uri.getLastPathSegment())) {
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
