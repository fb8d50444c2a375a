package com.brivitro.base.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a list of fragments and their page titles, matched by index.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

	protected List<Fragment> fragments;
	protected List<String> titles;

	public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	/**
	 * A page without a title (fewer titles than fragments) gets null.
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		return position < titles.size() ? titles.get(position) : null;
	}
}
