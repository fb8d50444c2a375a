/*
 * Shows one category's name, product count and products, and lets the user rename the category and
 * add products to it. init resolves the category from the id extra and requests its detail, and
 * showDetail fills the list. Adding goes through AddGoods2CategoryActivity with request code 2002.
 * Its JSON result is sent to GoodsContract.addProductsToCategory, and onCategoryUpdated then
 * reloads the detail. Renaming goes through EditDialog and CategoryContract.renameCategory. A
 * detail load, a rename or a removal sets modified, and then back navigation reports RESULT_OK.
 */
package com.alberel.seller.business.goods.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alberel.seller.R;
import com.alberel.seller.business.goods.GoodsContract;
import com.alberel.seller.data.common.Category;
import com.alberel.seller.data.common.CategoryDetail;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.framework.ZBActivity;
import com.alberel.seller.framework.view.ItemTouchListener;
import com.alberel.seller.framework.view.common.dialog.EditDialog;
import com.alberel.seller.manager.user.UserManager;
import com.brivitro.base.adapter.RecyclerViewDecoration;
import com.brivitro.base.util.JsonUtil;

import java.util.List;

public class CategoryInfoActivity extends ZBActivity implements CategoryContract.CategoryInfoView, GoodsContract.CategoryDetailView, GoodsContract.OnShelvesResultListener {

    @BindView(R.id.group_name) TextView groupName;
    @BindView(R.id.group_info_count) TextView groupInfoCount;
    @BindView(R.id.group_recycler) RecyclerView groupRecycler;

    CategoryProductAdapter productAdapter;
    /**
     * Kept as a field because onRenameSuccess reads its content after the rename request
     * completes.
     */
    EditDialog editDialog;

    Category category;
    /**
     * Set by the server callbacks and read only in onBackPressed.
     */
    boolean modified;

    @Override
    public int getLayoutId() {
        return R.layout.activity_category_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(R.string.category_info);
        // The extra is a category id looked up in UserManager. When it is not found (a category
        // added before the list reloaded), the screen works on that id with its name unset.
        category = UserManager.getInstance().getCategory(getIntent().getStringExtra("EXTRA_CAT_ID"));
        if (category == null) {
            category = new Category(getIntent().getStringExtra("EXTRA_CAT_ID"), null);
        }

        if (category != null) {
            // The detail request starts before the views get their text, and showDetail later
            // overwrites the count with the size of the loaded product list.
            CategoryContract.loadCategoryDetail(this,category);
            groupName.setText(category.getName());
            groupInfoCount.setText(category.getProductionsCount());
        }

        groupRecycler.addItemDecoration(new RecyclerViewDecoration(getContext(), LinearLayoutManager.VERTICAL));
        groupRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; updateProducts fills it when the detail arrives.
        productAdapter = new CategoryProductAdapter(null);
        // The adapter's click listener toggles a row's selection, while the ItemTouchListener
        // added below opens product detail for the tapped position.
        bindItemClick();

        groupRecycler.setAdapter(productAdapter);

        groupRecycler.addOnItemTouchListener(new ItemTouchListener(this, new ItemTouchListener.ItemClickCallback() {
            @Override
            public void onItemClick(int position) {
                GoodsContract.openProductDetail(CategoryInfoActivity.this,productAdapter.getItem(position));
            }
        }));
        productAdapter.setEmptyView(R.layout.layout_goods_empty_view,groupRecycler);
    }

    private void bindItemClick() {
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                productAdapter.toggleSelect(position);
                productAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.group_add_goods, R.id.group_name})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.group_add_goods:
                Intent intent = new Intent(this, AddGoods2CategoryActivity.class);
                // Passes the full Category object, which AddGoods2CategoryActivity casts back from
                // getSerializableExtra.
                intent.putExtra("EXTRA_CAT_ID", category);
                startActivityForResult(intent, 2002);
                break;
            case R.id.group_name:
                editDialog = new EditDialog(this);
                editDialog.setHint(category.getName());
                // Names are capped at five characters, the same limit as CategoryListActivity's
                // add dialog.
                editDialog.setMaxLength(5);
                editDialog.setOnConfirmListener(new EditDialog.EditDialogListener() {
                    @Override
                    public void onConfirm(String contents, EditDialog dialog) {
                        // An empty name only shows a toast, and no request is sent.
                        if (TextUtils.isEmpty(contents)) {
                            showToast(R.string.error_category_canot_empty);
                        } else {
                            // The label and the category change before the server replies;
                            // onRenameSuccess sets them again from the dialog content.
                            groupName.setText(contents);
                            category.setName(contents);
                            CategoryContract.renameCategory(CategoryInfoActivity.this,category.getId(),contents);
                        }
                    }
                });
                // The dialog is prefilled with the text of the first child of the tapped view's
                // parent. That parent must be a LinearLayout whose first child is a TextView, or
                // the casts fail.
                String text = ((TextView) ((LinearLayout) v.getParent()).getChildAt(0)).getText().toString();
                editDialog.setContent(text);

                editDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRenameSuccess(String message) {
        modified = true;
        // Reads the dialog's current content, so editDialog must still be the dialog the rename
        // came from.
        category.setName(editDialog.getContent());
        groupName.setText(category.getName());
        showMessage(message);
    }

    @Override
    public void showDetail(CategoryDetail detail) {
        hideLoading();
        // Any successful detail load counts as a change, so returning after one always sets
        // RESULT_OK.
        modified = true;
        // When the detail has no product list, the count and the rows keep their previous values.
        if (detail.getProducts() != null) {
            groupInfoCount.setText(String.valueOf(detail.getProducts().size()));
            productAdapter.updateProducts(detail.getProducts());
        }
    }

    @Override
    public void onBackPressed() {
        // 改变了，就通知CategoryListActivity更新
        if (modified) {
            setResult(Activity.RESULT_OK);
        }

        super.onBackPressed();
    }

    @Override
    public void onProductsRemoved(String msg, List<Product> products) {
        modified = true;
        // removeAll matches the removed products by Product equality, and the count is then
        // recomputed from the rows that remain.
        productAdapter.getData().removeAll(products);
        groupInfoCount.setText(String.valueOf(productAdapter.getData().size()));
        productAdapter.notifyDataSetChanged();
        showMessage(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2002:
                // A cancelled picker is ignored; on RESULT_OK the JSON string is parsed back into
                // Product objects for the add request.
                if (resultCode == Activity.RESULT_OK) {
                    GoodsContract.addProductsToCategory(CategoryInfoActivity.this,
                            JsonUtil.parseList(Product.class,data.getStringExtra("EXTRA_PRODUCT")),category.getId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCategoryUpdated(String newCategoryId, String name, List<Product> products) {
        // After products are added, the whole detail is reloaded rather than the returned products
        // being merged in.
        CategoryContract.loadCategoryDetail(this,category);
    }
}
