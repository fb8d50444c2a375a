/*
 * Category screens implement the three view interfaces here. Two of them route CategoryPresenter's
 * onSuccessed to a named screen method, while CategoryInfoView is passed to update as it is. The
 * four static calls add no logic of their own.
 */
package com.alberel.seller.business.goods.category;

import com.alberel.seller.business.goods.GoodsContract;
import com.alberel.seller.data.common.Category;
import com.brivitro.base.ui.IBaseView;

import java.util.List;

/**
 * The category calls of the category screens under the names they use; each hands on to
 * CategoryPresenter.
 */
public class CategoryContract {

    public interface CategoryListView extends CategoryPresenter.IGetCategoryListView {
        void showCategories(List<Category> categories);

        @Override
        default void onSuccessed(List<Category> categories) {
            showCategories(categories);
        }
    }

    public interface CategoryAddView extends CategoryPresenter.ICreateCategoryView {
        void onCategoryAdded(String categoryId, String categoryName);

        /**
         * The id and name of the new category reach onCategoryAdded unchanged.
         */
        @Override
        default void onSuccessed(String catId, String name) {
            onCategoryAdded(catId, name);
        }
    }

    public interface CategoryInfoView extends IBaseView {
        void onRenameSuccess(String message);
    }

    public static void loadCategories(CategoryListView view) {
        CategoryPresenter.getList(view);
    }

    public static void addCategory(CategoryAddView view, String name) {
        CategoryPresenter.create(view, name);
    }

    public static void renameCategory(CategoryInfoView view, String id, String name) {
        CategoryPresenter.update(view, id, name);
    }

    /**
     * Takes GoodsContract's CategoryDetailView, so the detail reply ends in that interface's
     * showDetail.
     */
    public static void loadCategoryDetail(GoodsContract.CategoryDetailView view, Category category) {
        CategoryPresenter.getDetail(view, category);
    }
}
