/*
 * Creates or updates the seller's store. Both calls first pass through uploadLogo, which uploads a
 * newly picked logo and writes its URL into the store before the save request is sent. On success,
 * the copy returned by store.copy(result) replaces the store that UserManager holds, and only then
 * is the screen's callback told. If any step fails, the later steps never run.
 */
package com.alberel.seller.business.store;

import com.alberel.seller.data.common.Store;
import com.alberel.seller.data.net.request.store.CreateStoreRequest;
import com.alberel.seller.data.net.request.store.UpdateStoreRequest;
import com.alberel.seller.data.net.result.CreateStoreResult;
import com.alberel.seller.data.net.result.ImgResult;
import com.alberel.seller.data.net.result.UpdateStoreResult;
import com.alberel.seller.manager.user.UserManager;
import com.alberel.seller.net.NetClient;
import com.alberel.seller.net.NetHandler;
import com.brivitro.base.ui.IBaseView;

/**
 * 开店和更新店铺. The logo data is not sent with the store, so a newly picked logo is uploaded
 * first and the store carries its address. The saved store replaces the one UserManager holds.
 */
public class StoreApi {

    /**
     * Extends IBaseView so the same object can be given to NetHandler as its view.
     */
    public interface StoreCreateCallback extends IBaseView {
        void onCreateSuccess();
    }

    public interface StoreUpdateCallback extends IBaseView {
        void onUpdateSuccess();
    }

    public static void createStore(final StoreCreateCallback callback, final Store store) {
        uploadLogo(callback, store, new Runnable() {
            @Override
            public void run() {
                // The user id is read when the Runnable runs, after any upload has finished.
                CreateStoreRequest request = new CreateStoreRequest(UserManager.getInstance().getUserId(), store);
                NetClient.getInstance().request(request, new NetHandler<CreateStoreResult>(callback) {
                    @Override
                    public void onSuccessed(CreateStoreResult result) {
                        // UserManager is updated before onCreateSuccess, so the callback already
                        // sees the new store.
                        UserManager.getInstance().updateStore(store.copy(result));
                        callback.onCreateSuccess();
                    }
                });
            }
        });
    }

    public static void updateStore(final StoreUpdateCallback callback, final Store store) {
        uploadLogo(callback, store, new Runnable() {
            @Override
            public void run() {
                // Built after uploadLogo, so the request carries the new imgUrl when one was
                // uploaded.
                UpdateStoreRequest request = new UpdateStoreRequest(UserManager.getInstance().getUserId(), store);
                NetClient.getInstance().request(request, new NetHandler<UpdateStoreResult>(callback) {
                    @Override
                    public void onSuccessed(UpdateStoreResult result) {
                        // Same order as in createStore: the held store is replaced first, then the
                        // screen is told.
                        UserManager.getInstance().updateStore(store.copy(result));
                        callback.onUpdateSuccess();
                    }
                });
            }
        });
    }

    /**
     * Uploads the picked logo and sets its address on the store, then runs next; runs next at
     * once when no logo was picked.
     */
    private static void uploadLogo(IBaseView view, final Store store, final Runnable next) {
        // With no new logo, next runs right away on the caller's thread and no upload is made.
        if (!store.isImgChanged()) {
            next.run();
            return;
        }
        // next is called only from onSuccessed, so a failed upload leaves the store unsaved.
        NetClient.getInstance().uploadImg(store.getImgBase64(), new NetHandler<ImgResult>(view) {
            @Override
            public void onSuccessed(ImgResult result) {
                // The URL must be set before next runs, because the save request reads the store.
                store.setImgUrl(result.getImgUrl());
                next.run();
            }
        });
    }
}
