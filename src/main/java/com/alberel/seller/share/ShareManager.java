/*
 * Runs the share flow for the current store or a product from one shared instance. An entry point
 * stores the target in fields, asks for storage permissions, and on grant opens a bottom popup of
 * share targets. Platform buttons hand the stored title, text, image and link to the Umeng share
 * helper; other buttons copy the link, open the store QR screen, or fetch a QR image URL from the
 * server and open a second popup that shares that image or saves it to the gallery. The Umeng
 * callback reports the start to the listener and clears the stored state on result, error or
 * cancel.
 */
package com.alberel.seller.share;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.alberel.seller.R;
import com.alberel.seller.business.goods.distributor.ForwardSaleActivity;
import com.alberel.seller.business.store.StoreQRCodeActivity;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.common.Store;
import com.alberel.seller.data.net.request.product.ForwardCodeImageRequest;
import com.alberel.seller.data.net.request.product.ForwardStoreRequest;
import com.alberel.seller.eventbus.Event;
import com.alberel.seller.eventbus.EventBusUtil;
import com.alberel.seller.framework.ZBActivity;
import com.alberel.seller.manager.user.UserManager;
import com.alberel.seller.net.NetClient;
import com.brivitro.base.manager.imageload.ImageLoader;
import com.brivitro.base.net.RequestListener;
import com.brivitro.base.ui.BaseActivity;
import com.brivitro.base.ui.BottomPopupView;
import com.brivitro.umeng.share.UmengShare;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;

public class ShareManager implements MediaScannerConnection.MediaScannerConnectionClient {
    /**
     * Created eagerly; every caller works on this one object, so starting a new share replaces the
     * fields of any flow still open.
     */
    static ShareManager instance = new ShareManager();
    /**
     * Share text passed to Umeng as the description; set by show.
     */
    String content;
    String url;
    String name;
    String imgUrl;
    /**
     * Product message composed by shareProduct; checkPermission passes it to show as the content.
     */
    String share;
    /**
     * Null for a store share; the popup's QR button and the success event read it to tell a store
     * share from a product share.
     */
    Product product;
    /**
     * Type codes for checkPermission: STORE shows the current store, PRODUCT the fields set by
     * shareProduct.
     */
    static final int STORE = 1;
    static final int PRODUCT = 2;
    /**
     * Told when Umeng starts a share; clearData drops it.
     */
    IShareListener listener;
    BaseActivity activity;
    /**
     * Private and only ever set to true, so show always makes the QR button visible.
     */
    private boolean isVisibleQR = true;

    /**
     * Built anew by each show and nulled by clearData; saveQr connects it, and the two callbacks
     * below scan and then disconnect.
     */
    MediaScannerConnection mediaScannerConnection = null;
    /**
     * Path of the last saved QR file, set by saveQr just before it connects, so the scan in
     * onMediaScannerConnected picks it up.
     */
    String imagePath = "";

    @Override
    public void onMediaScannerConnected() {
        // Runs once connect() in saveQr has bound the scanner; the file is scanned as a JPEG.
        mediaScannerConnection.scanFile(imagePath, "image/jpeg");
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Closes the connection after each scan, so every save is one connect, scan and
        // disconnect.
        mediaScannerConnection.disconnect();
    }


    public static ShareManager getInstance() {
        return instance;
    }


    /**
     * Product is reset to null so the QR button and the success event treat this flow as a store
     * share; the listener field is left as it was.
     */
    public void shareStore(final ZBActivity activity, RxPermissions rxPermissions) {
        this.activity = activity;
        isVisibleQR = true;
        product = null;
        checkPermission(rxPermissions, STORE);

    }

    public void shareProduct(ZBActivity activity, Product product, String recommend, IShareListener listener, RxPermissions rxPermissions) {
        this.product = product;
        this.listener = listener;
        this.activity = activity;
        isVisibleQR = true;
        // Needs a current store from UserManager. For store A, product B and recommend C the text
        // is "欢迎光临 A：B,C —请点击 " plus the product link plus " 购买！！"; a null recommend drops ",C".
        share = "欢迎光临 " + UserManager.getInstance().getStore().getName() + "：" + product.getName();
        if (recommend != null) share += "," + recommend;
        share += " —请点击 " + product.getUrl() + " 购买！！";

        checkPermission(rxPermissions, PRODUCT);
    }

    /**
     * shareProduct for screens with a ShareCallback: onSuccess when sharing starts, onFailed when
     * the popup is cancelled. permissions is the screen's helper for the storage request: an
     * RxPermissions is used as it is, anything else falls back to the activity's own.
     */
    public void share(ZBActivity activity, Product product, String recommend, final ShareCallback callback, Object permissions) {
        share(activity, product, recommend, new ShareListener() {
            @Override
            public void onShareSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onShareFailure() {
                callback.onFailed();
            }
        }, permissions);
    }

    /**
     * shareProduct for screens with a ShareListener; permissions as above.
     */
    public void share(ZBActivity activity, Product product, String recommend, ShareListener listener, Object permissions) {
        shareProduct(activity, product, recommend, listener,
                permissions instanceof RxPermissions ? (RxPermissions) permissions : activity.getPermission());
    }

    /**
     * Asks for both storage permissions; RxPermissions emits a single true only when every one is
     * granted, and the type then picks what the popup shows.
     */
    private void checkPermission(RxPermissions rxPermissions, int type) {
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        switch (type) {
                            case STORE:
                                Store store = UserManager.getInstance().getStore();
                                // Store shares pass no listener, so cancelling this popup notifies
                                // no one.
                                show((ZBActivity) activity, "推荐这家微店：" + store.getName(), store.getUrl(), store.getName(), store.getImgUrl(), null);
                                break;
                            case PRODUCT:
                                show((ZBActivity) activity, share, product.getUrl(), product.getName(), product.getImgUrl(), listener);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // A denial ends the flow with a toast and no popup.
                        Toast.makeText(activity, "请开启存储权限！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Shows the fetched QR image in its own popup; each share button dismisses it and sends the
     * image URL to the chosen platform, and the save button stores the cached file in the gallery.
     */
    public void showQrWindow(ZBActivity activity, String imgUrl) {
        BottomPopupView qr_window = new BottomPopupView(activity, R.layout.activity_product_qr_code);
        qr_window.show();
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) qr_window.findView(R.id.product_qr_code);
        ImageLoader.setImage(activity.getApplicationContext(), simpleDraweeView, imgUrl, 10);
        ImageView iv_cancel = (ImageView) qr_window.findView(R.id.iv_cancel);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qr_window.dismiss();
            }
        });
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.save_qr) {
                    // Reads the QR image back from Fresco's main disk cache keyed by its URL, where
                    // it is only once the view above has loaded that URL.
                    FileBinaryResource binaryResource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(imgUrl));
                    // Null until the image has reached the disk cache, so a save tapped too early
                    // only shows a toast.
                    if (binaryResource != null) {
                        saveQr(activity, binaryResource.getFile());
                    } else {
                        Toast.makeText(activity, "二维码还在加载，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // save_qr is handled above and every other registered id has a case here, so
                    // media is set before shareQR.
                    SHARE_MEDIA media = null;
                    switch (v.getId()) {
                        case R.id.weixin:
                            media = SHARE_MEDIA.WEIXIN;
                            break;
                        case R.id.qq:
                            media = SHARE_MEDIA.QQ;
                            break;
                        case R.id.wx_friends:
                            media = SHARE_MEDIA.WEIXIN_CIRCLE;
                            break;
                        case R.id.qq_friends:
                            media = SHARE_MEDIA.QZONE;
                            break;
                    }
                    qr_window.dismiss();
                    shareQR(activity, media, imgUrl);
                }
            }
        };
        int[] ids = new int[]{R.id.weixin, R.id.qq, R.id.qq, R.id.wx_friends, R.id.qq_friends, R.id.save_qr};
        for (int id : ids) {
            qr_window.findView(id).setOnClickListener(l);
        }
    }

    /**
     * Copies the file into MediaStore with a fixed title and description, then connects the
     * scanner and broadcasts a scan request for the same file. Needs the mediaScannerConnection
     * from the last show; a FileNotFoundException from the insert skips the toast and only prints
     * the stack trace.
     */
    private void saveQr(Context context, File file) {
        try {
            imagePath = file.getAbsolutePath();
            MediaStore.Images.Media.insertImage(context.getApplicationContext().getContentResolver(), imagePath, "店铺二维码", "示例商店");
            mediaScannerConnection.connect();
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

            // The toast uses the stored activity, not the context argument.
            Toast.makeText(activity, "已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the share data in the fields read later by share(), opens the share popup and routes
     * the buttons through one click listener. Both the outside cancel and the cancel button
     * dismiss the popup and report onShareCancel to the listener given here, not the field.
     */
    void show(ZBActivity activity, String content, String url, String name, String imgUrl, IShareListener listener) {
        this.content = content;
        this.url = url;
        this.activity = activity;
        mediaScannerConnection = new MediaScannerConnection(activity, this);
        this.name = name;
        this.imgUrl = imgUrl;
        BottomPopupView popupView = new BottomPopupView(activity, R.layout.share_layout);
        popupView.show();
        popupView.setOnCancelListener(new BottomPopupView.ICancelListener() {
            @Override
            public void onCancel() {
                if (popupView != null) popupView.dismiss();
                if (listener != null) listener.onShareCancel();
            }
        });
        popupView.findView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
                if (listener != null) listener.onShareCancel();
            }
        });
        popupView.findView(R.id.qr_code).setVisibility(isVisibleQR ? View.VISIBLE : View.GONE);
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.qq:
                    case R.id.weixin:
                    case R.id.weixin_friends:
                    case R.id.qq_zone:
                    case R.id.weibo:
                        // getShareMedia maps these five ids to their platforms; the stored fields
                        // supply what is shared.
                        share(activity, getShareMedia(v.getId()), listener);
                        break;
                    case R.id.copy_link:
                        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("复制", url);
                        clipboardManager.setPrimaryClip(mClipData);
                        activity.showToast(R.string.copy_sussessfully);
                        break;

                    case R.id.shop_qr_code:
                        activity.startActivity(StoreQRCodeActivity.class);
                        break;
                    case R.id.qr_code:
                        popupView.dismiss();
                        // A null product means a store share, so the store QR is requested instead
                        // of the product's.
                        if (product == null) {
                            forwardStoreQRImageUrl();
                        } else {
                            forwardProductQRImageUrl();
                        }
                        break;
                    default:
                        break;
                }
                // Every click closes the popup, including copy link and the default case.
                popupView.dismiss();
            }
        };

        // send_msg has no case above, so a tap on it only closes the popup.
        int[] ids = new int[]{R.id.weixin, R.id.weixin_friends, R.id.qq, R.id.qq_zone, R.id.qr_code, R.id.copy_link, R.id.weibo, R.id.shop_qr_code, R.id.send_msg};
        for (int id : ids) {
            popupView.findView(id).setOnClickListener(l);
        }
    }

    private void show() {

    }

    /**
     * Fetches the product's QR image URL through an Observable subscribed on the io scheduler and
     * shows it with showQrWindow. The network callbacks emit one string; the waiting dialog is
     * dismissed on the main thread before the result is checked.
     */
    private void forwardProductQRImageUrl() {
        Observable.create((ObservableOnSubscribe<String>) e -> {
            activity.showWaiting();
            ForwardCodeImageRequest request = new ForwardCodeImageRequest(product);
            NetClient.getInstance().requestObserverable(request, new RequestListener<String>() {
                @Override
                public void onResponse(String response) {
                    e.onNext(response);
                }

                @Override
                public void onFailure(String errorCode, String errorMsg, String requestData) {
                    Log.i("aaaaa", "onFailure" + errorMsg);
                    // Failure is signalled in-band: the message gets "error" appended, and the
                    // subscriber treats any string containing "error" as failure.
                    e.onNext(errorMsg + "error");
                }
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    activity.dismiss();
                    if (!s.contains("error")) {
                        showQrWindow((ZBActivity) activity, s);
                    } else {
                        Toast.makeText(activity, "网络访问失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Same flow as forwardProductQRImageUrl, but the request carries no product and fetches the
     * store's QR image.
     */
    private void forwardStoreQRImageUrl() {
        Observable.create((ObservableOnSubscribe<String>) e -> {
            activity.showWaiting();
            ForwardStoreRequest request = new ForwardStoreRequest();
            NetClient.getInstance().requestObserverable(request, new RequestListener<String>() {
                @Override
                public void onResponse(String response) {
                    e.onNext(response);
                }

                @Override
                public void onFailure(String errorCode, String errorMsg, String requestData) {
                    Log.i("aaaaa", "onFailure" + errorMsg);
                    e.onNext(errorMsg + "error");
                }
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    activity.dismiss();
                    if (!s.contains("error")) {
                        showQrWindow((ZBActivity) activity, s);
                    } else {
                        Toast.makeText(activity, "网络访问失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Returns null for any id outside the five share buttons.
     */
    SHARE_MEDIA getShareMedia(int id) {
        SHARE_MEDIA way = null;
        switch (id) {
            case R.id.qq:
                way = SHARE_MEDIA.QQ;
                break;
            case R.id.weixin:
                way = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.weixin_friends:
                way = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.qq_zone:
                way = SHARE_MEDIA.QZONE;
                break;
            case R.id.weibo:
                way = SHARE_MEDIA.SINA;
                break;
        }
        return way;
    }

    /**
     * Shares only the image at qrUrl; the common Umeng callback still reports the start and clears
     * stored state when the share ends.
     */
    public void shareQR(BaseActivity activity, SHARE_MEDIA way, String qrUrl) {
        UmengShare.getInstance(activity)
                .setPlatform(way)
                .withImage(qrUrl)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Link share built from the fields set by show: name as title, content as text, imgUrl as
     * thumbnail or url when imgUrl is null, and url as the link.
     */
    public void share(BaseActivity activity, SHARE_MEDIA way, IShareListener listener) {
        UmengShare.getInstance(activity)
                .setPlatform(way)
                .withURL(name, content, imgUrl == null ? url : imgUrl, url)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Drops everything a flow stored except imagePath and isVisibleQR; the Umeng callback calls it
     * when a share ends.
     */
    public void clearData() {
        content = null;
        url = null;
        imgUrl = null;
        name = null;
        share = null;
        product = null;
        listener = null;
        activity = null;
        mediaScannerConnection = null;
    }

    /**
     * One callback for link and image shares, reading the fields of whichever flow is open.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // The listener hears success when the share starts, before any platform result.
            if (listener != null) listener.onShareSuccess();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // 1004: share succeeded
            EventBusUtil.sendEvent(new Event<>(1004, product));
            // The forward-sale screen closes itself once its share goes through.
            if (activity instanceof ForwardSaleActivity) {
                activity.finish();
            }
            clearData();
        }


        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            clearData();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            clearData();
        }
    };


    /**
     * Receives the start of a share as success and a closed popup as cancel.
     */
    public interface IShareListener {
        void onShareSuccess();

        void onShareCancel();
    }

    /**
     * Both default to nothing: a screen that only needs the share itself (and the finish on
     * success) implements neither.
     */
    public interface ShareCallback {
        default void onSuccess() {
        }

        default void onFailed() {
        }
    }

    /**
     * IShareListener with the cancel reported as a failure.
     */
    public interface ShareListener extends IShareListener {
        void onShareSuccess();

        void onShareFailure();

        /**
         * A cancelled popup reaches ShareListener implementers as onShareFailure.
         */
        @Override
        default void onShareCancel() {
            onShareFailure();
        }
    }


}
