/*
 * Sends the seller's asset requests through NetClient and hands each parsed reply to a screen
 * interface. Most calls show the screen's waiting state before sending; the summary load and the
 * account change do not. Real-name submission chains its steps: uploadImgs goes through the ID
 * pictures one at a time, collecting their addresses in the request's image list, and the request
 * is sent only once every picture has an address.
 */
package com.alberel.seller.business.asset;

import com.alberel.seller.data.common.AssetSummary;
import com.alberel.seller.data.common.BindPayment;
import com.alberel.seller.data.common.ImgData;
import com.alberel.seller.data.common.WithdrawDetail;
import com.alberel.seller.data.net.request.asset.BindPaymentRequest;
import com.alberel.seller.data.net.request.asset.GetAssertSummaryRequest;
import com.alberel.seller.data.net.request.asset.GetBindPaymentRequest;
import com.alberel.seller.data.net.request.asset.GetPaidRequest;
import com.alberel.seller.data.net.request.asset.GetWithdrawDetailRequest;
import com.alberel.seller.data.net.request.asset.GetWithdrawHistoryRequest;
import com.alberel.seller.data.net.request.asset.UpdatePaymentAccountRequest;
import com.alberel.seller.data.net.result.ImgResult;
import com.alberel.seller.data.net.result.WithdrawHistoryResult;
import com.alberel.seller.data.net.result.WithdrawResult;
import com.alberel.seller.net.NetClient;
import com.alberel.seller.net.NetHandler;
import com.brivitro.base.ui.IBaseView;
import com.brivitro.base.utils.Base64Utils;
import com.brivitro.base.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 资产: summary, real-name review and payment account, withdrawals. Each reply reaches the given
 * screen through a NetHandler built on it, which also shows a failure.
 */
public class AssetApi {

    public interface AssetSummaryListener extends IBaseView {
        void onSummaryLoaded(AssetSummary summary);
    }

    /**
     * The server's answer, success included, reaches showError.
     */
    public interface ErrorListener extends IBaseView {
    }

    public interface BindPaymentListener extends IBaseView {
        void onPaymentLoaded(BindPayment payment);
    }

    /**
     * Only success is reported; the server's message string is dropped before onAlipaySucceed.
     */
    public interface AlipaySucceedListener extends IBaseView {
        void onAlipaySucceed();
    }

    public interface WithdrawCallback extends IBaseView {
        void onWithdrawSuccess(WithdrawResult result);
    }

    public interface WithdrawDetailCallback extends IBaseView {
        void onWithdrawDetailLoaded(WithdrawDetail detail);
    }

    public interface WithdrawHistoryCallback extends IBaseView {
        void onHistoryLoaded(WithdrawHistoryResult result);
    }

    /**
     * Shows no waiting state: the caller decides (a pull-to-refresh has its own spinner).
     */
    public static void loadAssetSummary(final AssetSummaryListener listener) {
        NetClient.getInstance().request(new GetAssertSummaryRequest(), new NetHandler<AssetSummary>(listener) {
            @Override
            public void onSuccessed(AssetSummary result) {
                listener.onSummaryLoaded(result);
            }
        });
    }

    public static void loadBindPayment(final BindPaymentListener listener) {
        listener.showWaiting();
        NetClient.getInstance().request(new GetBindPaymentRequest(), new NetHandler<BindPayment>(listener) {
            @Override
            public void onSuccessed(BindPayment result) {
                listener.onPaymentLoaded(result);
            }
        });
    }

    /**
     * 修改支付宝账户
     */
    public static void modifyAlipay(final ErrorListener listener, String name, String account) {
        // Unlike most calls here, this one shows no waiting state before sending.
        NetClient.getInstance().request(new UpdatePaymentAccountRequest(name, account), new NetHandler<String>(listener) {
            @Override
            public void onSuccessed(String msg) {
                listener.showError(msg);
            }
        });
    }

    /**
     * 提交实名认证: the ID pictures picked on the device are uploaded first, then all is sent
     * with their addresses (front, back).
     */
    public static void submitAuthInfo(final AlipaySucceedListener listener, String type, String name, String account,
                                      String idCardName, String idCardNo, ImgData front, ImgData back) {
        listener.showWaiting();
        // The image list starts empty; uploadImgs adds to the list getImgList returns, and the
        // request is sent from next, after both pictures have an address.
        final BindPaymentRequest request = new BindPaymentRequest(type, name, account, idCardName, idCardNo,
                new ArrayList<String>());
        uploadImgs(listener, Arrays.asList(front, back), request.getImgList(), new Runnable() {
            @Override
            public void run() {
                NetClient.getInstance().request(request, new NetHandler<String>(listener) {
                    @Override
                    public void onSuccessed(String msg) {
                        listener.onAlipaySucceed();
                    }
                });
            }
        });
    }

    /**
     * Adds the address of each picture to urls in order, uploading the ones that are only on the
     * device, then runs next.
     */
    private static void uploadImgs(final IBaseView view, final List<ImgData> imgs, final List<String> urls,
                                   final Runnable next) {
        // The size of urls doubles as the cursor, since it is the index of the next picture.
        // Example: with two pictures urls grows 0, 1, 2, and at 2 the sizes match and next runs.
        // With two empty lists next runs at once; urls must start with fewer entries than imgs, or
        // imgs.get throws.
        if (urls.size() == imgs.size()) {
            next.run();
            return;
        }
        // front and back must be non-null, or the call to getLocalPath throws.
        ImgData img = imgs.get(urls.size());
        // A picture with no local path is taken as already on the server, and its getFile value is
        // added as its address without any upload.
        if (img.getLocalPath() == null) {
            urls.add(img.getFile());
            uploadImgs(view, imgs, urls, next);
        } else {
            // The whole picture is decoded to a bitmap and Base64-encoded in memory before the
            // upload call.
            String base64 = Base64Utils.encodeBitmap(BitmapUtils.decodeFile(img.getLocalPath()));
            NetClient.getInstance().uploadImg(base64, new NetHandler<ImgResult>(view) {
                @Override
                public void onSuccessed(ImgResult result) {
                    // The chain goes on only from this callback, so the pictures upload strictly
                    // one after another and the addresses keep their order.
                    urls.add(result.getImgUrl());
                    uploadImgs(view, imgs, urls, next);
                }
            });
        }
    }

    /**
     * 提现
     */
    public static void withdraw(final WithdrawCallback callback, String account, String amount) {
        // account and amount go into the request as given; the amount is not parsed or checked
        // here.
        callback.showWaiting();
        NetClient.getInstance().request(new GetPaidRequest(account, amount), new NetHandler<WithdrawResult>(callback) {
            @Override
            public void onSuccessed(WithdrawResult result) {
                callback.onWithdrawSuccess(result);
            }
        });
    }

    public static void loadWithdrawDetail(final WithdrawDetailCallback callback, String id) {
        callback.showWaiting();
        NetClient.getInstance().request(new GetWithdrawDetailRequest(id), new NetHandler<WithdrawDetail>(callback) {
            @Override
            public void onSuccessed(WithdrawDetail result) {
                callback.onWithdrawDetailLoaded(result);
            }
        });
    }

    public static void loadWithdrawHistory(final WithdrawHistoryCallback callback) {
        callback.showWaiting();
        // The whole history is requested at once; this call takes no paging parameter.
        NetClient.getInstance().request(new GetWithdrawHistoryRequest(), new NetHandler<WithdrawHistoryResult>(callback) {
            @Override
            public void onSuccessed(WithdrawHistoryResult result) {
                callback.onHistoryLoaded(result);
            }
        });
    }
}
