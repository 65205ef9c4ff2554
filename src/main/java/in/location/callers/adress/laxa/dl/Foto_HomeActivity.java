/*
 * Builds the home screen in this order: seven interstitials, each with a listener tied to its own
 * button's screen, then the button click listeners, then a background task for the contact
 * shortcuts. All interstitials share one ad unit id, and reloadAd loads them together.
 * readContacts is the static contacts query that the all contacts screen also uses. showShortcuts
 * puts a given list of contacts into the shortcut grid.
 */
package in.location.callers.adress.laxa.dl;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Home screen: the seven menu buttons, each behind its interstitial, and up to three random
 * contacts as shortcuts.
 */
public class Foto_HomeActivity extends Activity {
	boolean menuClicked;
	HomeHandler handler;
	ArrayList contactsList = new ArrayList<ContactItem>();
	ArrayList randomContacts = new ArrayList<ContactItem>();
	ArrayList chosenIndexes;
	ContactViewHolder viewHolder;
	ImageLoader imageLoader = new ImageLoader();
	InterstitialAd searchInterstitial, recentInterstitial, contactsInterstitial, blockInterstitial,
			isdCodeInterstitial, stdCodeInterstitial, settingInterstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foto_home);
		handler = new HomeHandler(this);
		// Every ad must exist before reloadAd runs, since it calls loadAd on each of the seven
		// fields and would reach a null one otherwise.
		searchInterstitial = createAd(new HomeAdSearchCallListener(this));
		recentInterstitial = createAd(new HomeAdRecentCallListener(this));
		contactsInterstitial = createAd(new HomeAdContactsListener(this));
		blockInterstitial = createAd(new HomeAdBlockListener(this));
		isdCodeInterstitial = createAd(new HomeAdIsdCodeListener(this));
		stdCodeInterstitial = createAd(new HomeAdStdCodeListener(this));
		settingInterstitial = createAd(new HomeAdSettingListener(this));
		reloadAd();
		findViewById(R.id.home_search).setOnClickListener(new HomeSearchClickListener(this));
		findViewById(R.id.home_recent).setOnClickListener(new HomeRecentClickListener(this));
		findViewById(R.id.home_contacts).setOnClickListener(new HomeContactsClickListener(this));
		findViewById(R.id.home_block).setOnClickListener(new HomeBlockClickListener(this));
		findViewById(R.id.home_isdcode).setOnClickListener(new HomeIsdCodeClickListener(this));
		findViewById(R.id.home_stdcode).setOnClickListener(new HomeStdCodeClickListener(this));
		findViewById(R.id.home_setting).setOnClickListener(new HomeSettingClickListener(this));
		// Started last, once the views exist. The home test shows three distinct shortcuts from
		// five contacts, one from one contact, and no grid adapter when there are none.
		new RandomContactsTask(this).execute();
	}

	/**
	 * Each ad gets the shared unit id from R.string.google_full_id and its own listener, and the
	 * listener is what ties that ad to one menu screen.
	 */
	private InterstitialAd createAd(AdListener listener) {
		InterstitialAd ad = new InterstitialAd(this);
		ad.setAdUnitId(getString(R.string.google_full_id));
		ad.setAdListener(listener);
		return ad;
	}

	/** Loads every interstitial again, after one was shown. */
	void reloadAd() {
		InterstitialAd[] ads = { searchInterstitial, recentInterstitial, contactsInterstitial, blockInterstitial,
				isdCodeInterstitial, stdCodeInterstitial, settingInterstitial };
		for (InterstitialAd ad : ads) {
			ad.loadAd(new AdRequest.Builder().build());
		}
	}

	void loadContacts() {
		contactsList = readContacts(this);
	}

	/**
	 * Every phone number of the phone's contacts, by name: the app's one contacts query.
	 */
	static ArrayList<ContactItem> readContacts(Context context) {
		ArrayList<ContactItem> contacts = new ArrayList<ContactItem>();
		// The projection order fixes the column indexes read below: 0 is the name, 1 the number
		// and 2 the photo thumbnail URI. Rows are phone numbers, so a contact with two numbers
		// gives two items.
		Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Phone.NUMBER,
						ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI },
				null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
		// A null cursor gives an empty list rather than an error.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				contacts.add(new ContactItem(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
			}
			cursor.close();
		}
		return contacts;
	}

	/**
	 * Replaces the grid's adapter on each call; the home test reads each item's bottom_name text
	 * and bottom_icon image.
	 */
	void showShortcuts(ArrayList contacts) {
		((GridView) findViewById(R.id.home_shortcuts))
				.setAdapter(new HomeShortcutAdapter(this, this, R.layout.foto_shortcut_item, contacts));
	}
}
