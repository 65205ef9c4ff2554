/*
 * Always has one page. getItem makes a new CityCodeFragment, and FragmentPagerAdapter asks for one
 * only when the manager does not already hold that page; the STD test reads it as the manager's
 * first fragment.
 */
package in.location.callers.adress.laxa.dl.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import in.location.callers.adress.laxa.dl.CityCodeFragment;

/**
 * The STD code screen's one page: the city code search.
 */
public class StdCodePagerAdapter extends FragmentPagerAdapter {
	public StdCodePagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Override
	public Fragment getItem(int position) {
		return new CityCodeFragment();
	}

	@Override
	public int getCount() {
		return 1;
	}
}
