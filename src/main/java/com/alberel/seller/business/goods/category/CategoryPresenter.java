/*
 * Static helpers send category requests through the NetClient singleton: create, rename, delete,
 * add product, detail and list. Each request has a NetHandler bound to the caller's view so the
 * handler can report to it. Results return through the view: typed onSuccessed callbacks for
 * create, detail and list, onRenameSuccess for update, and showInfo for delete and
 * addPro2Category. update, addPro2Category and getDetail call showWaiting before sending, and
 * update dismisses it in its own success callback. The class holds no state, and getList
 * additionally stores the fetched list in UserManager.
 */
package com.alberel.seller.business.goods.category;

import com.alberel.seller.data.common.Category;
import com.alberel.seller.data.common.CategoryDetail;
import com.alberel.seller.data.net.request.category.AddProducts2CategoryRequest;
import com.alberel.seller.data.net.request.category.CreateCategoryRequest;
import com.alberel.seller.data.net.request.category.DeleteCategoryRequest;
import com.alberel.seller.data.net.request.category.GetCategoryDetailRequest;
import com.alberel.seller.data.net.request.category.GetCategoryListRequest;
import com.alberel.seller.data.net.request.category.UpdateCategoryRequest;
import com.alberel.seller.manager.user.UserManager;
import com.alberel.seller.net.NetClient;
import com.alberel.seller.net.NetHandler;
import com.brivitro.base.ui.IBaseView;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresenter {

  public interface ICreateCategoryView extends IBaseView {
    void onSuccessed(String catId, String name);
  }

  public interface IGetCategoryListView extends IBaseView {
    void onSuccessed(List<Category> categories);
  }

  public interface IGetCategoryDetailView extends IBaseView {
    void onSuccessed(CategoryDetail categoryDetail);
  }

  /**
   * The server reply is passed on as the new category id, paired with the name the caller sent,
   * which the handler captures from the parameter.
   */
  public static void create(final ICreateCategoryView iView, final String name) {
    CreateCategoryRequest request = new CreateCategoryRequest(name);
    NetClient.getInstance().request(request, new NetHandler<String>(iView) {
      @Override
      public void onSuccessed(String data) {
        iView.onSuccessed(data, name);
      }
    });
  }

  public static void update(final CategoryContract.CategoryInfoView iView, String catId, String name) {
    // The waiting indicator is shown before the request is built so it covers the whole round
    // trip.
    iView.showWaiting();

    UpdateCategoryRequest request = new UpdateCategoryRequest(catId, name);
    NetClient.getInstance().request(request, new NetHandler<String>(iView) {
      @Override
      public void onSuccessed(String data) {
        // The reply text goes to the view unchanged, which shows it; delete and addPro2Category
        // show theirs as info.
        iView.dismiss();
        iView.onRenameSuccess(data);
      }
    });
  }

  /**
   * No waiting indicator is shown for delete, unlike update and addPro2Category.
   */
  public static void delete(final IBaseView iView, String id) {

    DeleteCategoryRequest request = new DeleteCategoryRequest(id);
    NetClient.getInstance().request(request, new NetHandler<String>(iView) {
      @Override
      public void onSuccessed(String data) {
        iView.showInfo(data);
      }
    });
  }

  public static void addPro2Category(final IBaseView iView, String proId, String catId) {
    iView.showWaiting();

    // The request takes a list of product ids, so the single proId is wrapped in a one-element
    // list; adding product "p1" sends ["p1"].
    List<String> proIds = new ArrayList<>();
    proIds.add(proId);

    AddProducts2CategoryRequest request = new AddProducts2CategoryRequest(proIds, catId);
    NetClient.getInstance().request(request, new NetHandler<String>(iView) {
      @Override
      public void onSuccessed(String data) {
        iView.showInfo(data);
      }
    });
  }

  /**
   * getDetail passes the whole Category to the request, and the view receives the parsed
   * CategoryDetail.
   */
  public static void getDetail(final IGetCategoryDetailView iView, Category category) {
    iView.showWaiting();

    GetCategoryDetailRequest request = new GetCategoryDetailRequest(category);
    NetClient.getInstance().request(request, new NetHandler<CategoryDetail>(iView) {
      @Override
      public void onSuccessed(CategoryDetail data) {
        iView.onSuccessed(data);
      }
    });
  }

  public static void getList(final IGetCategoryListView iView) {
    GetCategoryListRequest request = new GetCategoryListRequest();
    NetClient.getInstance().request(request, new NetHandler<List<Category>>(iView) {
      @Override
      public void onProcess(List<Category> data) {
        // onProcess stores the fetched list in UserManager's shared category list, so other
        // screens that read UserManager see the same data the view receives.
        UserManager.getInstance().updateCatList(data);
      }

      @Override
      public void onSuccessed(List<Category> data) {
        iView.onSuccessed(data);
      }
    });
  }
}
