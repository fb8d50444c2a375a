/*
 * Robolectric tests of the product detail screens and of putting products on shelves, repricing
 * them and pulling them off. Products come from the Hot tab of MainActivity through
 * MainScreenTest, rows are clicked through HomeTest.row, and each started intent is followed to
 * the next screen. Results from sub-screens are handed back explicitly with receiveResult. shelve
 * and promote change the seller's products through ProductPresenter using small host activities. A
 * screen opened afterwards, an EventBus event or a pull refresh is then expected to show the
 * change.
 */
package com.alberel.seller;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.alberel.seller.business.MainActivity;
import com.alberel.seller.business.goods.GoodsManagerActivity;
import com.alberel.seller.business.goods.ProductPresenter;
import com.alberel.seller.business.goods.category.CategoryListActivity;
import com.alberel.seller.business.goods.detail.GoodDetailActivity;
import com.alberel.seller.business.goods.distributor.ForwardSaleActivity;
import com.alberel.seller.business.goods.distributor.PutOnShelvesActivity;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.event.BusEvent;
import com.alberel.seller.event.EventBus;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product detail screens and putting a product on shelves from them. Forward sale is in ShareTest. */
public class ProductDetailTest extends AppTestCase {

    static void grantStorage() {
        // Grants both external storage permissions on the application shadow. Tests that share
        // from a detail screen call it before starting screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static void confirmDialog(String text) {
        // String.valueOf turns a null dialog text into "null", so contains can run before any
        // dialog exists. After OK is clicked, 10 ms of idle time lets the click's work run.
        waitUntil(() -> String.valueOf(dialogText()).contains(text));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        idleFor(10);
    }

    /** The view of that id in the newest popup window. */
    static View popup(int id) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Gives null when no popup has opened, so a caller's performClick then throws.
        return window == null ? null : window.getContentView().findViewById(id);
    }

    /** Where the first product of the type (1 plain, 2 series) is in the list. */
    static int firstOfType(List<Product> items, int type) {
        // The scan starts at index 0. If no product has the type, get runs past the end and throws
        // IndexOutOfBoundsException. Example: types [2, 1, 1] with type 1 gives 1.
        int at = 0;
        while (items.get(at).getProductType() != type) {
            at++;
        }
        return at;
    }

    /** The first hot product of the given type, opened from its row in the Hot tab. */
    private static GoodDetailActivity openHotProduct(MainActivity main, int type) {
        RecyclerView list = MainScreenTest.hotList(main);
        HomeTest.row(list, firstOfType(MainScreenTest.items(list), type)).performClick();
        return follow(nextStarted(main));
    }

    /** Picks a category on the put-on screen, making it first in CategoryListActivity. */
    static void pickNewCategory(PutOnShelvesActivity screen, String name) {
        click(screen, R.id.category);
        // The pick intent is kept so that the category screen's result can be handed back against
        // this same request.
        Intent pick = nextStarted(screen);
        CategoryListActivity categories = follow(pick);
        // The title's right view opens a dialog for a new category name. The wait then expects
        // exactly one category row, so this only works while no other category exists.
        categories.getTitleRightView().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_name)).setText(name);
        dialog.findViewById(R.id.textView_ok).performClick();
        RecyclerView rows = categories.findViewById(R.id.goods_list);
        waitUntil(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 1);
        HomeTest.row(rows, 0).performClick();
        // Clicking the row finishes the category screen with a result. receiveResult passes it to
        // the put-on screen, whose category text should then show the name.
        assertTrue(categories.isFinishing());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(categories).getResultIntent());
        assertEquals(name, text(screen.getWindow().getDecorView(), R.id.category_text));
    }

    @Test
    public void hotProductGoesOnShelvesInACategoryAndShowsAsMine() {
        registerSellerWithStore();
        MainActivity main = start(MainActivity.class);
        GoodDetailActivity detail = openHotProduct(main, 1);
        RecyclerView pics = detail.findViewById(R.id.rv_good_look_pic);
        waitUntil(() -> pics.getAdapter().getItemCount() == 2);
        // The plain product shows two pictures and the layout for a product that is not on shelf.
        assertTrue(detail.findViewById(R.id.ll_goods_no_putaway_layout).isShown());

        click(detail, R.id.tv_good_putaway);
        // toShelf is kept so the put-on screen's result code can later be returned to the detail,
        // which must finish in response.
        Intent toShelf = nextStarted(detail);
        PutOnShelvesActivity shelf = follow(toShelf);
        assertEquals("上架商品", text(shelf.getWindow().getDecorView(), R.id.submit));
        pickNewCategory(shelf, "爆款");
        setText(shelf, R.id.retail_price, "199.5");
        click(shelf, R.id.submit);
        // Submitting shows a success dialog for one product. Confirming it finishes the put-on
        // screen.
        confirmDialog("成功上架1件商品");
        assertTrue(shelf.isFinishing());
        shadowOf(detail).receiveResult(toShelf, shadowOf(shelf).getResultCode(), null);
        assertTrue(detail.isFinishing());

        // The goods manager should list exactly the shelved product, matched by code against the
        // product the detail was started with.
        GoodsManagerActivity manager = start(GoodsManagerActivity.class);
        RecyclerView mine = manager.findViewById(R.id.recyclerView);
        waitUntil(() -> ((BaseQuickAdapter) mine.getAdapter()).getData().size() == 1);
        assertEquals(((Product) detail.getIntent().getSerializableExtra("EXTRA_PRODUCT")).getCode(),
                ((Product) ((BaseQuickAdapter) mine.getAdapter()).getData().get(0)).getCode());
        HomeTest.row(mine, 0).performClick();
        GoodDetailActivity again = follow(nextStarted(manager));
        waitUntil(() -> again.findViewById(R.id.ll_goods_putaway_layout).isShown());
        // The price typed earlier, 199.5, is shown with two decimals as 199.50.
        assertEquals("销售价: ¥199.50", text(again.getWindow().getDecorView(), R.id.tv_good_min_selling_price));
    }

    private static <T extends Activity> T open(Class<T> cls, Product product) {
        // The product travels as the EXTRA_PRODUCT serializable extra, the same key read back from
        // the detail's intent in the first test.
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("EXTRA_PRODUCT", product));
    }

    private static void shelve(List<Product> products) {
        // Shelves products through ProductPresenter without going through any screen. The two
        // nulls fill parameters these tests leave empty, and the wait ends once the host's shelved
        // flag is set.
        MainScreenTest.ShelfHost host = start(MainScreenTest.ShelfHost.class);
        ProductPresenter.putOnShelf(host, products, null, null);
        waitUntil(() -> host.shelved);
    }

    @Test
    public void myProductsPriceIsUpdatedAndItIsPulledOffFromItsDetail() {
        registerSellerWithStore();
        List<Product> items = MainScreenTest.items(MainScreenTest.hotList(start(MainActivity.class)));
        // The first plain hot product is shelved directly, so its detail opens in the on-shelf
        // state.
        Product product = items.get(firstOfType(items, 1));
        shelve(Collections.singletonList(product));
        GoodDetailActivity detail = open(GoodDetailActivity.class, product);
        waitUntil(() -> detail.findViewById(R.id.ll_goods_putaway_layout).isShown());
        click(detail, R.id.tv_good_compile);
        PutOnShelvesActivity shelf = follow(nextStarted(detail));
        // Opened for a product already on shelf, the submit button reads differently from the
        // first-time put-on case in the first test.
        assertEquals("更新商品", text(shelf.getWindow().getDecorView(), R.id.submit));
        pickNewCategory(shelf, "新品");
        setText(shelf, R.id.retail_price, "300");
        click(shelf, R.id.submit);
        confirmDialog("修改成功");
        assertEquals(Activity.RESULT_OK, shadowOf(shelf).getResultCode());

        GoodDetailActivity again = open(GoodDetailActivity.class, product);
        // A fresh detail is polled until it shows the new price, 300, with two decimals.
        waitUntil(() -> "销售价: ¥300.00".equals(text(again.getWindow().getDecorView(), R.id.tv_good_min_selling_price)));
        click(again, R.id.tv_good_sold_out);
        // Pulling off asks for confirmation and then reports success. Both dialogs are confirmed
        // in turn, after which the detail finishes.
        confirmDialog("是否下架？");
        confirmDialog("下架成功");
        assertTrue(again.isFinishing());
        GoodDetailActivity off = open(GoodDetailActivity.class, product);
        // Opened again, the product shows the not-on-shelf layout.
        waitUntil(() -> off.findViewById(R.id.ll_goods_no_putaway_layout).isShown());
    }

    /** A host that promotes products through the app's presenter. */
    public static class PromoteHost extends HostActivity implements ProductPresenter.IPromoteProductView {
        /**
         * Counts onPromoteProduct callbacks so that promote can wait for exactly one.
         */
        int promoted;

        @Override
        public void onPromoteProduct(Product product) {
            promoted++;
        }
    }

    private static void promote(Product product) {
        // Each call starts a new host, so the count starts from zero on every call.
        PromoteHost host = start(PromoteHost.class);
        ProductPresenter.promote(host, product);
        waitUntil(() -> host.promoted == 1);
    }

    private static void settle(ScrollView view) {
        // Runs 60 steps of 16 ms, 960 ms in all, and calls computeScroll at each step. This moves
        // the view along its scroller, so a smooth scroll started by a tab selection can reach its
        // end.
        for (int i = 0; i < 60; i++) {
            idleFor(16);
            view.computeScroll();
        }
    }

    @Test
    public void detailShowsPicturesSeriesAndDetailsFollowsItsTabsCallsSharesAndReloads() {
        registerSellerWithStore();
        grantStorage();
        MainActivity main = start(MainActivity.class);
        RecyclerView list = MainScreenTest.hotList(main);
        GoodDetailActivity detail = openHotProduct(main, 2);
        // The same lookup rule finds the product again, so it can be shelved later.
        Product product = MainScreenTest.items(list).get(firstOfType(MainScreenTest.items(list), 2));
        View screen = detail.getWindow().getDecorView();
        RecyclerView series = detail.findViewById(R.id.rcl_good_series);
        // Three of the four series show, with a footer that shows all.
        waitUntil(() -> series.getAdapter().getItemCount() == 4);
        // idleFor lets layout create all four rows before their count is checked.
        idleFor(100);
        assertEquals(4, series.getChildCount());
        HomeTest.row(series, 3).findViewById(R.id.ll_show_all).performClick();
        // After show-all is clicked, the count of 5 holds every series plus the footer.
        assertEquals(5, series.getAdapter().getItemCount());
        // The carousel's first child is its ViewPager, which holds three pictures.
        ViewPager banner = (ViewPager) ((ViewGroup) detail.findViewById(R.id.cb_good_carousel_pic)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_good_look_pic)).getAdapter().getItemCount());
        assertEquals("最低售价: ¥146.00", text(screen, R.id.tv_good_min_selling_price));

        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        ScrollView scroll = detail.findViewById(R.id.tsv_good_detail);
        // Selecting the second tab scrolls the detail down. Scrolling back to the top reselects
        // tab 0, so tabs and scroll position follow each other in both directions.
        tabs.getTabAt(1).select();
        settle(scroll);
        assertTrue(scroll.getScrollY() > 0);
        scroll.scrollTo(0, 0);
        assertEquals(0, tabs.getSelectedTabPosition());

        click(detail, R.id.tv_customer_service);
        Intent dial = nextStarted(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        // Put on shelves elsewhere: event 1001 reloads it as mine.
        shelve(Collections.singletonList(product));
        EventBus.post(new BusEvent(1001));
        waitUntil(() -> detail.findViewById(R.id.ll_goods_putaway_layout).isShown());

        // Shared from here, it is promoted and reloaded.
        click(detail, R.id.tv_good_putaway_transpond);
        // Sharing through the popup's weixin entry should raise the forward-sales text to one
        // forward.
        popup(R.id.weixin).performClick();
        waitUntil(() -> text(screen, R.id.tv_good_forward_sales).startsWith("转发1次"));

        // Promoted elsewhere: event 1003 and a pull reload it.
        final Product[] mine = new Product[1];
        // The list entry is re-read on each poll until it is marked as in the seller's product
        // list. The array hands the product out of the lambda.
        waitUntil(() -> (mine[0] = MainScreenTest.items(list).get(firstOfType(MainScreenTest.items(list), 2))).isInMyProductList());
        promote(mine[0]);
        EventBus.post(new BusEvent(1003));
        waitUntil(() -> text(screen, R.id.tv_good_forward_sales).startsWith("转发2次"));
        // Each promote adds one forward. The first is seen after the event and the second after
        // the pull refresh.
        promote(mine[0]);
        detail.onRefresh();
        waitUntil(() -> text(screen, R.id.tv_good_forward_sales).startsWith("转发3次"));
    }

    @Test
    public void putOnScreenRefusesPricesUnderTheMinimumAndAMissingCategory() {
        registerSellerWithStore();
        List<Product> items = MainScreenTest.items(MainScreenTest.hotList(start(MainActivity.class)));
        Product plain = items.get(firstOfType(items, 1));
        PutOnShelvesActivity shelf = open(PutOnShelvesActivity.class, plain);
        // An empty price, a price of 1 below the minimum, and then 1000 with no category are
        // refused in that order, each with its own toast. So the price is checked first, then the
        // minimum, then the category.
        setText(shelf, R.id.retail_price, "");
        click(shelf, R.id.submit);
        assertEquals("请输入零售价", latestToast());
        setText(shelf, R.id.retail_price, "1");
        click(shelf, R.id.submit);
        assertEquals(plain.getName() + " 的零售价不能低于最低售价", latestToast());
        setText(shelf, R.id.retail_price, "1000");
        click(shelf, R.id.submit);
        assertEquals("请选择分类", latestToast());

        // Series: prices lowered together may not pass a minimum; raised they apply to all.
        PutOnShelvesActivity series = open(PutOnShelvesActivity.class, items.get(firstOfType(items, 2)));
        RecyclerView rows = series.findViewById(R.id.recycle_view);
        // The first row's price field is tapped, then scrolled off and later reused for another row.
        HomeTest.row(rows, 0).findViewById(R.id.retail_price).performClick();
        // Scrolling by one row height pushes row 0 off the screen, so its view can be reused.
        rows.scrollBy(0, rows.getChildAt(0).getHeight());
        series.findViewById(R.id.fix_price).performClick();
        Dialog fix = ShadowDialog.getLatestDialog();
        ((TabLayout) fix.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ((EditText) fix.findViewById(R.id.fix_price)).setText("90");
        fix.findViewById(R.id.confirm).performClick();
        assertTrue(latestToast(), latestToast().startsWith("颜色:白色,尺码:M"));
        ((TabLayout) fix.findViewById(R.id.tab_layout)).getTabAt(0).select();
        fix.findViewById(R.id.confirm).performClick();
        idleFor(10);
        rows.scrollBy(0, rows.getChildAt(0).getHeight());
        // After another scroll, row 0 shows the raised price, 325.20.
        assertEquals("¥325.20", text(HomeTest.row(rows, 0), R.id.retail_price));

        // One series price typed under its minimum is refused on submit; a second dot is not taken.
        EditText price = HomeTest.row(rows, 1).findViewById(R.id.retail_price);
        price.performClick();
        price.setText("");
        // Keys are appended one at a time so the field's input handling sees each key. The
        // sequence 1 . 5 . ends as 1.5.
        for (String key : new String[]{"1", ".", "5", "."}) {
            price.getText().append(key);
        }
        assertEquals("¥1.5", price.getText().toString());
        click(series, R.id.submit);
        // On submit, the toast names the series whose typed price is too low.
        assertEquals("颜色:白色,尺码:L 的零售价不能低于最低售价", latestToast());
    }

    /** An older detail screen: shows the product, forwards one not mine, shares and pulls off mine. */
    private static void olderDetail(Class<? extends Activity> cls, Product other, Product mine, String phone) {
        Activity screen = open(cls, other);
        RecyclerView rows = screen.findViewById(R.id.goods_detail_recycler);
        // Three rows load for the product that is not the seller's.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        // Loaded, it no longer shows its waiting dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(other.getName(), text(HomeTest.row(rows, 0), R.id.name));
        click(screen, R.id.detail_share);
        // Share on that product opens the forward-sale screen.
        assertOpens(screen, ForwardSaleActivity.class);
        click(screen, R.id.customer_services);
        // Customer service dials the number passed in for each screen class.
        assertEquals("tel:" + phone, nextStarted(screen).getDataString());

        Activity own = open(cls, mine);
        RecyclerView ownRows = own.findViewById(R.id.goods_detail_recycler);
        // For the seller's own product, the goods layout shows once it has loaded.
        waitUntil(() -> own.findViewById(R.id.goods_layout).isShown());
        click(own, R.id.share);
        popup(R.id.weixin).performClick();
        // Sharing through the popup adds one forward to row 0's sale info.
        waitUntil(() -> text(HomeTest.row(ownRows, 0), R.id.sale_info).startsWith("转发1次"));
        click(own, R.id.put_off_shelf);
        confirmDialog("是否下架？");
        confirmDialog("下架成功");
        assertTrue(own.isFinishing());
        // Pulling off finishes the screen and opens the goods manager.
        assertOpens(own, GoodsManagerActivity.class);
    }

    @Test
    public void olderDetailScreensWorkWhenStartedWithAProduct() {
        registerSellerWithStore();
        grantStorage();
        List<Product> items = MainScreenTest.items(MainScreenTest.hotList(start(MainActivity.class)));
        // Items 1 and 2 are shelved so they become the seller's, while item 0 stays another
        // seller's. Each older screen pulls off a different one of the two.
        shelve(items.subList(1, 3));
        // The two detail classes share a simple name in different packages, so both are written
        // fully qualified. Each dials its own number.
        olderDetail(com.alberel.seller.business.goods.detail.ProductDetailActivity.class,
                items.get(0), items.get(1), "4001234567");
        olderDetail(com.alberel.seller.business.goods.ProductDetailActivity.class,
                items.get(0), items.get(2), "010-55501234");
    }
}
