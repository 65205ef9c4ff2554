/*
 * Keeps an in-memory copy of the block list table and answers whether a number is on it. The list
 * starts empty, so load() must run before contains() can find anything. add() writes to the table
 * and appends to the copy, so both stay in step.
 */
package in.location.callers.adress.laxa.dl;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The blocked contacts, kept in the block list table of OperatorLookup's database.
 */
public class BlockList {
	private final OperatorLookup database;
	List<ContactItem> contacts = new ArrayList<ContactItem>();

	public BlockList(Context context) {
		database = new OperatorLookup(context);
	}

	public void load() {
		contacts = database.getBlockedContacts();
	}

	public void add(String name, String number) {
		database.addBlockedContact(name, number);
		// The photo is null, the same as getBlockedContacts gives, so a later load builds an equal
		// entry.
		contacts.add(new ContactItem(name, number, null));
	}

	/**
	 * Whether a loaded entry has the same national number, so "+919876543210" matches
	 * "9876543210".
	 */
	public boolean contains(String number) {
		String national = OperatorLookup.nationalNumber(number);
		for (ContactItem contact : contacts) {
			if (OperatorLookup.nationalNumber(contact.getNumber()).equals(national)) {
				return true;
			}
		}
		return false;
	}
}
