/*
 * Holds one contact's name, number and photo string, none of which change after construction; the
 * contacts query, the block list and the list and shortcut adapters all pass contacts around as
 * these.
 */
package in.location.callers.adress.laxa.dl;

/**
 * One contact: its name, number and photo address (null when it has no photo).
 */
public class ContactItem {
	private final String name;
	private final String number;
	private final String photo;

	public ContactItem(String name, String number, String photo) {
		this.name = name;
		this.number = number;
		this.photo = photo;
	}

	public String getName() {
		return name;
	}

	public String getNumber() {
		return number;
	}

	public String getPhoto() {
		return photo;
	}
}
