/*
 * Drives the category screens for a registered seller with a store: creating, renaming and listing
 * categories, adding shelved goods to one, picking one for shelving, and the catalogue's category
 * popup. Products are first put on shelves through the presenter so that the add-goods screen has
 * goods to offer. A screen opened by another is followed from the intent the opener sent, and its
 * result is handed back by hand through the opener's shadow, so each step runs in the order the
 * test calls it. Row lookup, idling and the wait for a reloaded category come from
 * GoodsManagerTest.
 */
package com.alberel.seller;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alberel.seller.business.goods.ProductEditModelAdapter;
import com.alberel.seller.business.goods.ProductPresenter;
import com.alberel.seller.business.goods.category.AddGoods2CategoryActivity;
import com.alberel.seller.business.goods.category.CategoryInfoActivity;
import com.alberel.seller.business.goods.category.CategoryListActivity;
import com.alberel.seller.business.goods.distributor.DistributorFragment;
import com.alberel.seller.business.goods.distributor.PutOnShelvesActivity;
import com.alberel.seller.business.goods.ui.CategoryPopupWindow;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.manager.user.UserManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.alberel.seller.GoodsManagerTest.idle;
import static com.alberel.seller.GoodsManagerTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CategoryTest extends AppTestCase {

    /** Puts catalogue products on shelves, without a category, through the app's presenter. */
    public static class ShelfHost extends HostActivity implements ProductPresenter.IPutOnShelvesView {
        /**
         * Set by the presenter's callback; shelve waits on it, so the test goes on only after the
         * reply has arrived.
         */
        boolean shelved;

        @Override
        public void onPutOnShelves(String result, String catId, List<Product> products) {
            shelved = true;
        }
    }

    private static void shelve(String... codes) {
        List<Product> products = new ArrayList<>();
        for (String code : codes) {
            // Each product carries only its code.
            products.add(new Product().setCode(code));
        }
        ShelfHost host = start(ShelfHost.class);
        ProductPresenter.putOnShelf(host, products, null, null);
        waitUntil(() -> host.shelved);
    }

    private static List<?> rows(RecyclerView list) {
        // The cast to the generic BaseQuickAdapter lets this serve both the category list and the
        // product lists.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The row the list shows for that category, once laid out with the latest data. */
    private static View categoryRow(RecyclerView rows, String name) {
        // A one-element array, because the lambda cannot assign a local variable.
        final View[] found = {null};
        waitUntil(() -> {
            // Laying out on every poll turns freshly notified data into child views before they
            // are searched.
            layout(rows);
            for (int i = 0; i < rows.getChildCount(); i++) {
                View label = rows.getChildAt(i).findViewById(R.id.goods_name);
                if (label != null && name.equals(((TextView) label).getText().toString())) {
                    found[0] = rows.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Reads the most recent dialog, so call it only after the tap that opens the name dialog.
     */
    private static void typeInDialog(String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_name)).setText(text);
        clickDialog(R.id.textView_ok);
    }

    private static void addCategory(CategoryListActivity screen, String name) {
        // The wait in reloaded keeps the next step from running before the new category has come
        // back from the server.
        GoodsManagerTest.addCategory(screen, name);
        GoodsManagerTest.reloaded(screen, name);
    }

    /**
     * Casts every row to Product, so use it only on product lists, never on the category list.
     */
    private static List<String> codes(RecyclerView list) {
        List<String> codes = new ArrayList<>();
        for (Object product : rows(list)) {
            codes.add(((Product) product).getCode());
        }
        return codes;
    }

    @Test
    public void sellerCreatesTwoCategoriesRenamesOneAndAddsTwoGoodsToIt() {
        registerSellerWithStore();
        // Three shelved goods make up the choices the add-goods screen offers at the wait below.
        shelve("A1001", "A1002", "A1003");
        CategoryListActivity list = start(CategoryListActivity.class);
        addCategory(list, "水果");
        assertEquals("添加成功", latestToast());
        addCategory(list, "日用");
        RecyclerView rows = list.findViewById(R.id.goods_list);
        // A new category starts with no goods.
        assertEquals("共0件", text(categoryRow(rows, "水果"), R.id.goods_amount));
        categoryRow(rows, "水果").findViewById(R.id.goods_edit).performClick();
        Intent toInfo = nextStarted(list);
        CategoryInfoActivity info = follow(toInfo);
        assertEquals("水果", text(info.getWindow().getDecorView(), R.id.group_name));
        click(info, R.id.group_name);
        // The rename dialog opens with the current name already in the box.
        assertEquals("水果", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_name)).getText().toString());
        typeInDialog("鲜果");
        waitUntil(() -> "修改成功".equals(latestToast()));
        assertEquals("鲜果", text(info.getWindow().getDecorView(), R.id.group_name));
        click(info, R.id.group_name);
        // An empty name is rejected at once with a toast, without waiting for any reply.
        typeInDialog("");
        assertEquals("分类名称不能为空", latestToast());

        click(info, R.id.group_add_goods);
        Intent toAdd = nextStarted(info);
        AddGoods2CategoryActivity add = follow(toAdd);
        RecyclerView choices = add.findViewById(R.id.add_group_recycler);
        waitUntil(() -> rows(choices).size() == 3);
        // Submitting with nothing picked only shows a toast.
        click(add, R.id.submit);
        assertEquals("请选择商品！", latestToast());
        // A product picked before a search does not pick the one the search puts in its row.
        row(choices, codes(choices).indexOf("A1001")).performClick();
        // After this search A1003 sits in the row where A1001 was picked, and the submit below
        // must not finish the screen.
        setText(add, R.id.search, "保湿");
        assertEquals(Arrays.asList("A1003"), codes(choices));
        click(add, R.id.submit);
        assertFalse(add.isFinishing());
        // A keyword that matches nothing empties the list.
        setText(add, R.id.search, "无此商品");
        assertEquals(0, rows(choices).size());
        setText(add, R.id.search, "面");
        assertEquals(Arrays.asList("A1001", "A1002"), codes(choices));
        row(choices, 0).performClick();
        row(choices, 1).performClick();
        // The select-all label shows the picked count, 2 here.
        assertEquals("全选(2)", text(add.getWindow().getDecorView(), R.id.all_selected));
        click(add, R.id.submit);
        assertTrue(add.isFinishing());
        // The add screen's result is delivered by hand, and only then does the info screen reload
        // its goods.
        shadowOf(info).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        RecyclerView goods = info.findViewById(R.id.group_recycler);
        waitUntil(() -> rows(goods).size() == 2);
        assertEquals("2", text(info.getWindow().getDecorView(), R.id.group_info_count));
        assertTrue(codes(goods).containsAll(Arrays.asList("A1001", "A1002")));
        // A finger's tap on a row reaches it past the list's swipe listener.
        View first = row(goods, 0);
        // The point is the row's middle: half its width across, and its top plus half its height
        // down, in the list's coordinates.
        float x = first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // A down and an up event at the same point, 50 ms apart, make up a tap.
        goods.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        goods.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // The tapped row, position 0, is now selected in the adapter.
        assertTrue(((ProductEditModelAdapter) goods.getAdapter()).getSelectedState(0));

        // Only my goods not yet in it are offered again.
        click(info, R.id.group_add_goods);
        AddGoods2CategoryActivity again = follow(nextStarted(info));
        // A1001 and A1002 are already in the category, so A1003 is the only choice left.
        waitUntil(() -> codes(again.findViewById(R.id.add_group_recycler)).equals(Arrays.asList("A1003")));

        info.onBackPressed();
        // Forwarding the info screen's result is what lets the list update the renamed category's
        // count, here to 2.
        shadowOf(list).receiveResult(toInfo, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        waitUntil(() -> "共2件".equals(text(categoryRow(rows, "鲜果"), R.id.goods_amount)));
        // Outside select mode a tap on a row picks nothing.
        categoryRow(rows, "鲜果").performClick();
        // The list stays open, unlike in select mode, where a tap finishes it.
        assertFalse(list.isFinishing());

        // Reopened by a new app process, whose cache lacks the category, the screen renames it by id.
        String daily = GoodsManagerTest.reloaded(list, "日用").getId();
        // The static singleton field is set to null, so the restored screen no longer sees the
        // instance that held the reloaded category.
        ReflectionHelpers.setStaticField(UserManager.class, "instance", null);
        // The only extra is the category id taken from the list above.
        CategoryInfoActivity restored = start(CategoryInfoActivity.class,
                new Intent(list, CategoryInfoActivity.class).putExtra("EXTRA_CAT_ID", daily));
        click(restored, R.id.group_name);
        typeInDialog("日用品");
        waitUntil(() -> "修改成功".equals(latestToast()));
    }

    @Test
    public void emptyOrLongNamesAndPickingACategoryForShelving() {
        registerSellerWithStore();
        PutOnShelvesActivity shelving = start(PutOnShelvesActivity.class);
        // The category picker opened from the shelving screen works in select mode.
        click(shelving, R.id.category);
        Intent pick = nextStarted(shelving);
        CategoryListActivity list = follow(pick);
        list.getTitleRightView().performClick();
        typeInDialog("");
        // An empty name gets its own toast, different from the one the rename dialog shows.
        assertEquals("请输入分类名称", latestToast());
        // The name box holds five characters at most.
        list.getTitleRightView().performClick();
        typeInDialog("一二三四五六七");
        // The seven characters typed come back from the server as the first five.
        GoodsManagerTest.reloaded(list, "一二三四五");
        addCategory(list, "零食");

        categoryRow(list.findViewById(R.id.goods_list), "零食").performClick();
        // In select mode a tap on a row finishes the list with the chosen category as its result.
        assertTrue(list.isFinishing());
        shadowOf(shelving).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // The forwarded result puts the picked name into the shelving screen's category field.
        assertEquals("零食", text(shelving.getWindow().getDecorView(), R.id.category_text));
    }

    @Test
    public void categoryPopupShowsBelowTheFilterAndItsMaskClosesIt() {
        registerSellerWithStore();
        DistributorFragment catalogue = host(new DistributorFragment());
        RecyclerView rows = catalogue.getView().findViewById(R.id.recyclerView);
        // Ten rows are the catalogue's first page; the popup is built only after they have loaded.
        waitUntil(() -> GoodsManagerTest.data(rows).size() == 10);
        CategoryPopupWindow popup = new CategoryPopupWindow(catalogue, R.layout.list_popup_layout);
        popup.showSortingPopup();
        idle();
        assertTrue(popup.getmPopWindow().isShowing());
        assertTrue(popup.getRecyclerView().getLayoutManager() != null);
        // A tap on the mask around the list dismisses the popup window.
        popup.findView(R.id.tv_mask).performClick();
        assertFalse(popup.getmPopWindow().isShowing());
    }
}
