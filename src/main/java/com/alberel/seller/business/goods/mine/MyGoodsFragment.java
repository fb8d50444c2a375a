/*
 * Shows the seller's own products in one list that switches between on-shelf and off-shelf items,
 * with a menu for each row and a batch mode for acting on several selected rows. The status
 * popup's tag is the shared state: getType() reads it, and every refresh, page load and menu
 * rebuild follows it. A row's menu button stores that row's product in mProduct and opens the
 * action popup, whose choices hand the product to ProductPresenter; the batch buttons pass
 * getAlterData() instead. Presenter callbacks either reload the list through onRefresh() or remove
 * the affected products from the adapter.
 */
package com.alberel.seller.business.goods.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alberel.seller.R;
import com.alberel.seller.business.goods.GoodsManagerActivity;
import com.alberel.seller.business.goods.ProductListFragment;
import com.alberel.seller.business.goods.ProductPresenter;
import com.alberel.seller.business.goods.category.CategoryListActivity;
import com.alberel.seller.business.goods.distributor.DistributorFragment;
import com.alberel.seller.business.goods.distributor.PutOnShelvesActivity;
import com.alberel.seller.data.common.Category;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.net.request.product.GetDistributorProductsRequest;
import com.alberel.seller.data.net.request.product.GetMyProductsRequest;
import com.alberel.seller.eventbus.Event;
import com.alberel.seller.framework.view.ImgTextAdapter;
import com.alberel.seller.share.ShareManager;
import com.brivitro.base.adapter.BaseAdapter;
import com.brivitro.base.adapter.CustomLoadMoreView;
import com.brivitro.base.adapter.ViewHolder;
import com.brivitro.base.manager.umeng.LogEvent;
import com.brivitro.base.ui.BaseFragment;
import com.brivitro.base.ui.widget.CommonDialog;
import com.brivitro.base.ui.widget.ListPopup;
import com.brivitro.base.utils.Util;

import java.util.Arrays;
import java.util.List;

public class MyGoodsFragment extends ProductListFragment
        implements ProductPresenter.IDeleteProductView,
        ProductPresenter.IPutOffShelvesView,
        ProductPresenter.IBackOnShelvesView,
        ProductPresenter.IPromoteProductView, ProductPresenter.IPutOnShelvesView {

    /**
     * Positions of the row menu entries, matching the order of the name and icon arrays in
     * createPopup() and shelvesPopup(): delete, shelf toggle, edit, share. The off-shelf menu has
     * only three entries, so INDEX_SHARE can be chosen only from the on-shelf menu.
     */
    private static final int INDEX_DELETE = 0;
    private static final int INDEX_EDIT = 2;
    TextView emptyText;
    /**
     * Status selector popup, built lazily in showPopup(); its tag holds the current list type,
     * Product.TYPE_ON_SHELVES or Product.TYPE_OFF_SHELVES.
     */
    private ListPopup popup;

    private static final int INDEX_SHARE = 3;
    private static final int INDEX_SHELF = 1;
    /**
     * Entries of the row action popup; shelvesPopup() swaps their labels and icons when the list
     * type changes.
     */
    ImgTextAdapter arrayAdapter = null;
    ListPopup window = null;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my_goods;
    }

    @Override
    protected void initView() {
        createPopup();
        // The adapter and request are assigned before super.initView() runs, so both already exist
        // when the superclass setup executes.
        goodsAdapter = new MyProductAdapter(null);
        goodsAdapter.setLoadMoreView(new CustomLoadMoreView());
        request = new GetMyProductsRequest();
        super.initView();

        findView(R.id.shelves_status).setVisibility(View.VISIBLE);
        // Fires for views registered with addOnClickListener in MyProductAdapter, which is the
        // row's popup_menu button; the tapped row's product is kept in mProduct for the menu
        // handlers.
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i("mark", "onitemchildclick");
                mProduct = goodsAdapter.getItem(position);
                showMenuPopup(view);
            }
        });
    }

    @Override
    public synchronized void onRefresh() {
        Log.i("onRefresh", "refreashLayout.isREfreshing:"+refreshLayout.isRefreshing()+"getType():"+getType());
        super.onRefresh();
        ((GetMyProductsRequest) request).setType(getType());
        ProductPresenter.getMyProductsOnRefresh(this, (GetMyProductsRequest) request);
    }


    /**
     * Until the status popup is first opened it is null and the on-shelf list is assumed;
     * showPopup() then seeds the tag with the same value, so creating the popup does not change
     * the type.
     */
    public int getType() {
        return popup == null ? Product.TYPE_ON_SHELVES : popup.getTag();
    }

    /**
     * 弹出菜单
     */
    private void showMenuPopup(View view) {
        // Offsets are in dp scaled to pixels: at density 2.0 the menu opens 400 px left of and 80
        // px above the anchor's lower-left corner.
        float density = Util.getDensity(getContext());
        window.showAsDropDown(view, (-1 * (int) (200f * density)),  (-1 * (int) (40f * density)));
    }

    /**
     * 创建popupWindow
     */
    private void  createPopup() {
        // Built from initView(); the menu content follows getType(), which gives the on-shelf list
        // while the status popup does not exist yet, and shelvesPopup() later rewrites this same
        // adapter.
        window = new ListPopup(getContext());
        window.setLayoutManager(0);

        if (getType() == Product.TYPE_ON_SHELVES) {
            String[] menuNameOnShelf = {getString(R.string.delete), getString(R.string.off_shelves),
                    getString(R.string.edit),getString(R.string.share)};
            int[] menuImgOnshelf = {R.mipmap.delete_white, R.mipmap.put_off_shelves_white, R.mipmap.edit_white,R.mipmap.share_white};
            arrayAdapter = new ImgTextAdapter(menuNameOnShelf,menuImgOnshelf,getContext());
        } else {
            String[] menuNameOffShelf = {getString(R.string.delete), getString(R.string.on_shelves),
                    getString(R.string.edit)};
            int[] menuImgOffShelf = {R.mipmap.delete_white, R.mipmap.put_on_shelves_white, R.mipmap.edit_white};
             arrayAdapter = new ImgTextAdapter(menuNameOffShelf,menuImgOffShelf,getContext());
        }


        window.setAdapter(arrayAdapter);
        arrayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                // Every entry acts on mProduct; the window is dismissed after any choice,
                // including positions outside the known indices.
                switch (position) {
                    case INDEX_DELETE:
                        productDelete(mProduct);
                        break;
                    case INDEX_SHELF:
                        menuShelfOperation(mProduct);
                        break;
                    case INDEX_EDIT:
                        // Edit reuses the shelving screen, handing it the product under
                        // EXTRA_PRODUCT.
                        Intent intent = new Intent(getContext(), PutOnShelvesActivity.class);
                        intent.putExtra("EXTRA_PRODUCT", mProduct);
                        startActivity(intent);
                        break;
                    case INDEX_SHARE:
                        productShare(mProduct);
                        break;
                    default:
                        break;
                }
                window.dismiss();
            }
        });
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setDistributorFragment(DistributorFragment distributorFragment) {
        // Routes this list's data-change notifications to the distributor fragment through the
        // superclass listener.
        setDataChangeListener(distributorFragment);
    }

    public void startBatchManage() {
        batchManagement();
    }

    /**
     * 批量管理：编辑
     */
    public void batchManagement() {
        // Batch mode starts only when at least one product is loaded; otherwise the user is told
        // there are none. The add button is hidden while editing, and exitBatchMode() restores it
        // according to the list type.
        if (goodsAdapter != null && !goodsAdapter.getData().isEmpty()) {
            bottomMenu.setVisibility(View.VISIBLE);
            goodsAdapter.setEditMode(true);
            goodsAdapter.notifyDataSetChanged();
            setVisibility(R.id.goods_add, View.GONE);
        } else {
            showInfo(getString(R.string.no_product));
        }
    }

    /**
     * 菜单操作:上下架商品
     *
     * @param product Product
     */
    private void menuShelfOperation(final Product product) {
        // Taking a product off the shelf asks for confirmation first, while putting it back on
        // goes straight to the presenter with the product's own category id, so getCategory() must
        // not be null here.
        if (product.isOnShelves()) { //如果在架，则下架商品
            showConfirmation(
                    product.getProductStatus(), new CommonDialog.OnClicker() {
                        @Override
                        public void ok(Dialog dialog) {
                            ProductPresenter.pullOffShelves(MyGoodsFragment.this, toList(product));
                        }
                    });
        } else { //否则上架商品
            ProductPresenter.putOnShelf(this, product, product.getCategory().getId(),null);
        }
    }

    /**
     * Product whose row menu was opened last; set by the row child-click listener and read by
     * every menu action.
     */
    Product mProduct = null;

    /**
     * 推广产品：分享给好友
     *
     * @param product Product
     */
    private void productShare(final Product product) {
        // Promotion is reported to the presenter only after a successful share; a cancelled share
        // does nothing, and onPromoteProduct() then updates the list.
        LogEvent.onEvent("GoodsPromotion");
        ShareManager.getInstance().shareProduct(getZBActivity(), product, null, new ShareManager.IShareListener() {
            @Override
            public void onShareSuccess() {
                ProductPresenter.promote(MyGoodsFragment.this, product);
            }
            @Override
            public void onShareCancel() {
            }
        }, getRxPermissions());
    }

    /**
     * 删除商品：编辑模式下未选中商品时给出提示，否则确认后删除传入的商品
     *
     * @param product Product
     */
    private void productDelete(final Product... product) {
        // Called with the single menu product or with the batch selection as an array. In edit
        // mode an empty selection only shows a hint; otherwise the products are deleted after
        // confirmation, and onDelete() removes them from the list.
        if (goodsAdapter.isInEditMode() && getAlterData().isEmpty()) {
            showInfo(R.string.please_select_products);
        } else {
            showConfirmation(R.string.isdelete, new CommonDialog.OnClicker() {
                @Override
                public void ok(Dialog dialog) {
                    ProductPresenter.delete(MyGoodsFragment.this, toList(product));
                }
            });

        }
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the array, so callers must not add to it
     * or remove from it.
     */
    private List<Product> toList(Product... product) {
        return Arrays.asList(product);
    }

    /**
     * 批量下架
     */
    private void batchPutOff() {
        // Unlike batchPutOn(), putting products off the shelf needs a confirmation dialog before
        // the presenter call.
        if (getAlterData().isEmpty()) {
            showInfo(R.string.please_select_products);
        } else {
            showConfirmation(getString(R.string.query_put_off_shelves), new CommonDialog.OnClicker() {
                        @Override
                        public void ok(Dialog dialog) {
                            ProductPresenter.pullOffShelves(MyGoodsFragment.this, getAlterData());
                        }
                    }
            );
        }
    }

    /**
     * 批量上架
     */
    private void batchPutOn() {
        if (getAlterData().isEmpty()) {
            showInfo(R.string.please_select_products);
        } else {
            ProductPresenter.backOnShelves(this, getAlterData());
        }
    }

    /**
     * Handles the six buttons wired up in MyGoodsFragment_ViewBinding; the batch actions all work
     * on getAlterData().
     */
    @OnClick({R.id.put_on_shelf, R.id.put_off_shelf, R.id.change_category, R.id.delete, R.id.goods_add, R.id.shelves_status})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.put_on_shelf:
                batchPutOn();
                break;
            case R.id.put_off_shelf:
                batchPutOff();
                break;
            case R.id.change_category:
                if (getAlterData().isEmpty()) {
                    showInfo(R.string.please_select_products);
                } else {
                    Intent intent = new Intent(getActivity(), CategoryListActivity.class);
                    intent.putExtra("EXTRA_CAT_IN_SELECT_MODE", true);
                    // Request code 2001 is matched in onActivityResult(), which moves the selected
                    // products to the chosen category.
                    startActivityForResult(intent, 2001);
                }
                break;
            case R.id.delete:
                productDelete(getAlterData().toArray(new Product[getAlterData().size()]));
                break;
            case R.id.goods_add:
                ((GoodsManagerActivity) getContext()).viewPager.setCurrentItem(1);
                break;
            case R.id.shelves_status:
                showPopup(view);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2001: {
                if (resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK reply is expected to carry a non-null Category under
                    // EXTRA_SELECT_CAT, since both the intent and the category are dereferenced
                    // directly.
                    Category category = (Category) data.getSerializableExtra("EXTRA_SELECT_CAT");
                    ProductPresenter.updateShelvesProduct(this, goodsAdapter.getSelectedProducts(), category.getId());
                }
                break;
            }
        }
    }

    @Override
    public void onDelete(String msg, List<Product> products) {
        // Put-off and put-on reload the list from the server. Delete and onBackOnShelves remove
        // the products locally, since a reload would close the result dialog.
        goodsAdapter.getData().removeAll(products);
        update(msg);
    }

    @Override
    public void onPutOffShelves(String msg, List<Product> products) {
        // Products that went off the shelf leave the on-shelf list, so the current list is fetched
        // again.
        onRefresh();
    }

    @Override
    public void onPutOnShelves(String result, String catId, List<Product> products) {
        onRefresh();
    }

    @Override
    public void onBackOnShelves(String result, List<Product> products) {
        goodsAdapter.getData().removeAll(products);
        update(result);
    }

    @Override
    public boolean exitBatchMode() {
        // The add button belongs to the on-shelf list only (see shelvesPopup).
        setVisibility(R.id.goods_add, getType() == Product.TYPE_ON_SHELVES ? View.VISIBLE : View.GONE);
        return super.exitBatchMode();
    }

    public void showPopup(View view) {
        // Created once and reused; the tag starts as the on-shelf type, matching the first
        // highlighted row of the adapter and the default of getType().
        if (null == popup) {
            popup = new ListPopup(getContext(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true,getMaskingHeight(R.id.shelves_status));
            final ShelvesStatusPopupAdapter adapter = new ShelvesStatusPopupAdapter();
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    adapter.setSelected(position);
                    // The row is highlighted before the list switch, and the row's label becomes
                    // the status text.
                    shelvesPopup(position, adapter.getItem(position));
                }
            });
            popup.setFocusable(true);
            popup.setAdapter(adapter);
            popup.setTag(Product.TYPE_ON_SHELVES);
        }
        // Opens 1 px below the status bar.
        popup.showAsDropDown(view, 0, 1);
    }

    @Override
    public void onPromoteProduct(Product product) { //推广成功
        if (getType() != Product.TYPE_ON_SHELVES) { //从已下架里面分享，分享成功后需要删除已下架列表里面相应的商品
            goodsAdapter.getData().remove(product);
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches the list type. The tag is written first so that onRefresh(), which reads getType(),
     * loads the new list. The row menu gets labels and icons in INDEX_* order, the batch buttons
     * swap, batch mode ends and the popup closes. A position other than 0 or 1 changes only the
     * label and still reloads.
     */
    private void shelvesPopup(int position, String msg) {
        switch (position) {
            case ShelvesStatusPopupAdapter.INDEX_PUT_ON_SHELVES:
                popup.setTag(Product.TYPE_ON_SHELVES);
                String[] menuNameOnShelf = {getString(R.string.delete), getString(R.string.off_shelves),
                        getString(R.string.edit),getString(R.string.share)};
                // Icons are set before setNewData so the rows it rebinds already see the new
                // images.
                arrayAdapter.setImg(new int[]{R.mipmap.delete_white, R.mipmap.put_off_shelves_white, R.mipmap.edit_white,R.mipmap.share_white});
                arrayAdapter.setNewData(arrayAdapter.setArrayData(menuNameOnShelf));
                setVisibility(R.id.goods_add, View.VISIBLE);
                setVisibility(R.id.put_off_shelf, View.VISIBLE);
                setVisibility(R.id.put_on_shelf, View.GONE);
                break;
            case ShelvesStatusPopupAdapter.INDEX_PUT_OFF_SHELVES:
                popup.setTag(Product.TYPE_OFF_SHELVES);
                String[] menuNameOffShelf = {getString(R.string.delete), getString(R.string.on_shelves),
                        getString(R.string.edit)};
                arrayAdapter.setImg(new int[]{R.mipmap.delete_white, R.mipmap.put_on_shelves_white, R.mipmap.edit_white});
                arrayAdapter.setNewData(arrayAdapter.setArrayData(menuNameOffShelf));
                setVisibility(R.id.goods_add, View.GONE);
                setVisibility(R.id.put_off_shelf, View.GONE);
                setVisibility(R.id.put_on_shelf, View.VISIBLE);
                break;

        }
        setText(R.id.shelves_status, msg);
        // exitBatchMode() sets the add button again by getType(), which already returns the new
        // type here.
        exitBatchMode();
        onRefresh();
        popup.dismiss();
    }

    /**
     * Rows come from R.array.shelves_status; INDEX_PUT_ON_SHELVES and INDEX_PUT_OFF_SHELVES must
     * match that array's order.
     */
    class ShelvesStatusPopupAdapter extends BaseAdapter<String> {
        static final int INDEX_PUT_ON_SHELVES = 0;
        static final int INDEX_PUT_OFF_SHELVES = 1;

        /**
         * Starts at 0, so the on-shelf row is highlighted before any choice.
         */
        int selectPosition;

        public ShelvesStatusPopupAdapter() {
            super(R.layout.product_popup, Arrays.asList(BaseFragment.getStringArray(R.array.shelves_status)));
        }

        @Override
        public void converts(ViewHolder holder, String menu) {
            boolean isSelected = selectPosition == holder.getLayoutPosition();
            holder.setTextColor(R.id.menu, getItemColor(isSelected))
                    .setVisible(R.id.selector, isSelected)
                    .setText(R.id.menu, menu);
        }

        public void setSelected(int position) {
            selectPosition = position;
            // Redraws every row so the previous highlight is cleared.
            notifyDataSetChanged();
        }

        public int getItemColor(boolean selected) {
            return MyGoodsFragment.this.getColor(selected ? R.color.blue_price : R.color.state_bar_color);
        }
    }


    @Override
    protected void refreshRecycleView(Event event) {
        // Event codes 1001 and 1002 reload the list; other codes are ignored here.
        if (event.getCode() == 1002 || event.getCode() == 1001) {
            onRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void loadMore() {
        // Search results and the plain listing page separately, so the has-more flag is taken from
        // whichever mode is active.
        if (goodsAdapter.getSearcher().hasMsg()) {
            mHasMore = searchHasMore;
        } else {
            mHasMore = dataHasMore;
        }
        if (!mHasMore) {
            goodsAdapter.loadMoreEnd();
        }
        else if (mHasMore) {
            // Further pages go through onTextSortClick(), which runs the superclass step and then
            // onLoadMorePage().
            onTextSortClick();
        }
    }

    @Override
    protected void onTextSortClick() {
        super.onTextSortClick();
        onLoadMorePage();
    }
    @Override
    public void onLoadMorePage() {
        // Asks for the page after the last one loaded in the active mode, for example dataPageNum
        // 2 requests page 3; outside search mode the search word is cleared so the plain listing
        // is not filtered.
        if (goodsAdapter.getSearcher() != null && goodsAdapter.getSearcher().hasMsg()) {
            request.setSearchWord(goodsAdapter.getSearcher().getMsg());
            request.setPageNumber(searchPageNum + 1);
        } else {
            request.setSearchWord("");
            request.setPageNumber(dataPageNum + 1);
        }
        ((GetMyProductsRequest) request).setType(getType());
        ProductPresenter.getMyProducts(this, (GetMyProductsRequest) request);
    }

    @Override
    protected void setSortingSelectUp() {
        upDateSelectUp(updateView);
        updateView.setTextColor(getResources().getColor(R.color.common_text_color));
        // Each sort flag chooses an order field and an index 0, 1 or 2 for setOrderByAscDesc(); if
        // more than one flag is set, the last matching one wins.
        if (isSaleCount()) {
            request.setOrderByFiled(GetDistributorProductsRequest.SALECOUNT);
            setOrderByAscDesc(0);
        }
        if (isGrossPrice()) {
            request.setOrderByFiled(GetDistributorProductsRequest.PROFIT);
            setOrderByAscDesc(1);
        }
        if (isCostPrice()) {
            request.setOrderByFiled(GetDistributorProductsRequest.RETAIL_PRIICE);
            setOrderByAscDesc(2);
        }
    }

    @Override
    protected void onSearchRefresh() {
        super.onSearchRefresh();
        // Searches use the same request object as refresh and paging, so its type and sort
        // settings also apply.
        ProductPresenter.getSearchMyProducts(this, (GetMyProductsRequest) request);
    }
}
