/*
 * Callback for number lookups; every implementer shown calls it exactly once, before returning.
 */
package in.location.callers.adress.laxa.dl;

/**
 * Receives a number's lookup: country, operator, icon index, state, latitude and longitude.
 */
public interface IDetermineOperatorInfo {
	void operatorInfoReceived(String[] operatorInfo);
}
