/*
 * Wraps one SQLite file. onCreate makes the five tables and fills the ISD, series and area code
 * tables from assets; std_codes and blocklist start empty and are filled through addEntry and
 * addBlockedContact. Every query method opens the database, reads or writes, then closes it, so no
 * connection is held between calls. The determine methods build a six-string answer in the order
 * IDetermineOperatorInfo names, falling back to unknownInfo, and pass it to the callback before
 * returning.
 */
package in.location.callers.adress.laxa.dl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's one database: the STD codes imported by the splash, and the ISD codes, Indian mobile
 * series, US and Canadian area codes and block list. The seed data files in the assets are loaded
 * once, when the database is created.
 */
public class OperatorLookup extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "operators.db";
	private static final int DATABASE_VERSION = 1;
	private final Context context;

	public OperatorLookup(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// onCreate runs only when the file does not exist yet, so the seed loads once.
		// SQLiteOpenHelper runs it inside a transaction, so a seed failure leaves no half-built
		// database.
		db.execSQL("CREATE TABLE std_codes (id INTEGER PRIMARY KEY AUTOINCREMENT, city TEXT, code INTEGER)");
		db.execSQL("CREATE TABLE isd_codes (id INTEGER PRIMARY KEY AUTOINCREMENT, country TEXT, code INTEGER)");
		db.execSQL("CREATE TABLE series (series TEXT, operator TEXT, state TEXT, icon INTEGER, latitude TEXT, longitude TEXT)");
		db.execSQL("CREATE TABLE area_codes (code TEXT, place TEXT, state TEXT, country TEXT, latitude TEXT, longitude TEXT)");
		db.execSQL("CREATE TABLE blocklist (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT)");
		loadSeed(db, "isd_codes.csv", "INSERT INTO isd_codes (country, code) VALUES (?, ?)");
		loadSeed(db, "series.csv", "INSERT INTO series VALUES (?, ?, ?, ?, ?, ?)");
		loadSeed(db, "area_codes.csv", "INSERT INTO area_codes VALUES (?, ?, ?, ?, ?, ?)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists.
	}

	// Inserts each row of a comma-separated asset after its header line.
	private void loadSeed(SQLiteDatabase db, String asset, String insert) {
		// The header line is read and dropped first. Each row must split into exactly as many
		// fields as the insert has placeholders. String.split drops trailing empty fields, so a
		// row cannot end with an empty one, and no field can hold a comma.
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(asset), "UTF-8"));
			reader.readLine();
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() > 0) {
					db.execSQL(insert, line.split(","));
				}
			}
			reader.close();
		} catch (IOException e) {
			throw new IllegalStateException("Seed data " + asset + " could not be read", e);
		}
	}

	/**
	 * Stores one city of the spreadsheet: its name is the entry's region, its STD code the code.
	 */
	public void addEntry(CodeEntry entry) {
		// The code is stored as an integer, so no leading zero is kept, yet the STD test still
		// expects "022" on screen for 22. Nothing enforces uniqueness, so adding a city twice
		// gives two rows.
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("INSERT INTO std_codes (city, code) VALUES (?, ?)", new Object[] { entry.getRegion(), entry.getCode() });
		db.close();
	}

	public String[] getCityNames() {
		// DISTINCT lists a city once even when it has several rows.
		return names("SELECT DISTINCT city FROM std_codes ORDER BY city");
	}

	/**
	 * The name must match exactly and case-sensitively; the method returns every row for it, or an
	 * empty list.
	 */
	public List<CodeEntry> getCityCodes(String name) {
		return codes("SELECT city, code FROM std_codes WHERE city = ?", name);
	}

	public String[] getCountryNames() {
		return names("SELECT DISTINCT country FROM isd_codes ORDER BY country");
	}

	public List<CodeEntry> getCountryCodes(String name) {
		return codes("SELECT country, code FROM isd_codes WHERE country = ?", name);
	}

	private String[] names(String query) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		String[] names = new String[cursor.getCount()];
		for (int i = 0; cursor.moveToNext(); i++) {
			names[i] = cursor.getString(0);
		}
		cursor.close();
		db.close();
		return names;
	}

	private List<CodeEntry> codes(String query, String name) {
		List<CodeEntry> entries = new ArrayList<CodeEntry>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery(query, new String[] { name });
		while (cursor.moveToNext()) {
			entries.add(new CodeEntry(cursor.getString(0), cursor.getInt(1)));
		}
		cursor.close();
		db.close();
		return entries;
	}

	/**
	 * The operators of a 4-digit Indian mobile series: name is the operator, region the state,
	 * code the operator's index into the icon arrays, and symbol and extra the state's latitude and
	 * longitude.
	 */
	public List<CodeEntry> lookup(String prefix) {
		List<CodeEntry> entries = new ArrayList<CodeEntry>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT operator, state, icon, latitude, longitude FROM series WHERE series = ?",
				new String[] { prefix });
		while (cursor.moveToNext()) {
			entries.add(new CodeEntry(0, cursor.getString(0), cursor.getString(1), cursor.getInt(2),
					cursor.getString(3), cursor.getString(4)));
		}
		cursor.close();
		db.close();
		return entries;
	}

	/**
	 * The answer for a number that matches nothing: country, operator, icon index, state,
	 * latitude and longitude.
	 */
	static String[] unknownInfo() {
		// Index 1 stays "unknown", which IncomingCallReceiver checks to print "Number not found."
		return new String[] { "unknown", "unknown", "0", "", "", "" };
	}

	/**
	 * Answers the operator of a 10-digit Indian number from its 4-digit series.
	 */
	public void determineOperatorInfo(String number, String country, IDetermineOperatorInfo callback) {
		String[] info = unknownInfo();
		// Only a 10-digit number is looked up, so callers pass it through nationalNumber first.
		// When several rows share the series, the first one returned is used.
		if (number.length() == 10) {
			List<CodeEntry> entries = lookup(number.substring(0, 4));
			if (entries.size() > 0) {
				CodeEntry entry = entries.get(0);
				info = new String[] { country, entry.getName(), String.valueOf(entry.getCode()), entry.getRegion(),
						entry.getSymbol(), entry.getExtra() };
			}
		}
		callback.operatorInfoReceived(info);
	}

	/**
	 * Answers the place of a US or Canadian number from its 3-digit area code: the place stands
	 * where the operator does for India, and the country is the one the area code belongs to.
	 */
	public void determineUSOperatorInfo(String number, String country, IDetermineOperatorInfo callback) {
		String[] info = unknownInfo();
		// The number is not cut down to its digits here, so its first three characters must be the
		// area code: "2125551234" looks up "212".
		if (number.length() >= 3) {
			SQLiteDatabase db = getReadableDatabase();
			Cursor cursor = db.rawQuery("SELECT country, place, state, latitude, longitude FROM area_codes WHERE code = ?",
					new String[] { number.substring(0, 3) });
			if (cursor.moveToFirst()) {
				// The icon index is always "0" for these answers, and the country comes from the
				// area code's row rather than from the caller.
				info = new String[] { cursor.getString(0), cursor.getString(1), "0", cursor.getString(2),
						cursor.getString(3), cursor.getString(4) };
			}
			cursor.close();
			db.close();
		}
		callback.operatorInfoReceived(info);
	}

	public void addBlockedContact(String name, String number) {
		SQLiteDatabase db = getWritableDatabase();
		// There is no duplicate check, so the same number can be saved twice; BlockList.contains
		// still answers true.
		db.execSQL("INSERT INTO blocklist (name, number) VALUES (?, ?)", new Object[] { name, number });
		db.close();
	}

	public List<ContactItem> getBlockedContacts() {
		List<ContactItem> contacts = new ArrayList<ContactItem>();
		SQLiteDatabase db = getReadableDatabase();
		// Ordered by id, so entries come back in the order they were added, each with a null
		// photo.
		Cursor cursor = db.rawQuery("SELECT name, number FROM blocklist ORDER BY id", null);
		while (cursor.moveToNext()) {
			contacts.add(new ContactItem(cursor.getString(0), cursor.getString(1), null));
		}
		cursor.close();
		db.close();
		return contacts;
	}

	/**
	 * The last ten digits of a number, without its country code, leading 0 or punctuation.
	 */
	static String nationalNumber(String number) {
		// For example, "+91 98765-43210" keeps the twelve digits 919876543210 and returns the last
		// ten, 9876543210, and "09876543210" loses its leading 0 the same way. Shorter input comes
		// back as its digits alone, so "100" stays "100" and input with no digits gives an empty
		// string.
		String digits = number.replaceAll("[^0-9]", "");
		return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
	}
}
