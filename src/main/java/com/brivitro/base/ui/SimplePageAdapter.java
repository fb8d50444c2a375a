/*
 * A pager adapter whose fragment and title lists start empty and are filled once it exists. The
 * set methods clear a list and refill it, and the add methods append to the fragments. Titles come
 * from a string array or from an array resource.
 */
package com.brivitro.base.ui;

import android.support.annotation.ArrayRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * FragmentAdapter for an activity's own pager, filled through the setters before it is set on
 * the ViewPager.
 */
public class SimplePageAdapter extends FragmentAdapter {

	public SimplePageAdapter(FragmentActivity activity) {
		// These lists have to be mutable, because the setters clear them and add to them in place.
		super(activity.getSupportFragmentManager(), new ArrayList<Fragment>(), new ArrayList<String>());
	}

	public void setTitles(String[] titles) {
		this.titles.clear();
		// addAll copies the elements, so later changes to the caller's array do not reach the
		// adapter.
		this.titles.addAll(Arrays.asList(titles));
	}

	public void setTitles(@ArrayRes int titlesRes) {
		setTitles(BaseFragment.getStringArray(titlesRes));
	}

	public void setTitlesRes(@ArrayRes int titlesRes) {
		setTitles(titlesRes);
	}

	public void setFragments(List<? extends Fragment> fragments) {
		this.fragments.clear();
		this.fragments.addAll(fragments);
	}

	public void setFragments(Fragment[] fragments) {
		setFragments(Arrays.asList(fragments));
	}

	public void addFragments(Fragment[] fragments) {
		this.fragments.addAll(Arrays.asList(fragments));
	}

	public void addFragment(Fragment fragment) {
		fragments.add(fragment);
	}
}
