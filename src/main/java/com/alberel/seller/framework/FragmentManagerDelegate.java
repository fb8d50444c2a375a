package com.alberel.seller.framework;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Fragment switching shared by activities. Implementations keep one container id per call and
 * commit their own transactions.
 */
public interface FragmentManagerDelegate {

	/**
	 * 获取当前的Fragment
	 *
	 * @return
	 */
	Fragment getCurrentFragment();

	/**
	 * 添加一个fragment到Backstack,等同于{@link FragmentTransaction#addToBackStack(String)}
	 *
	 * @param id
	 * @param current
	 */
	void addToBackStackFragment(int id, Fragment current);

	/**
	 * 释放资源
	 */
	void release();

	/**
	 * 选中当前的Fragment
	 *
	 * @param fragmentList
	 *            所有的Fragment列表
	 * @param id
	 *            布局容器
	 * @param current
	 *            选中的Fragment
	 */
	void selectFragment(List<Fragment> fragmentList, int id, Fragment current);

	/**
	 * 显示一个Fragment,原理为{@link FragmentTransaction#add(int, Fragment)} ,注意和
	 * {@link FragmentTransaction#show(Fragment)} 的区别
	 * 
	 * @param id
	 * @param current
	 */
	void showFragment(int id, Fragment current);
}
