/*
 * Performs fragment switching on a FragmentManager fetched from the provider on every call. The
 * constructor registers a lifecycle callback whose tracked fragment list drives both
 * selectFragment, which uses it to decide whether the tab fragments still need adding, and
 * getCurrentFragment; release unregisters it. Every transaction uses commitAllowingStateLoss, so
 * it can commit after state is saved, at the cost of that change possibly being lost on restore.
 */
package com.alberel.seller.framework;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class FragmentManagerDelegateImpl implements FragmentManagerDelegate, FragmentManagerProvider {

	private SimpleFragmentLifecycleCallbacks simpleFragmentLifecycleCallbacks;

	private FragmentManagerProvider provider;

	public FragmentManagerDelegateImpl(FragmentManagerProvider provider) {
		this.provider = provider;
		this.simpleFragmentLifecycleCallbacks = new SimpleFragmentLifecycleCallbacks();
		// The true argument makes the callback recursive, so child fragments nested inside
		// fragments are reported as well.
		providerFragmentManager().registerFragmentLifecycleCallbacks(simpleFragmentLifecycleCallbacks, true);
	}

	/**
	 * 手动解绑Fragment生命周期回调
	 */
	@Override
	public void release() {
		providerFragmentManager().unregisterFragmentLifecycleCallbacks(simpleFragmentLifecycleCallbacks);
	}

	@Override
	public void selectFragment(List<Fragment> fragmentList, int id, Fragment current) {
		List<Fragment> fragments = simpleFragmentLifecycleCallbacks.getFragments();
		FragmentTransaction transaction = providerFragmentManager().beginTransaction();
		// Adding happens only while the tracked list is empty; later calls just show and hide
		// within the same transaction.
		if (fragments.isEmpty()) {
			addAllFragment(transaction, fragmentList, id);
		}
		showFragment(transaction, fragmentList, current);
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 添加所有的Fragment
	 * 
	 * @param transaction
	 * @param fragmentList
	 * @param id
	 */
	private void addAllFragment(FragmentTransaction transaction, List<Fragment> fragmentList, int id) {
		for (Fragment fragment : fragmentList) {
			// Skipping fragments that are already added avoids the FragmentManager's error for
			// adding the same fragment twice.
			if (!fragment.isAdded()) {
				transaction.add(id, fragment);
			}
		}
	}

	/**
	 * hide其他Fragment,显示当前Fragment
	 * 
	 * @param transaction
	 * @param fragmentList
	 * @param current
	 */
	private void showFragment(FragmentTransaction transaction, List<Fragment> fragmentList, Fragment current) {
		for (Fragment fragment : fragmentList) {
			// 如果存在相同的直接show出来,否则hide成隐藏
			if (fragment == current) {
				transaction.show(fragment);
			} else {
				// Hiding is queued only for fragments not already hidden.
				if (!fragment.isHidden()) {
					transaction.hide(fragment);
				}
			}
		}

	}

	@Override
	public void showFragment(int id, Fragment current) {
		FragmentTransaction transaction = providerFragmentManager().beginTransaction();
		// Unlike selectFragment, this adds current on every call without checking whether it is
		// already added.
		transaction.add(id, current);
		transaction.show(current);
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void addToBackStackFragment(int id, Fragment current) {
		FragmentTransaction transaction = providerFragmentManager().beginTransaction();
		// The back-stack entry is named after the fragment's simple class name, and a back press
		// pops this add.
		transaction.add(id, current).addToBackStack(current.getClass().getSimpleName());
		transaction.show(current);
		transaction.commitAllowingStateLoss();
	}

	@Override
	public Fragment getCurrentFragment() {
		List<Fragment> fragments = simpleFragmentLifecycleCallbacks.getFragments();
		Fragment currentFragment = null;
		for (Fragment fragment : fragments) {
			// Returns the first visible fragment in the tracked order, or null when none is
			// visible.
			if (fragment.isVisible()) {
				currentFragment = fragment;
				break;
			}
		}
		return currentFragment;
	}

	@Override
	public FragmentManager providerFragmentManager() {
		return provider.providerFragmentManager();
	}

}
