/*
 * Shows a three-page onboarding sequence in a swipeable pager, with a circle indicator bound to
 * the same pager. Each page is a GuideFragment that inflates the layout id it was given. A page
 * whose layout has a skip button records that the guide has been seen, then opens the main screen
 * if a user is logged in or the login screen otherwise.
 */
package com.alberel.seller.business.guide;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.alberel.seller.R;
import com.alberel.seller.business.MainActivity;
import com.alberel.seller.business.login.LoginActivity;
import com.alberel.seller.framework.ZBActivity;
import com.alberel.seller.framework.ZBFragment;
import com.alberel.seller.manager.user.UserManager;
import com.brivitro.base.ui.SimplePageAdapter;

import me.relex.circleindicator.CircleIndicator;

/**
 * 用户引导页面
 */
public class GuideActivity extends ZBActivity{

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        CircleIndicator indicator = findView(R.id.indicator);
        ViewPager viewPager = findView(R.id.viewpage);
        // Array order is page order, so adding a layout id here adds a page at that position.
        int[] layoutIds = new int[]{R.layout.guide_first, R.layout.guide_second, R.layout.guide_third};
        SimplePageAdapter adapter = new SimplePageAdapter(this);
        for (int id : layoutIds) {
            adapter.addFragment(GuideFragment.newInstance(id));
        }
        viewPager.setAdapter(adapter);
        // The indicator is attached after the adapter is set, so it tracks pages that already
        // exist.
        indicator.setViewPager(viewPager);
    }

    public static class GuideFragment extends ZBFragment {

        /**
         * This factory is the only way the layout id gets into the arguments, so create pages
         * through it rather than through the constructor.
         */
        public static ZBFragment newInstance(int layoutId) {
            GuideFragment fragment = new GuideFragment();
            // Kept in the arguments, so a fragment restored by the system still has its layout.
            Bundle args = new Bundle();
            args.putInt("layoutId", layoutId);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getLayoutId() {
            // Reads back the id stored by newInstance; a GuideFragment built any other way has no
            // arguments to read.
            return getArguments().getInt("layoutId");
        }

        @Override
        protected void initView() {
            Button skipView = findView(R.id.guide_skip);
            // The null check lets layouts without a skip button serve as plain pages that have no
            // handler.
            if (skipView != null) {
                skipView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // 记录已经看过应用引导
                        UserManager.getInstance().setFirstStarted();
                        if (UserManager.getInstance().isLogined()) {
                            openActivity(MainActivity.class, true);
                        }else{
                            openActivity(LoginActivity.class, true);
                        }

                    }
                });
            }
        }
    }
}
