/*
 * Lists the seller's categories and lets the user add one, open one for editing, or, in select
 * mode, pick one and return it. init shows UserManager's cached list at once, and loadCategories
 * then replaces it through showCategories. A row's edit button opens CategoryInfoActivity with
 * request code 2000, and a RESULT_OK reply triggers a reload. In select mode a row tap posts bus
 * event 1005 and also returns the category as the result. Adding sends the name to
 * CategoryContract.addCategory, and onCategoryAdded puts the new row at the top and reloads.
 */
package com.alberel.seller.business.goods.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alberel.seller.R;
import com.alberel.seller.bus.AppBus;
import com.alberel.seller.bus.BusEvent;
import com.alberel.seller.business.goods.GoodsManagerActivity;
import com.alberel.seller.data.common.Category;
import com.alberel.seller.framework.ZBActivity;
import com.alberel.seller.framework.view.common.dialog.EditDialog;
import com.alberel.seller.manager.user.UserManager;
import com.brivitro.base.util.ResourceUtil;

import java.io.Serializable;
import java.util.List;

public class CategoryListActivity extends ZBActivity implements CategoryContract.CategoryListView, CategoryContract.CategoryAddView {

    @BindView(R.id.goods_list) RecyclerView recyclerview;

    /**
     * The list the adapter was last given. onCategoryAdded inserts into it, so it must stay the
     * same list the adapter shows.
     */
    List<Category> categories;
    /**
     * Read from the intent and false when the extra is absent.
     */
    boolean selectMode;
    /**
     * Set only in onCategoryAdded and read in onBackPressed together with selectMode.
     */
    boolean changed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_sort;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(R.string.category_manage);
        selectMode = getIntent().getBooleanExtra("EXTRA_CAT_IN_SELECT_MODE", false);
        categories = UserManager.getInstance().getCatList();
        recyclerview.setLayoutManager(new LinearLayoutManager(CategoryListActivity.this));
        // Built over the cached list, so rows appear before the network reply.
        CategoryAdapter adapter = new CategoryAdapter(categories);
        adapter.setEmptyView(R.layout.layout_empty_group_manager, recyclerview);
        recyclerview.setAdapter(adapter);
        CategoryContract.loadCategories(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.goods_edit:
                        Intent intent = new Intent(getContext(), CategoryInfoActivity.class);
                        // Only the id is passed; CategoryInfoActivity looks the category up by it
                        // in UserManager.
                        intent.putExtra("EXTRA_CAT_ID", ((Category)adapter.getItem(position)).getId());
                        startActivityForResult(intent, 2000);
                        break;
                    default: break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside select mode a row tap does nothing, and only the edit button reacts.
                if (selectMode) {
                    // The same category goes out twice: to bus subscribers as event 1005 and to
                    // the caller under "EXTRA_SELECT_CAT".
                    AppBus.post(new BusEvent(1005, adapter.getItem(position)));
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_SELECT_CAT", (Serializable) adapter.getItem(position));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        // The title bar's right text view serves as the Add button that opens the new-category
        // dialog.
        TextView tv = getTitleRightView();
        tv.setText(getString(R.string.add_menu));
        tv.setVisibility(View.VISIBLE);
        tv.setTextColor(ResourceUtil.getColor(R.color.blue_price));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddCategoryDialog();
            }
        });
    }

    void showAddCategoryDialog(){
        EditDialog dialog = new EditDialog(CategoryListActivity.this);
        dialog.setTitle(R.string.input_cat_name);
        dialog.setOnConfirmListener(new EditDialog.EditDialogListener() {
            @Override
            public void onConfirm(String contents, EditDialog dialog) {
                // Empty input only shows a toast, and nothing is sent.
                if (TextUtils.isEmpty(contents)) {
                    showToast(R.string.please_input_cat_name);
                } else {
                    CategoryContract.addCategory(CategoryListActivity.this,contents);
                }
            }
        });
        dialog.setMaxLength(5);
        showDialog(dialog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2000 :
                // CategoryInfoActivity returns RESULT_OK only when its modified flag is set, so
                // otherwise the list is not reloaded.
                if (resultCode == Activity.RESULT_OK) {
                    CategoryContract.loadCategories(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showCategories(List<Category> result) {
        // The field now points at result, so onCategoryAdded inserts into the list the adapter
        // currently shows.
        categories = result;
        ((CategoryAdapter)recyclerview.getAdapter()).setNewData(result);
        hideLoading();
    }

    @Override
    public void onBackPressed() {
        // No result is set here, so a caller in select mode gets RESULT_CANCELED unless a row was
        // tapped first.
        finish();
        // 改变过分组, 就通知GoodsManagerActivity在返回时刷新界面
        if (changed && !selectMode) {
            startActivity(new Intent(getContext(), GoodsManagerActivity.class));
        }
    }

    class CategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {
        public CategoryAdapter(@Nullable List<Category> data) {
            super(R.layout.item_category, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, Category item) {
            bindItem(helper, item);
        }
        protected void bindItem(BaseViewHolder holder, Category category) {
            // %s formats whatever getProductionsCount returns, for example 12 gives "共12件".
            // Registering goods_edit routes its taps to the child click listener.
            holder.setText(R.id.goods_amount, String.format("共%s件", category.getProductionsCount()))
                    .setText(R.id.goods_name, category.getName())
                    .addOnClickListener(R.id.goods_edit);
        }
    }

    @Override
    public void onCategoryAdded(String categoryId, String categoryName) {
        Category category = new Category(categoryId, categoryName);
        // Index 0 puts the new category at the top at once, before the reload replaces the list.
        categories.add(0, category);
        recyclerview.getAdapter().notifyDataSetChanged();
        showToast(R.string.add_successed);
        changed = true;
        // Reloading stores the new category in UserManager, where CategoryInfoActivity looks it up.
        CategoryContract.loadCategories(this);
    }
}
