/*
 * Drives the goods manager's two pages, my goods at index 0 and the supplier catalogue at index 1,
 * through batch shelving, shelving-status filters, search, sorting, category filters, paging, row
 * menus, sharing and event-driven reloads. Static helpers find rows, menus, pages and tabs, read
 * figures as rows show them, and check the shared network client for calls still running;
 * CategoryTest reuses several of them. A screen opened by another is followed from the intent the
 * opener started, and its result is handed to the opener through its shadow, so a category chosen
 * in the category screen reaches the manager only when the test forwards it. Many checks wait for
 * a list to change, because replies arrive later on the main looper.
 */
package com.alberel.seller;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alberel.seller.business.goods.GoodsManagerActivity;
import com.alberel.seller.business.goods.ProductEditModelAdapter;
import com.alberel.seller.business.goods.active.ActiveFragment;
import com.alberel.seller.business.goods.category.CategoryListActivity;
import com.alberel.seller.business.goods.distributor.PutOnShelvesActivity;
import com.alberel.seller.data.common.Category;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.event.BusEvent;
import com.alberel.seller.event.EventBus;
import com.alberel.seller.manager.user.UserManager;
import com.alberel.seller.net.NetClient;
import com.brivitro.base.net.BaseNetClient;
import com.brivitro.base.ui.SimplePageAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsManagerTest extends AppTestCase {

    /**
     * Runs the main-looper tasks that are pending now, so clicks and posted updates take effect
     * before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position) {
        // Scrolling and then laying out makes sure a view holder is bound for the position;
        // without them an off-screen row has no holder and the lookup fails.
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Checks the message dialog on screen and closes it. */
    static void assertInfo(String message) {
        // String.valueOf turns a missing dialog text into "null", so the check fails with the
        // dialog's text as its message instead of throwing a NullPointerException.
        assertTrue(dialogText(), String.valueOf(dialogText()).contains(message));
        clickDialog(R.id.dialog_ok);
    }

    /** Taps the entry of that text in the popup menu on screen. */
    static void clickMenu(String entry) {
        RecyclerView menu = (RecyclerView) shown(R.id.popup_recycler);
        // Goes by the adapter's item count, not the child count, and brings each entry into view
        // with row, so entries below the visible ones are found too.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View item = row(menu, i);
            if (entry.equals(((TextView) item.findViewById(R.id.menu)).getText().toString())) {
                item.performClick();
                idle();
                return;
            }
        }
        // Reached only when no entry matches, so a misspelt or missing entry fails the test here
        // and not at some later step.
        throw new AssertionError("no menu entry " + entry);
    }

    @SuppressWarnings("unchecked")
    static List<Product> data(RecyclerView list) {
        // Both manager lists are expected to use ProductEditModelAdapter; any other adapter fails
        // the cast.
        return ((ProductEditModelAdapter) list.getAdapter()).getData();
    }

    /** The codes of the products the list shows. */
    static List<String> codes(RecyclerView list) {
        List<String> codes = new ArrayList<>();
        for (Product product : data(list)) {
            codes.add(product.getCode());
        }
        return codes;
    }

    static View page(GoodsManagerActivity manager, int page) {
        // The pager's adapter holds the page fragments; the returned view is that fragment's root.
        return ((SimplePageAdapter) manager.viewPager.getAdapter()).getItem(page).getView();
    }

    static RecyclerView list(GoodsManagerActivity manager, int page) {
        return page(manager, page).findViewById(R.id.recyclerView);
    }

    static void tap(View screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    static TextView tab(GoodsManagerActivity manager, int page) {
        // The tab layout's first child is the strip that holds the tab views, in page order.
        return (TextView) ((ViewGroup) ((ViewGroup) manager.findViewById(R.id.order_tab_layout)).getChildAt(0))
                .getChildAt(page);
    }

    /** A figure as a row shows it: "¥12.50", "980" or "1.6万". */
    static double number(String shown) {
        // The yuan sign and the ten-thousand sign are stripped first: "¥12.50" reads 12.5, and
        // "1.6万" reads 1.6 and is then multiplied to 16000.
        double value = Double.parseDouble(shown.replace("¥", "").replace("万", ""));
        return shown.endsWith("万") ? value * 10000 : value;
    }

    /** Whether the rows are in that order of the price the getter gives (a leading ¥ dropped). */
    static boolean sortedBy(RecyclerView list, Function<Product, String> price, boolean descending) {
        List<Product> rows = data(list);
        // Each row is compared with the one before it; when descending, a smaller value before a
        // larger one breaks the order.
        for (int i = 1; i < rows.size(); i++) {
            double a = number(price.apply(rows.get(i - 1))), b = number(price.apply(rows.get(i)));
            if (descending ? a < b : a > b) {
                return false;
            }
        }
        // One row or none counts as unsorted, so a wait on this also waits until at least two rows
        // are shown.
        return rows.size() > 1;
    }

    /** No request of the shared client is still out, so every reply is in the main looper's queue. */
    static boolean repliesIn() {
        // Reads the client's private field through reflection, then asks OkHttp's dispatcher how
        // many calls are running.
        BaseNetClient client = ReflectionHelpers.getField(NetClient.getInstance(), "client");
        return client.getHttpClient().dispatcher().runningCallsCount() == 0;
    }

    static boolean refreshing(View screen) {
        return ((SwipeRefreshLayout) screen.findViewById(R.id.swipe_refresh)).isRefreshing();
    }

    /** Pulls the list down at its top, as a finger would, to refresh it. */
    static void pull(View screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.scrollToPosition(0);
        // The fixed 480 by 800 layout gives the list a real size at its top before the refresh.
        list.layout(0, 0, 480, 800);
        SwipeRefreshLayout layout = screen.findViewById(R.id.swipe_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
    }

    /** The category of that name, once the list shows it as the server gave it back. */
    static Category reloaded(CategoryListActivity screen, String name) {
        RecyclerView rows = screen.findViewById(R.id.goods_list);
        final Category[] found = {null};
        waitUntil(() -> {
            for (Object item : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
                Category category = (Category) item;
                // Besides the name, the item must be the very object the user manager holds for
                // its id, not just an equal copy, which ties the match to the list reloaded from
                // the server.
                if (name.equals(category.getName()) && category == UserManager.getInstance().getCategory(category.getId())) {
                    found[0] = category;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static void addCategory(CategoryListActivity screen, String name) {
        // The title's right view opens the new-category dialog; nothing here waits for the reply.
        screen.getTitleRightView().performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_name)).setText(name);
        clickDialog(R.id.textView_ok);
    }

    /** Creates a category in the category screen on display and taps it; returns the screen's result. */
    static Intent addAndPickCategory(CategoryListActivity categories, String name) {
        addCategory(categories, name);
        Category category = reloaded(categories, name);
        RecyclerView rows = categories.findViewById(R.id.goods_list);
        // The tapped row is the one whose data item is the reloaded category object.
        row(rows, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().indexOf(category)).performClick();
        assertTrue(categories.isFinishing());
        return shadowOf(categories).getResultIntent();
    }

    /** Picks a new category in the select-mode category screen the manager opened. */
    static void pickNewCategory(GoodsManagerActivity manager, String name) {
        Intent pick = nextStarted(manager);
        // The manager must have opened the category screen in select mode; otherwise the tap in
        // addAndPickCategory would not finish it.
        assertTrue(pick.getBooleanExtra("EXTRA_CAT_IN_SELECT_MODE", false));
        shadowOf(manager).receiveResult(pick, Activity.RESULT_OK, addAndPickCategory(follow(pick), name));
    }

    /** Puts those catalogue rows (or, with none named, all) on shelves in a new category, in batch management. */
    static void shelve(GoodsManagerActivity manager, String category, int... rows) {
        // Shelving works on the catalogue page, index 1.
        View screen = page(manager, 1);
        RecyclerView catalogue = list(manager, 1);
        click(manager, R.id.right_icon);
        clickMenu("批量管理");
        for (int i : rows) {
            row(catalogue, i).performClick();
        }
        // With no rows named, the select-all button picks every loaded row.
        if (rows.length == 0) {
            tap(screen, R.id.all_selected);
        }
        // The expected label count is either the number of rows named or the number of loaded
        // rows: two rows give "全选(2)", and twenty loaded rows with none named give "全选(20)".
        int count = rows.length == 0 ? data(catalogue).size() : rows.length;
        assertEquals("全选(" + count + ")", text(screen, R.id.all_selected));
        tap(screen, R.id.put_on_shelf);
        // The first dialog confirms the shelving; only after it does the manager start the
        // category picker.
        clickDialog(R.id.dialog_ok);
        pickNewCategory(manager, category);
        // The success message arrives in a second dialog once the server replies, and that dialog
        // is closed as well.
        waitUntil(() -> String.valueOf(dialogText()).contains("成功"));
        clickDialog(R.id.dialog_ok);
    }

    @Test
    public void sellerShelvesTwoCatalogueGoodsPullsOneOffAndDeletesIt() {
        registerSellerWithStore();
        GoodsManagerActivity manager = start(GoodsManagerActivity.class);
        tab(manager, 1).performClick();
        assertEquals(1, manager.viewPager.getCurrentItem());
        RecyclerView catalogue = list(manager, 1);
        // Ten rows are the catalogue's first page.
        waitUntil(() -> data(catalogue).size() == 10);
        click(manager, R.id.right_icon);
        clickMenu("批量管理");
        // Putting on shelves with nothing selected only shows a message.
        tap(page(manager, 1), R.id.put_on_shelf);
        assertInfo("请选择商品");
        // The codes are read before shelving, because the shelved rows then leave the catalogue.
        List<String> chosen = Arrays.asList(data(catalogue).get(0).getCode(), data(catalogue).get(1).getCode());
        shelve(manager, "零食", 0, 1);
        assertFalse(codes(catalogue).contains(chosen.get(0)) || codes(catalogue).contains(chosen.get(1)));

        tab(manager, 0).performClick();
        RecyclerView mine = list(manager, 0);
        // The two shelved goods show up in my goods.
        waitUntil(() -> data(mine).size() == 2);
        assertTrue(codes(mine).containsAll(chosen));
        assertEquals("零食", data(mine).get(0).getCategoryName());
        String off = data(mine).get(0).getCode();
        // Each row has its own menu button; taking a product off shelves asks for confirmation
        // first.
        row(mine, 0).findViewById(R.id.popup_menu).performClick();
        clickMenu("下架");
        clickDialog(R.id.dialog_ok);
        waitUntil(() -> codes(mine).size() == 1 && !codes(mine).contains(off));

        View mineScreen = page(manager, 0);
        tap(mineScreen, R.id.shelves_status);
        // The second entry of the status popup switches the list to goods that are off shelves.
        row((RecyclerView) shown(R.id.popup_recycler), 1).performClick();
        waitUntil(() -> codes(mine).equals(Arrays.asList(off)));
        assertEquals("已下架", text(mineScreen, R.id.shelves_status));
        row(mine, 0).findViewById(R.id.popup_menu).performClick();
        clickMenu("删除");
        clickDialog(R.id.dialog_ok);
        // Deleting asks for confirmation and then reports success in a dialog that has to be
        // closed.
        waitUntil(() -> String.valueOf(dialogText()).contains("删除成功"));
        clickDialog(R.id.dialog_ok);
        assertTrue(data(mine).isEmpty());
    }

    @Test
    public void bothListsSearchSortRefreshAndLoadMore() {
        registerSellerWithStore();
        GoodsManagerActivity manager = start(GoodsManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodsManagerActivity.class).putExtra("EXTRA_SHOW_DISTUBTER", true));
        assertEquals(1, manager.viewPager.getCurrentItem());
        View screen = page(manager, 1);
        RecyclerView catalogue = list(manager, 1);
        waitUntil(() -> data(catalogue).size() == 10);
        // On the catalogue the first tap on a sort heading orders rows from high to low, and a
        // second tap from low to high.
        tap(screen, R.id.tv_cost_price);
        waitUntil(() -> sortedBy(catalogue, Product::getDistributorPrice, true));
        tap(screen, R.id.tv_cost_price);
        waitUntil(() -> sortedBy(catalogue, Product::getDistributorPrice, false));
        // A search keeps the order, and a sort keeps the search.
        ((EditText) screen.findViewById(R.id.search)).setText("面");
        // The three matches keep the low-to-high cost order set just before.
        waitUntil(() -> codes(catalogue).equals(Arrays.asList("A1037", "A1001", "A1002")));
        tap(screen, R.id.tv_gross_price);
        waitUntil(() -> data(catalogue).size() == 3 && sortedBy(catalogue, Product::getProfit, true));
        ((EditText) screen.findViewById(R.id.search)).setText("");
        // Clearing the search reloads all ten rows, still in the profit order.
        waitUntil(() -> data(catalogue).size() == 10 && sortedBy(catalogue, Product::getProfit, true));
        tap(screen, R.id.tv_sale_count);
        waitUntil(() -> sortedBy(catalogue, Product::getSoldCount, true));
        tap(screen, R.id.tv_sale_count);
        waitUntil(() -> sortedBy(catalogue, Product::getSoldCount, false));
        // The category filter lists the supplier's top categories.
        // Opening the filter clears the search box, which reloads the list: let that land first.
        tap(screen, R.id.tv_all_categories);
        waitUntil(() -> shown(R.id.rcv_popwindow) != null && !refreshing(screen));
        RecyclerView filter = (RecyclerView) shown(R.id.rcv_popwindow);
        // The filter lists seven entries; entry 0 shows the whole catalogue again.
        assertEquals(7, filter.getAdapter().getItemCount());
        TextView allCategories = screen.findViewById(R.id.tv_all_categories);
        // Compound drawables come in the order left, top, right, bottom, so index 2 is the arrow
        // on the heading's right.
        assertEquals(R.mipmap.arrow_up, shadowOf(allCategories.getCompoundDrawables()[2]).getCreatedFromResId());
        row(filter, 2).performClick();
        assertEquals("母婴用品", text(screen, R.id.tv_all_categories));
        List<String> babyGoods = Arrays.asList("A1008", "A1009", "A1010", "A1011", "A1012", "A1013", "A1014");
        waitUntil(() -> data(catalogue).size() == 7 && babyGoods.containsAll(codes(catalogue)));
        tap(screen, R.id.tv_all_categories);
        waitUntil(() -> !refreshing(screen));
        row((RecyclerView) shown(R.id.rcv_popwindow), 0).performClick();
        waitUntil(() -> data(catalogue).size() == 10);
        // Scrolling to the end loads a second page, 20 rows in all, and a pull refresh drops back
        // to the first 10.
        scrollToEnd(catalogue);
        waitUntil(() -> data(catalogue).size() == 20);
        pull(screen);
        waitUntil(() -> data(catalogue).size() == 10);
        scrollToEnd(catalogue);
        waitUntil(() -> data(catalogue).size() == 20);

        // All twenty go on shelves; the refreshed catalogue shows those as mine.
        shelve(manager, "热卖");
        // Shelved rows leave the catalogue, which here removes every loaded row.
        assertTrue(data(catalogue).isEmpty());
        pull(screen);
        waitUntil(() -> data(catalogue).size() == 10);
        for (int i = 0; i < 10; i++) {
            // After the refresh each row's price label depends on whether the product is already
            // in my goods.
            assertEquals(data(catalogue).get(i).isInMyProductList() ? "销售价:" : "最低售价:",
                    text(row(catalogue, i), R.id.goods_sale_price_name));
        }

        tab(manager, 0).performClick();
        View mineScreen = page(manager, 0);
        RecyclerView mine = list(manager, 0);
        // Opening the tab refreshes the list more than once: let every reply land before paging.
        waitUntil(() -> repliesIn() && data(mine).size() == 10);
        scrollToEnd(mine);
        waitUntil(() -> data(mine).size() == 20);
        pull(mineScreen);
        waitUntil(() -> data(mine).size() == 10);
        // On my goods the first tap on the sales heading orders from low to high, unlike in the
        // catalogue.
        tap(mineScreen, R.id.tv_sale_count);
        waitUntil(() -> sortedBy(mine, Product::getSoldCount, false));
        tap(mineScreen, R.id.tv_gross_price);
        waitUntil(() -> sortedBy(mine, Product::getProfit, true));
        tap(mineScreen, R.id.tv_gross_price);
        waitUntil(() -> sortedBy(mine, Product::getProfit, false));
        tap(mineScreen, R.id.tv_cost_price);
        waitUntil(() -> sortedBy(mine, Product::getRetailPrice, true));
        tap(mineScreen, R.id.tv_cost_price);
        waitUntil(() -> sortedBy(mine, Product::getRetailPrice, false));
        ((EditText) mineScreen.findViewById(R.id.search)).setText("儿");
        // The search keeps only the four codes shown, in this order.
        waitUntil(() -> codes(mine).equals(Arrays.asList("A1008", "A1011", "A1013", "A1014")));
    }

    @Test
    public void myGoodsMoveReshelvePutBackSharePromoteAndReloadOnEvents() {
        registerSellerWithStore();
        GoodsManagerActivity manager = start(GoodsManagerActivity.class);
        tab(manager, 1).performClick();
        RecyclerView catalogue = list(manager, 1);
        waitUntil(() -> data(catalogue).size() == 10);
        // Shelving the first three catalogue rows into one category gives my goods three products
        // to work on.
        shelve(manager, "甲", 0, 1, 2);
        tab(manager, 0).performClick();
        View screen = page(manager, 0);
        RecyclerView mine = list(manager, 0);
        waitUntil(() -> data(mine).size() == 3);

        click(manager, R.id.right_icon);
        clickMenu("批量管理");
        // Each batch action with nothing selected answers with the same message.
        for (int id : new int[]{R.id.put_off_shelf, R.id.delete, R.id.change_category}) {
            tap(screen, id);
            assertInfo("请选择商品");
        }
        row(mine, 0).performClick();
        row(mine, 1).performClick();
        List<String> moved = new ArrayList<>(codes(mine).subList(0, 2));
        tap(screen, R.id.change_category);
        pickNewCategory(manager, "乙");
        // Passes only when exactly the two moved products, and no others, now show the new
        // category.
        waitUntil(() -> {
            List<String> inB = new ArrayList<>();
            for (Product product : data(mine)) {
                if ("乙".equals(product.getCategoryName())) {
                    inB.add(product.getCode());
                }
            }
            return inB.size() == 2 && inB.containsAll(moved);
        });
        tap(screen, R.id.all_selected);
        // Taking every product off shelves empties the on-shelf list.
        tap(screen, R.id.put_off_shelf);
        clickDialog(R.id.dialog_ok);
        waitUntil(() -> data(mine).isEmpty());

        // Off shelves: one re-shelved from its row menu, the others put back on together.
        tap(screen, R.id.shelves_status);
        // Entry 1 is the off-shelf list, which holds all three.
        row((RecyclerView) shown(R.id.popup_recycler), 1).performClick();
        waitUntil(() -> data(mine).size() == 3);
        row(mine, 0).findViewById(R.id.popup_menu).performClick();
        // Putting one back from its row menu needs no confirmation and removes it from this list.
        clickMenu("上架");
        waitUntil(() -> data(mine).size() == 2);
        click(manager, R.id.right_icon);
        clickMenu("批量管理");
        tap(screen, R.id.all_selected);
        // Putting goods back from batch management asks for no category, unlike shelving from the
        // catalogue.
        tap(screen, R.id.put_on_shelf);
        waitUntil(() -> String.valueOf(dialogText()).contains("上架成功"));
        clickDialog(R.id.dialog_ok);
        assertTrue(data(mine).isEmpty());
        // The hidden bottom menu shows that batch mode has ended.
        assertEquals(View.GONE, screen.findViewById(R.id.bottom_menu).getVisibility());

        // On shelves again: shared, then promoted; a posted edit reloads both lists.
        tap(screen, R.id.shelves_status);
        row((RecyclerView) shown(R.id.popup_recycler), 0).performClick();
        waitUntil(() -> data(mine).size() == 3);
        // Storage permissions are granted before sharing starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String shared = data(mine).get(0).getCode();
        row(mine, 0).findViewById(R.id.popup_menu).performClick();
        clickMenu("分享");
        idleFor(100);
        // The share panel needs the idle time above to appear before its button is tapped.
        shown(R.id.weixin).performClick();
        final long[] posted = {0};
        waitUntil(() -> {
            // Event 1001 is posted again at most every 500 ms until the shared product shows a
            // forward count of "1"; the timestamp starts at 0, so the first poll posts at once.
            if (System.currentTimeMillis() - posted[0] > 500) {
                posted[0] = System.currentTimeMillis();
                EventBus.post(new BusEvent(1001, null));
            }
            return data(mine).size() == 3 && "1".equals(data(mine).get(codes(mine).indexOf(shared)).getForwardCount());
        });
        // Emptying the catalogue locally means the wait below passes only after a reload that
        // event 1003 started.
        data(catalogue).clear();
        EventBus.post(new BusEvent(1003, null));
        waitUntil(() -> data(catalogue).size() == 10);

        row(mine, 0).findViewById(R.id.popup_menu).performClick();
        clickMenu("编辑");
        // Editing from the row menu opens the shelving screen.
        assertOpens(manager, PutOnShelvesActivity.class);
    }

    @Test
    public void managerTabsFollowPagerMenuOpensCategoriesAndBackLeavesBatchModeFirst() {
        registerSellerWithStore();
        GoodsManagerActivity manager = start(GoodsManagerActivity.class);
        assertEquals("我的商品", tab(manager, 0).getText().toString());
        // Moving the pager selects the matching tab, and tapping a tab moves the pager.
        manager.viewPager.setCurrentItem(1);
        idle();
        assertTrue(tab(manager, 1).isSelected() && !tab(manager, 0).isSelected());
        tab(manager, 0).performClick();
        assertEquals(0, manager.viewPager.getCurrentItem());
        assertTrue(tab(manager, 0).isSelected());

        // No goods of my own: batch management has nothing to act on, and "add" turns to the catalogue.
        waitUntil(() -> list(manager, 0).getAdapter() != null);
        click(manager, R.id.right_icon);
        // Both entries show at once.
        assertEquals(2, ((RecyclerView) shown(R.id.popup_recycler)).getChildCount());
        clickMenu("批量管理");
        // With no goods of my own, batch management shows only a message.
        assertInfo("暂无商品");
        tap(page(manager, 0), R.id.goods_add);
        // The add button on the empty page switches the pager to the catalogue.
        assertEquals(1, manager.viewPager.getCurrentItem());

        waitUntil(() -> data(list(manager, 1)).size() == 10);
        click(manager, R.id.right_icon);
        clickMenu("批量管理");
        View bottom = page(manager, 1).findViewById(R.id.bottom_menu);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        manager.onBackPressed();
        // The first back press only leaves batch mode and hides the bottom menu; the manager stays
        // open.
        assertEquals(View.GONE, bottom.getVisibility());
        assertFalse(manager.isFinishing());
        click(manager, R.id.right_icon);
        clickMenu("分类管理");
        CategoryListActivity categories = follow(nextStarted(manager));
        // Back from categories that changed opens the manager again.
        addCategory(categories, "新分类");
        reloaded(categories, "新分类");
        assertEquals("添加成功", latestToast());
        categories.onBackPressed();
        // The category list was changed, so leaving it starts the manager again.
        assertOpens(categories, GoodsManagerActivity.class);
        manager.onBackPressed();
        // Outside batch mode, back finishes the manager.
        assertTrue(manager.isFinishing());
    }

    @Test
    public void activeFragmentShowsItsLayout() {
        ActiveFragment active = host(new ActiveFragment());
        // The fragment's root view holds the empty-state text as its first child.
        assertEquals("暂无活动", ((TextView) ((ViewGroup) active.getView()).getChildAt(0)).getText().toString());
    }
}
