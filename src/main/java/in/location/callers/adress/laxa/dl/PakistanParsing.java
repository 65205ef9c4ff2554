/*
 * Answers the same way as OperatorLookup's methods, but from fixed tables with no database: the
 * first three digits pick a block of ten series.
 */
package in.location.callers.adress.laxa.dl;

/**
 * Tells a Pakistani mobile number's operator from its first three digits.
 */
public class PakistanParsing {
	// Series 300 to 349 in blocks of ten, each with its index into the Pakistani icon array.
	private static final String[] operators = { "Mobilink", "Zong", "Warid", "Ufone", "Telenor" };
	private static final int[] icons = { 1, 5, 4, 3, 2 };

	public void determineOperatorInfo(String number, String country, IDetermineOperatorInfo callback) {
		String[] info = OperatorLookup.unknownInfo();
		try {
			// For example, "3215551234" gives 321 - 300 = 21, and 21 / 10 = 2 picks operators[2]
			// with icon index icons[2], which is 4. "3505551234" gives 50 and stays unknown.
			int block = Integer.parseInt(number.substring(0, 3)) - 300;
			if (block >= 0 && block < 50) {
				// The operators cover the whole country, so the state and the map show Pakistan.
				info = new String[] { country, operators[block / 10], String.valueOf(icons[block / 10]), country,
						"30.3753", "69.3451" };
			}
		} catch (RuntimeException e) {
			// Shorter than three digits or not a number: unknown.
		}
		callback.operatorInfoReceived(info);
	}
}
