/*
 * Drives the seller's asset screens end to end against the test server, as a user would.
 * AppTestCase registers a seller, and a store where needed. The helpers then walk the identity
 * check through IDCardAuthActivity, BindAliPayActivity and UploadIDCardActivity, with gallery
 * pictures fed in through CameraPhotoActivity, and end back on AssetMainActivity. Each screen is
 * started with follow on the intent the previous screen fired, and results are handed back by hand
 * with returnResult. The tests cover withdrawing and its history, payment totals across both tabs,
 * recreating the history screen, and two input checks shown as toasts.
 */
package com.alberel.seller;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alberel.seller.business.asset.AssetMainActivity;
import com.alberel.seller.business.asset.auth.BindAliPayActivity;
import com.alberel.seller.business.asset.auth.IDCardAuthActivity;
import com.alberel.seller.business.asset.auth.UploadIDCardActivity;
import com.alberel.seller.business.asset.getpaid.GetPaidActivity;
import com.alberel.seller.business.asset.getpaid.GetPaidDetailActivity;
import com.alberel.seller.business.asset.withdraw.WithdrawDetailActivity;
import com.alberel.seller.business.asset.withdraw.WithdrawHistoryActivity;
import com.alberel.seller.business.order.OrderDetailActivity;
import com.alberel.seller.data.common.Payment;
import com.alberel.seller.framework.refresh.RefreshFragment;
import com.alberel.seller.share.CameraPhotoActivity;
import com.brivitro.base.ui.SimplePageAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AssetTest extends AppTestCase {
    /**
     * An identity number the server accepts; the rejection test first sends the short "12345"
     * instead.
     */
    private static final String ID_NO = "110101199003071234";

    /**
     * Searches the whole window's decor view, so the helper finds the text view wherever it sits
     * in the screen.
     */
    private static String shown(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Starts the overview and waits for its summary. */
    private static AssetMainActivity overview(Intent started, String review) {
        // A null intent starts the overview fresh; otherwise the overview is started from the
        // intent the previous step fired, so its extras reach it.
        AssetMainActivity main = started == null ? start(AssetMainActivity.class) : follow(started);
        // The review status label is filled once the summary reply arrives, so waiting for the
        // expected text both marks loading as done and checks the seller's stage.
        waitUntil(() -> review.equals(shown(main, R.id.review_status)));
        return main;
    }

    private static String money(double value) {
        // Locale.US keeps the decimal separator a dot, to match the screens: 100.55 becomes
        // "100.55" and 0.5 becomes "0.50".
        return String.format(Locale.US, "%.2f", value);
    }

    /** Hands the result the screen set when it finished back to its caller. */
    private static void returnResult(Activity caller, Intent started, Activity screen) {
        // The screen must already have finished; its result code and data are then delivered to
        // the caller's onActivityResult, as the system would deliver them.
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void clickDialogOk() {
        // Unlike clickDialog, this does not idle the looper, so whatever the click posts runs
        // during the next wait or click.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
    }

    /** Clicks the view and chooses a picture from the gallery through ImagePicker and CameraPhotoActivity. */
    private static void pickPicture(Activity screen, int view) {
        click(screen, view);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent toCamera = nextStarted(screen);
        // Granted before the camera screen is created, so its permission checks find both
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CameraPhotoActivity camera = follow(toCamera);
        Intent gallery = nextStarted(camera);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // What a gallery app gives back: the content address of the chosen picture.
        Uri picture = Uri.parse("content://media/external/images/media/" + view);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Registers a real 64×40 JPEG for the address, so reading it through the content resolver
        // yields image bytes that decode.
        Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(camera).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture));
        // The camera screen can finish only after later looper work, so waitUntil keeps idling
        // until it does; its result then goes back to the upload screen.
        waitUntil(camera::isFinishing);
        returnResult(screen, toCamera, camera);
    }

    /** A new seller's identity check from the overview, as a user fills it in; returns the overview it ends on. */
    private static AssetMainActivity certify(AssetMainActivity main, String idNo, String review) {
        // Before any check, the status line can be tapped and opens a not-yet-verified dialog; its
        // OK button leads to IDCardAuthActivity.
        assertTrue(main.findViewById(R.id.review_status).isEnabled());
        click(main, R.id.review_status);
        assertTrue(dialogText().contains("店铺尚未认证"));
        clickDialogOk();
        IDCardAuthActivity auth = follow(nextStarted(main));

        // Fixed order of steps: bind the Alipay account, then upload both ID card sides, each
        // returning its result to the auth screen, then type the name and number and submit.
        click(auth, R.id.submit_alipay);
        Intent toBind = nextStarted(auth);
        BindAliPayActivity bind = follow(toBind);
        setText(bind, R.id.name, "张三");
        setText(bind, R.id.pay_account, "zhangsan@example.com");
        click(bind, R.id.submit);
        returnResult(auth, toBind, bind);

        click(auth, R.id.submit_info);
        Intent toUpload = nextStarted(auth);
        UploadIDCardActivity upload = follow(toUpload);
        pickPicture(upload, R.id.id_card_front_layout);
        pickPicture(upload, R.id.id_card_reverse_layout);
        click(upload, R.id.submit);
        returnResult(auth, toUpload, upload);

        setText(auth, R.id.card_name, "张三");
        setText(auth, R.id.card_id, idNo);
        return submitCheck(auth, review);
    }

    private static AssetMainActivity submitCheck(IDCardAuthActivity auth, String review) {
        click(auth, R.id.submit);
        // The confirmation is an AlertDialog; its positive button opens the overview, and the
        // overview's status must then read the expected stage.
        waitUntil(() -> dialogText() != null && dialogText().contains("资料已提交"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return overview(nextStarted(auth), review);
    }

    @Test
    public void rejectedCheckIsSentAgainFromTheEarlierData() {
        registerSellerWithStore();
        // With "12345" the check ends in the failed state, so the overview offers a new attempt.
        AssetMainActivity rejected = certify(overview(null, "实名认证"), "12345", "认证失败，重新认证");
        click(rejected, R.id.review_status);
        Intent again = nextStarted(rejected);
        // The retry intent carries EXTRA_REVIEW_FAIL; the wait below confirms that the auth screen
        // refills the name and number from the earlier submission.
        assertTrue(again.getBooleanExtra("EXTRA_REVIEW_FAIL", false));
        IDCardAuthActivity auth = follow(again);
        waitUntil(() -> "12345".equals(shown(auth, R.id.card_id)));
        assertEquals("张三", shown(auth, R.id.card_name));
        // the Alipay account and the two pictures already on the server go along unchanged
        setText(auth, R.id.card_id, ID_NO);
        submitCheck(auth, "提现");
    }

    @Test
    public void certifiedSellerWithdrawsPartToModifiedAccountAndSeesItInHistory() {
        registerSellerWithStore();
        AssetMainActivity main = certify(overview(null, "实名认证"), ID_NO, "提现");
        // The balance comes from the server for the new seller; it must exceed 100.55 for the
        // partial withdrawal to fit.
        double available = Double.parseDouble(shown(main, R.id.available));
        assertTrue(available > 100.55);
        click(main, R.id.review_status);
        GetPaidActivity paid = follow(nextStarted(main));
        assertEquals("zhangsan@example.com", shown(paid, R.id.name));
        assertEquals("余额 " + money(available), ((EditText) paid.findViewById(R.id.money)).getHint().toString());

        // The account is changed through the withdraw screen's account row. Success returns to the
        // overview, and a fresh withdraw screen must show the new address.
        click(paid, R.id.account_layout);
        BindAliPayActivity modify = follow(nextStarted(paid));
        assertEquals("修改支付宝账号", shown(modify, R.id.submit));
        setText(modify, R.id.name, "李四");
        setText(modify, R.id.pay_account, "lisi@example.com");
        click(modify, R.id.submit);
        waitUntil(() -> dialogText() != null && dialogText().contains("修改成功"));
        clickDialogOk();
        main = overview(nextStarted(modify), "提现");
        click(main, R.id.review_status);
        paid = follow(nextStarted(main));
        assertEquals("lisi@example.com", shown(paid, R.id.name));

        // typed a key at a time: the third decimal is refused
        EditText input = paid.findViewById(R.id.money);
        // Characters are appended one at a time so the field's checks run per keystroke; the final
        // 5 would give three decimals and is dropped, leaving 100.55.
        for (char c : "100.555".toCharArray()) {
            input.getText().append(c);
        }
        assertEquals("100.55", input.getText().toString());
        click(paid, R.id.withdraw_btn);
        GetPaidDetailActivity result = follow(nextStarted(paid));
        assertEquals("lisi@example.com", shown(result, R.id.account));
        assertEquals("100.55", shown(result, R.id.money));
        click(result, R.id.done);
        assertOpens(result, AssetMainActivity.class);

        // a pull to refresh on the overview shown before picks the new balance up
        main.onRefresh();
        AssetMainActivity before = main;
        waitUntil(() -> money(available - 100.55).equals(shown(before, R.id.available)));

        click(main, R.id.withdraw_history);
        WithdrawHistoryActivity history = follow(nextStarted(main));
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // The seller is new and made only this one withdrawal, so the history must hold exactly
        // one row.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("100.55", text(row, R.id.withdraw_balance));
        row.performClick();
        WithdrawDetailActivity detail = follow(nextStarted(history));
        waitUntil(() -> "已完成".equals(shown(detail, R.id.status)));
        assertEquals("lisi@example.com", shown(detail, R.id.account));
        assertEquals("100.55", shown(detail, R.id.money));
        assertEquals("李四", shown(detail, R.id.payee));
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out 2000 pixels high so the row is bound and its view holder can be found.
        layout(list, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static double sum(List<Payment> payments) {
        double sum = 0;
        for (Payment p : payments) {
            // Profits arrive as strings. Summing doubles can drift slightly, but money rounds to
            // two decimals before any comparison.
            sum += Double.parseDouble(p.getProfit());
        }
        return sum;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void overviewAddsUpPaymentsOfBothTabsAndEntryOpensItsOrder() {
        registerSellerWithStore();
        AssetMainActivity main = overview(null, "实名认证");

        click(main, R.id.tv_withdraw);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.iv_cancel).performClick();
        assertFalse(popup.isShowing());

        click(main, R.id.balance_detail);
        Activity payments = follow(nextStarted(main));
        // Each tab is a RefreshFragment in the pager. Selecting the second tab lets its list load,
        // and the wait needs both lists filled before totals are compared.
        SimplePageAdapter pages = (SimplePageAdapter) ((ViewPager) payments.findViewById(R.id.viewPager)).getAdapter();
        BaseQuickAdapter<Payment, ?> settled = (BaseQuickAdapter<Payment, ?>)
                ((RefreshFragment<?>) pages.getItem(0)).getRecyclerView().getAdapter();
        ((TabLayout) payments.findViewById(R.id.order_tab_layout)).getTabAt(1).select();
        RecyclerView pendingList = ((RefreshFragment<?>) pages.getItem(1)).getRecyclerView();
        BaseQuickAdapter<Payment, ?> pending = (BaseQuickAdapter<Payment, ?>) pendingList.getAdapter();
        waitUntil(() -> !settled.getData().isEmpty() && !pending.getData().isEmpty());
        // The figures must match the lists: pending is the pending sum, income is both tabs
        // together, and available is the settled sum alone. For example, settled 30.00 and pending
        // 12.50 give income 42.50.
        assertEquals(shown(main, R.id.pending), money(sum(pending.getData())));
        assertEquals(shown(main, R.id.income_balance), money(sum(settled.getData()) + sum(pending.getData())));
        assertEquals(shown(main, R.id.available), money(sum(settled.getData())));

        row(pendingList, 0).performClick();
        Intent open = nextStarted(payments);
        // The row passes its payment's order number under EXTRA_ORDER, and the order screen shows
        // it in the goods list footer once loaded.
        assertEquals(pending.getData().get(0).getOrderNum(), open.getStringExtra("EXTRA_ORDER"));
        OrderDetailActivity order = follow(open);
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) ((RecyclerView) order.findViewById(R.id.goods_recycler)).getAdapter();
        waitUntil(() -> open.getStringExtra("EXTRA_ORDER").equals(text(goods.getFooterLayout(), R.id.order_number)));

        // The overview opened earlier still responds after the other screens were stacked on it.
        click(main, R.id.withdraw_history);
        assertOpens(main, WithdrawHistoryActivity.class);
    }

    @Test
    public void withdrawHistoryRecreatedShowsOneList() {
        registerSeller();
        // Built directly instead of through start, so the test itself drives the controller to
        // destroy at the end.
        ActivityController<WithdrawHistoryActivity> controller =
                Robolectric.buildActivity(WithdrawHistoryActivity.class).setup();
        controller.recreate();
        ViewGroup container = controller.get().findViewById(R.id.container);
        // One child in the container after recreation shows that the list was not added a second
        // time.
        assertEquals(1, container.getChildCount());
        RecyclerView list = container.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        controller.pause().stop().destroy();
    }

    @Test
    public void amountAboveAvailableAndEmptyIdNumberShowTheScreensMessage() {
        // Started with extras only: a known account and 20.0 available.
        GetPaidActivity paid = start(GetPaidActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GetPaidActivity.class).putExtra("EXTRA_PAY_ACCOUNT", "zhangsan@example.com")
                .putExtra("EXTRA_GETPAID_ALL", 20.0));
        // 20.01 is one cent above the 20.0 given, so the screen shows its toast and starts
        // nothing.
        setText(paid, R.id.money, "20.01");
        click(paid, R.id.withdraw_btn);
        assertEquals("提现金额不能超过可提现余额", latestToast());
        assertEquals(null, shadowOf(paid).getNextStartedActivity());

        // A name is typed but no ID number, so submit stops at the ID-number check with its toast.
        IDCardAuthActivity auth = start(IDCardAuthActivity.class);
        setText(auth, R.id.card_name, "张三");
        click(auth, R.id.submit);
        assertEquals("请输入正确的身份证号", latestToast());
    }
}
