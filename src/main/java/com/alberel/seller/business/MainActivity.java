/*
 * Hosts the app's main screen: a ViewPager of three fragments paired with a CommonTabLayout, kept
 * in step by listeners in both directions. init builds the tab entries and the page list from the
 * same index and sets the adapter. Then initTabs wires tab clicks to the pager and pager changes
 * back to the tab bar. A second pager listener, added in init, resets the status bar and records
 * an event per page. Each onResume asks VersionChecker for an update check, whose result arrives
 * through onVersionLoaded.
 */
package com.alberel.seller.business;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alberel.seller.R;
import com.alberel.seller.business.goods.hot.HotGoodsFragment;
import com.alberel.seller.business.home.HomeFragment;
import com.alberel.seller.business.mine.MyFragment;
import com.alberel.seller.data.net.result.VersionResult;
import com.alberel.seller.framework.ZBActivity;
import com.alberel.seller.framework.ZBFragment;
import com.brivitro.base.lib.stat.EventTracker;
import com.brivitro.base.ui.BaseFragment;
import com.brivitro.base.ui.SimplePageAdapter;
import com.brivitro.base.util.AppUtils;
import com.brivitro.base.util.ResUtils;
import com.brivitro.base.util.StatusBarUtils;

import java.util.ArrayList;

public class MainActivity extends ZBActivity implements VersionChecker.VersionCallback {

    /**
     * Adapts a title and two icon resource ids to the interface CommonTabLayout reads when drawing
     * each tab.
     */
    class TabEntry implements CustomTabEntity {
        public String title;
        public int selectedIcon;
        public int unselectedIcon;

        public TabEntry(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }


    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    @BindView(R.id.viewPage)
    ViewPager viewPage;

    /**
     * The two icon arrays and the fragments array are matched by index: entry i of each belongs to
     * tab i, so all must keep the same length and order.
     */
    private int[] unselectedIcons = new int[]{
            R.mipmap.tab_home_unselect,
            R.mipmap.tab_hot_product_unselect,
            R.mipmap.tab_more_unselect
    };

    private int[] selectedIcons = new int[]{
            R.mipmap.tab_home_select,
            R.mipmap.tab_hot_product_select,
            R.mipmap.tab_more_select
    };

    private ZBFragment[] fragments = new ZBFragment[]{
            new HomeFragment(), new HotGoodsFragment(), new MyFragment()
    };

    private ArrayList<CustomTabEntity> tabEntries = new ArrayList<>();
    private ArrayList<BaseFragment> pageFragments = new ArrayList<>();




    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);

        // Titles come from a string-array resource indexed by the fragment loop, so the array
        // needs at least three items; a shorter one throws ArrayIndexOutOfBoundsException.
        String[] titles = ResUtils.getStringArray(R.array.home_tab);
        for (int i = 0; i < fragments.length; i++) {
            tabEntries.add(new TabEntry(titles[i], selectedIcons[i], unselectedIcons[i]));
            pageFragments.add(fragments[i]);
        }

        SimplePageAdapter adapter = new SimplePageAdapter(this);
        adapter.setTitles(titles);
        adapter.setFragments(pageFragments);
        viewPage.setAdapter(adapter);

        initTabs();

        // Runs alongside the tab-syncing listener from initTabs; page 2 has no case here, so
        // selecting it neither resets the status bar nor tracks an event.
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        StatusBarUtils.setStatusBar(MainActivity.this);
                        EventTracker.onEvent("home");
                        break;
                    case 1:
                        StatusBarUtils.setStatusBar(MainActivity.this);
                        EventTracker.onEvent("hot");
                        // When checkLogin() returns true the pager is sent back to page 0, which
                        // fires onPageSelected again with position 0.
                        if (checkLogin()) {
                            viewPage.setCurrentItem(0);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    private void initTabs() {
        tabLayout.setTabData(tabEntries);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPage.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Mirrors pager swipes back onto the tab bar, so tab and page stay matched whichever one
        // the user moves.
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPage.setCurrentItem(0);
    }

    /**
     * 将程序切换到后台，而不是退出程序
     */
    @Override
    public void onBackPressed() {
        // On any page but the first, back returns to page 0; only from page 0 does it launch the
        // home screen with a new-task intent.
        if (viewPage.getCurrentItem() != 0) {
            viewPage.setCurrentItem(0);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the version check repeats each time the activity returns to the
        // foreground, passing the installed version name.
        VersionChecker.check(this, AppUtils.getVersionName(this));
    }

    @Override
    public void onVersionLoaded(VersionResult result) {
        // VersionChecker calls this with the fetched result; the loading indicator is cleared
        // before handleVersionResult acts on it.
        hideLoading();
        handleVersionResult(result);
    }

    @Override
    public int getTitleBarColor() {
        return Color.WHITE;
    }
}
