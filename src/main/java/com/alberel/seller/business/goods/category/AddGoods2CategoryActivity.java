/*
 * Lets the user pick products to add to a category and hands the picks back to the caller. init
 * reads a Category from the "EXTRA_CAT_ID" extra and asks GoodsContract to load products.
 * showProducts then fills the edit-mode adapter and its select helper, and the adapter reports
 * selection changes back through updateSelectAll. The search field filters the adapter's rows in
 * place. On submit the selected products go out as JSON under "EXTRA_PRODUCT" with RESULT_OK,
 * which CategoryInfoActivity parses in its result handler.
 */
package com.alberel.seller.business.goods.category;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alberel.seller.R;
import com.alberel.seller.business.goods.GoodsContract;
import com.alberel.seller.business.goods.ProductEditModelAdapter;
import com.alberel.seller.business.goods.mine.MyProductAdapter;
import com.alberel.seller.data.common.Category;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.framework.ZBActivity;
import com.brivitro.base.filter.SearchFilter;
import com.brivitro.base.util.JsonUtil;

import java.util.List;

public class AddGoods2CategoryActivity extends ZBActivity implements ProductEditModelAdapter.SelectionListener, GoodsContract.ProductSelectView {

    MyProductAdapter productAdapter;

    @BindView(R.id.all_selected) TextView allSelected;

    @BindView(R.id.add_group_recycler) RecyclerView recyclerView;

    @BindView(R.id.search) EditText search;

    Category category;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_group_goods;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(R.string.add_product);
        // The adapter starts with no data; rows arrive later through showProducts, and edit mode
        // makes each row selectable.
        productAdapter = new MyProductAdapter(null);
        productAdapter.setSelectionListener(this);
        productAdapter.setEditMode(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(productAdapter);
        productAdapter.setEmptyView(R.layout.layout_goods_empty_view,recyclerView);

        // Here the extra carries a whole serialized Category, while CategoryListActivity passes
        // only an id string under the same key.
        category = (Category) getIntent().getSerializableExtra("EXTRA_CAT_ID");
        // This loading indicator is cleared by hideLoading in showProducts.
        showLoading();
        GoodsContract.loadProducts(this,category);

        // Each keyword change replaces the adapter's visible rows with the filtered list that the
        // search filter passes in.
        productAdapter.getSearchFilter().bindSearchView(search, new SearchFilter.OnFilterListener<Product>() {
            @Override
            public void onFilter(List<Product> data, CharSequence keyword) {
                productAdapter.setNewData(data);
                productAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 商品 列表
     * @param products
     */
    @Override
    public void showProducts(List<Product> products) {
        hideLoading();
        productAdapter.setProducts(products);
        // The select helper gets the same list, so select-all and the selection count cover
        // exactly the loaded products.
        productAdapter.getSelectHelper().setItems(products);
        // An empty product list hides the add_layout container; a non-empty one shows it.
        setViewVisibility(R.id.add_layout,products.isEmpty() ? View.GONE : View.VISIBLE);
    }


    @OnClick({R.id.all_selected, R.id.submit})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.all_selected:
                // The view's tag holds the toggle state. Null means not all are selected, so the
                // first tap selects all and stores a marker object, and the next tap deselects all
                // and clears the tag.
                if (v.getTag() == null) {
                    setSelectIcon(R.mipmap.selected_on);
                    productAdapter.selectAll(true);
                    v.setTag(new Object());
                } else {
                    setSelectIcon(R.mipmap.selected_off);
                    productAdapter.selectAll(false);
                    v.setTag(null);
                }

                // A full refresh makes every visible row redraw its selection mark.
                productAdapter.notifyDataSetChanged();
                break;
            case R.id.submit:
                // Submitting with nothing selected only shows a message, and the screen stays
                // open.
                if (productAdapter.getSelectedProducts().size() > 0) {
                    // confirmSelection runs before the selected list is read for the result.
                    productAdapter.confirmSelection();
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_PRODUCT",JsonUtil.toJson(productAdapter.getSelectedProducts()));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    showMessage("请选择商品！");
                }
                break;
            default:
                break;
        }
    }

    public void setSelectIcon(@DrawableRes int icon) {
        Drawable drawable = getResources().getDrawable(icon);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        allSelected.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void updateSelectAll(boolean isAll, int selectCount) {
        setSelectIcon(isAll ? R.mipmap.selected_on : R.mipmap.selected_off);
        allSelected.setText("全选" + "(" + selectCount + ")");
    }
}
