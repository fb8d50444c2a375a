/*
 * Product management screen with two pager tabs, MyGoodsFragment and DistributorFragment. Both are
 * created with the activity and linked to each other before they are added to the adapter. The
 * toolbar's right icon opens a popup menu: category management opens CategoryListActivity, and the
 * other item starts batch mode in the fragment on the current page. Switching pages records
 * tracking events, the back press is offered to the current fragment first, and EventTracker is
 * released in onDestroy.
 */
package com.alberel.seller.business.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.alberel.seller.R;
import com.alberel.seller.business.goods.category.CategoryListActivity;
import com.alberel.seller.business.goods.distributor.DistributorFragment;
import com.alberel.seller.business.goods.mine.MyGoodsFragment;
import com.alberel.seller.business.order.RecyclerAdapter;
import com.alberel.seller.framework.ZBActivity;
import com.alberel.seller.framework.ZBFragment;
import com.brivitro.base.event.tracker.EventTracker;
import com.brivitro.base.ui.SimplePageAdapter;
import com.brivitro.base.ui.widget.MenuPopupWindow;

public class GoodsManagerActivity extends ZBActivity implements RecyclerAdapter.ItemSelectListener{

    @BindView(R.id.goods_manager_viewpager)
    public ViewPager viewPager;
    @BindView(R.id.order_tab_layout)
    SlidingTabLayout orderTabLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_icon)
    ImageView rightIcon;

    MenuPopupWindow popupMenu;

    private MyGoodsFragment myGoodsFragment = new MyGoodsFragment();
    private DistributorFragment distributorFragment = new DistributorFragment();

    /**
     * The array order sets the page order: index 0 is my goods and 1 is distributor. The menu
     * handling compares getCurrentItem with these indices, and onBackPressed walks this array.
     */
    private ZBFragment[] fragments = {myGoodsFragment, distributorFragment};

    @Override
    public int getLayoutResId() {
        return R.layout.activity_goods_manager;
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        initToolbar();

        SimplePageAdapter adapter = new SimplePageAdapter(this);
        // Each fragment gets a reference to the other, set before paging starts so that either one
        // can reach its sibling.
        myGoodsFragment.setDistributorFragment(distributorFragment);
        distributorFragment.setMyGoodsFragment(myGoodsFragment);
        adapter.addFragments(fragments);
        adapter.setTitlesRes(R.array.product_list);
        viewPager.setAdapter(adapter);
        orderTabLayout.setViewPager(viewPager);

        // The EXTRA_SHOW_DISTUBTER extra opens the screen on the distributor page. The listener is
        // added after this jump, so that first selection records no tracking event.
        if (getIntent() != null && getIntent().getBooleanExtra("EXTRA_SHOW_DISTUBTER", false)) {
            viewPager.setCurrentItem(1);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 maps to "MyGoods" and page 1 to "PromoteTheMarket". Any other position
                // leaves the action null, and the isEmpty check then skips tracking.
                String action = null;
                if (position == 0) {
                    action = "MyGoods";
                } else if (position == 1) {
                    action = "PromoteTheMarket";
                }

                if (!TextUtils.isEmpty(action)) {
                    EventTracker.onEvent(action);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initToolbar() {
        setTitle(R.string.product_manage);
        rightIcon.setVisibility(View.VISIBLE);
        toolbarTitle.setVisibility(View.GONE);
    }

    @OnClick({R.id.right_icon})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                showPopupMenu(view);
        }
    }
    private void showPopupMenu(View view) {
        String[] menuName;
        // Both branches build the same two entries, so the menu looks the same on either page;
        // only the action taken in onMenuItemSelected depends on the page.
        if(viewPager.getCurrentItem()==0){
            menuName= new String[]{getString(R.string.category_manage) , getString(R.string.batch_manage)};
        }else {
            menuName= new String[]{getString(R.string.category_manage) , getString(R.string.batch_manage)};
        }

        // The menu adapter gets this activity as its ItemSelectListener, so taps come back to
        // onMenuItemSelected.
        RecyclerAdapter adapter = new RecyclerAdapter(getContext(), menuName, this);
        adapter.setData(menuName);
        adapter.notifyDataSetChanged();
        // A new popup is built on every tap and stored in popupMenu so onMenuItemSelected can
        // dismiss it.
        popupMenu = new MenuPopupWindow(this);
        popupMenu.setAdapter(adapter);
        popupMenu.showAsDropDown(findView(R.id.right_icon), 0, 20);
    }

    @Override
    public void onMenuItemSelected(View convertView, String itemInfo) {
        // The choice is made by comparing the displayed string, so every item other than category
        // management is handled as batch management.
        if(getString(R.string.category_manage).equals(itemInfo)){
            openActivity(CategoryListActivity.class);
        }else{
            if(viewPager.getCurrentItem()==0){
                myGoodsFragment.startBatchManage();
            }else if(viewPager.getCurrentItem()==1){
                distributorFragment.startBatchManage();
            }
        }
        // The popup is dismissed after either choice.
        popupMenu.dismiss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i("ccccc","onNewIntent");
    }

    @Override
    public void onBackPressed() {
        // a fragment may consume the back press (e.g. to leave its batch mode)
        for (ZBFragment fragment : fragments) {
            // Only the fragment on the current page is asked. If none returns true, the default
            // back behaviour runs.
            if (fragment.isCurrentPage()) {
                if (fragment.handleBackPressed()) {
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("ccccc","onDestroy");
        // Releases the tracker state held for this activity once it is destroyed.
        EventTracker.release(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any loading indicator each time the screen returns to the foreground.
        hideLoading();
    }
}
