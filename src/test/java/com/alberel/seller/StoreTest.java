/*
 * Covers the seller's store end to end. This includes opening a store with a logo picked through
 * the camera screen's gallery step, and editing it with refused and accepted input. It also covers
 * saving the store QR picture, whether it loads or not, the manager screen's share and links, and
 * the browser, guide and template screens. Tests press views and check toasts, dialog text,
 * started intents and results, and the store held by UserManager. Camera and storage permissions
 * are granted first where pictures are picked or saved. One test clears UserManager's static
 * instance by reflection, to show that the store is read back from storage.
 */
package com.alberel.seller;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.alberel.seller.business.NewBoyMustSeeActivity;
import com.alberel.seller.business.login.LoginActivity;
import com.alberel.seller.business.MainActivity;
import com.alberel.seller.business.mine.MyFragment;
import com.alberel.seller.business.store.StoreBrowserActivity;
import com.alberel.seller.business.store.StoreFragment;
import com.alberel.seller.business.store.StoreInfoActivity;
import com.alberel.seller.business.store.StoreManagerActivity;
import com.alberel.seller.business.store.StoreQRCodeActivity;
import com.alberel.seller.business.store.TemplateSelectorActivity;
import com.alberel.seller.data.common.Store;
import com.alberel.seller.manager.user.UserManager;
import com.alberel.seller.share.CameraPhotoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreTest extends AppTestCase {
    /** A 1x1 PNG, as a gallery app would hand back. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private static void grantStorageAndCamera() {
        // Grants the camera and both storage permissions to the app up front, so no permission
        // prompt stops the picking and saving steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Taps a row of the store screen and types the value into its edit dialog. */
    private static void edit(StoreInfoActivity screen, int row, String value) {
        click(screen, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_name)).setText(value);
        clickDialog(R.id.textView_ok);
    }

    /**
     * Depth-first search of the view tree: it checks the root first, then each child in order, and
     * returns the first WebView found. It gives null if there is none.
     */
    private static WebView webView(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void sellerWithoutStoreCreatesOneWithAGalleryLogoAndFindsItAgain() throws Exception {
        UserManager.getInstance().logout(); // a device no seller has used yet
        String phone = registerSeller();
        grantStorageAndCamera();
        // With no store yet, tapping the all-orders entry shows a no-store dialog. Its OK button
        // leads to the store info screen.
        MyFragment my = host(new MyFragment());
        my.getView().findViewById(R.id.all_order).performClick();
        assertTrue(dialogText().contains("您还没有店铺"));
        clickDialog(R.id.dialog_ok);
        StoreInfoActivity info = follow(nextStarted(my.getActivity()));

        click(info, R.id.store_logo);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second picker entry starts the camera screen, which in turn starts a gallery pick.
        shadowOf(picker.getListView()).performItemClick(1);
        Intent toCamera = nextStarted(info);
        CameraPhotoActivity camera = follow(toCamera);
        Intent pick = nextStarted(camera);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked uri is made up here. The shadow resolver serves the PNG bytes for it, so the
        // camera screen reads a real image.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(PNG));
        // Robolectric delivers no activity result by itself. The gallery reply goes to the camera
        // screen by hand, and the camera screen's own OK result is then passed on to the store
        // screen.
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        waitUntil(camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        shadowOf(info).receiveResult(toCamera, Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        click(info, R.id.submit);
        // Submitting before a name is set gives the empty-name toast and sends nothing.
        assertEquals("店铺名称不能为空", latestToast());
        edit(info, R.id.store_name, "小王的店");
        edit(info, R.id.store_weixin, "wx123");
        edit(info, R.id.store_master_phone, phone);
        click(info, R.id.submit);
        // dialogText is null until the success dialog shows, hence the null check.
        waitUntil(() -> dialogText() != null && dialogText().contains("开店成功"));
        clickDialog(R.id.dialog_ok);
        assertTrue(info.isFinishing());
        Store store = UserManager.getInstance().getStore();
        assertEquals("小王的店", store.getName());
        // The logo was uploaded: its url contains the upload path.
        assertTrue(store.getImgUrl(), store.getImgUrl().contains("/img/u/"));

        // A restart drops the process's singletons; the saved store stays.
        Field instance = UserManager.class.getDeclaredField("instance");
        // Works only while UserManager keeps its singleton in a static field named instance. If
        // that field is renamed, this line throws NoSuchFieldException.
        instance.setAccessible(true);
        instance.set(null, null);
        assertTrue(UserManager.getInstance().isStoreCreated());
        assertEquals("小王的店", UserManager.getInstance().getStore().getName());

        // After logout, logging in again with the phone and abc123 must bring back the same name
        // and logo url.
        UserManager.getInstance().logout();
        LoginActivity login = start(LoginActivity.class);
        setText(login, R.id.et_login_mobile, phone);
        setText(login, R.id.cev_login_pwd, "abc123");
        click(login, R.id.rl_login);
        assertOpens(login, MainActivity.class);
        assertEquals("小王的店", UserManager.getInstance().getStore().getName());
        assertEquals(store.getImgUrl(), UserManager.getInstance().getStore().getImgUrl());
    }

    @Test
    public void sellerEditsTheStoreAndBadInputShowsTheScreensMessages() {
        registerSellerWithStore();
        StoreInfoActivity info = start(StoreInfoActivity.class);
        assertEquals("测试小店", text(info.getWindow().getDecorView(), R.id.name));

        // An empty name is refused with its toast. The dialog is then cancelled before the next
        // edit.
        edit(info, R.id.store_name, "");
        assertEquals("只能输入数字，字母，汉字！", latestToast());
        clickDialog(R.id.textView_canel);
        // A five-digit phone is refused.
        edit(info, R.id.store_master_phone, "12345");
        assertEquals("请输入正确的手机号", latestToast());
        clickDialog(R.id.textView_canel);

        edit(info, R.id.store_name, "新店名");
        edit(info, R.id.store_weixin, "wx123");
        click(info, R.id.submit);
        waitUntil(() -> dialogText() != null && dialogText().contains("更新成功"));
        clickDialog(R.id.dialog_ok);
        assertTrue(info.isFinishing());
        // The screen finishes with RESULT_OK, so the screen that opened it can refresh.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());

        // The store screen shows what the server now holds.
        StoreFragment home = host(new StoreFragment());
        // Waits for the server's copy to show the new name. The counts 45 and 36 are the server's
        // figures for this store.
        waitUntil(() -> "新店名".equals(text(home.getView(), R.id.store_name)));
        assertEquals("45", text(home.getView(), R.id.view_count));
        assertEquals("36", text(home.getView(), R.id.order_count));
    }

    @Test
    public void qrPictureOpensAndSavesToTheGallery() {
        registerSellerWithStore();
        grantStorageAndCamera();
        StoreQRCodeActivity qr = start(StoreQRCodeActivity.class);
        assertEquals("测试小店", text(qr.getWindow().getDecorView(), R.id.qr_code_name));
        ImageView code = qr.findViewById(R.id.qr_code);
        // Saving needs the loaded picture, so the test waits for the drawable.
        waitUntil(() -> code.getDrawable() != null);
        click(qr, R.id.store_qr_code_save);
        assertEquals("保存成功", latestToast());
        // The saved picture is inserted into the external image collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(qr.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    @Test
    public void qrPictureThatFailsToLoadEndsTheWaitAndIsNotSaved() {
        // No seller is registered here; the store exists only in UserManager.
        grantStorageAndCamera();
        // A store kept on the device whose QR picture the server does not have.
        Store store = new Store();
        store.setName("旧店");
        store.setQrCodeImg(serverUrl() + "qr/store/0.png");
        UserManager.getInstance().updateStore(store);
        StoreQRCodeActivity qr = start(StoreQRCodeActivity.class);
        // A failed load must still close the waiting dialog. Saving afterwards gives the failure
        // toast.
        waitUntil(() -> dialogText() == null);
        click(qr, R.id.store_qr_code_save);
        assertEquals("保存失败", latestToast());
    }

    @Test
    public void storeManagerSharesTheStoreAndOpensItsQrCodeAndTemplates() {
        registerSellerWithStore();
        grantStorageAndCamera();
        StoreManagerActivity manager = start(StoreManagerActivity.class);
        assertEquals("测试小店", text(manager.getWindow().getDecorView(), R.id.store_manager_name));
        click(manager, R.id.store_share);
        // The store_share tap opens a popup; its copy-link entry puts the store url on the
        // clipboard.
        shown(R.id.copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) manager.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(UserManager.getInstance().getStore().getUrl(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(manager, R.id.store_share);
        shown(R.id.qr_code).performClick();
        // The popup's QR entry must end up showing a product_qr_code view.
        waitUntil(() -> shown(R.id.product_qr_code) != null);

        click(manager, R.id.shop_manager_qr);
        assertOpens(manager, StoreQRCodeActivity.class);
        click(manager, R.id.store_decorate);
        assertOpens(manager, TemplateSelectorActivity.class);
    }

    @Test
    public void storeScreensStartByIntentAndShowTheirData() {
        registerSellerWithStore();
        Store store = UserManager.getInstance().getStore();
        StoreBrowserActivity browser = start(StoreBrowserActivity.class);
        // The browser loads the store url that UserManager holds.
        assertEquals(store.getUrl(), shadowOf(webView(browser.getWindow().getDecorView())).getLastLoadedUrl());

        NewBoyMustSeeActivity guide = start(NewBoyMustSeeActivity.class);
        // The guide screen loads a bundled asset page.
        assertEquals("file:///android_asset/js_html_us/usRelated.html",
                shadowOf(webView(guide.getWindow().getDecorView())).getLastLoadedUrl());

        TemplateSelectorActivity templates = start(TemplateSelectorActivity.class);
        RecyclerView grid = templates.findViewById(R.id.recyclerView);
        // Ten templates are listed. Position 4 starts marked as in use, and tapping position 5
        // moves the mark there.
        assertEquals(10, grid.getAdapter().getItemCount());
        grid.scrollToPosition(4);
        // Scrolling and a layout pass give positions 4 and 5 bound view holders.
        // findViewHolderForAdapterPosition gives null for a position with no holder.
        layout(grid);
        assertTrue(grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.template_using).isShown());
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        layout(grid);
        assertTrue(grid.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.template_using).isShown());
        assertFalse(grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.template_using).isShown());
    }
}
