/*
 * Lets the seller set a retail price and category for a product and submit it to the shelf, either
 * as one price or as a list of series rows. initView loads the product from the intent and shows
 * either the single-price block or the series list. It then wires the price inputs, which all
 * share priceFilter, so their text starts with ¥ and keeps at most two decimals; every read strips
 * that first character again. The submit click checks the price against the product's range, or
 * each row against its minimum, requires a category, and then calls submitProduct, which
 * subclasses override. The category comes back through onActivityResult, and onShareFinished shows
 * the message and closes.
 */
package com.alberel.seller.business.goods.distributor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.alberel.seller.R;
import com.alberel.seller.event.BusEvent;
import com.alberel.seller.event.EventBus;
import com.alberel.seller.business.goods.GoodsContract;
import com.alberel.seller.business.goods.category.CategoryListActivity;
import com.alberel.seller.data.common.Category;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.common.SeriesProduct;
import com.alberel.seller.framework.ZBActivity;
import com.brivitro.base.adapter.SpaceItemDecoration;
import com.brivitro.base.util.DensityUtils;
import com.brivitro.base.util.ArithUtils;
import com.brivitro.base.ui.LayoutDialog;
import com.brivitro.base.ui.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class PutOnShelvesActivity extends ZBActivity implements GoodsContract.OnShelvesResultListener {

    @BindView(R.id.retail_price)
    EditText retail_price;
    @BindView(R.id.distribute_price)
    TextView distributer_price;
    @BindView(R.id.min_price)
    TextView min_price;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.off_shelf_product)
    TextView off_shelf_product;
    @BindView(R.id.ordinary_product)
    ConstraintLayout ordinary_product;
    @BindView(R.id.fix_price)
    TextView fix_price;
    @BindView(R.id.ll_recommended)
    LinearLayout ll_recommended;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.line2)
    View line2;

    /**
     * Loaded from EXTRA_PRODUCT in loadProduct, or a new empty Product; the submit, dialog and
     * callback methods all read and write this one object.
     */
    Product product;
    /**
     * Null until the product carries a category id or the user picks one; submit refuses to go on
     * while it is null or has no name.
     */
    Category category;

    /**
     * Rows bound to the adapter for a series product; left null for a single-price product.
     */
    List<SeriesProduct> seriesProducts;
    ProductPriceAdapter adapter;

    /**
     * From EXTRA_BACK_PRE_ACTIVITY, false when the extra is absent.
     */
    boolean backToPreActivity;

    GoodsContract goodsContract;

    /**
     * Applied after priceFilter, so the ¥ prefix counts toward the nine characters.
     */
    private final static int MAX_PRICE_LENGTH = 9;  //价格最多9位
    /**
     * Used by priceFilter to refuse a third digit after the dot.
     */
    private final static int DECIMAL_DIGITS = 2; //小数点后保留两位小数

    @Override
    public int getLayoutId() {
        return R.layout.activity_forword_onshelves;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(R.string.put_on_shelves);
        // The adapter must exist before loadProduct binds series rows and before setupListeners
        // attaches its click listener.
        initRecyclerView();
        loadProduct();
        setupListeners();
    }

    private void setupListeners() {
        // priceFilter runs first, so a typed first character already carries the ¥ prefix when the
        // length limit counts it.
        retail_price.setFilters(new InputFilter[]{priceFilter , new InputFilter.LengthFilter(MAX_PRICE_LENGTH)});
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.retail_price:
                    // The lock check reads the product's own series list by position, while the
                    // watcher below writes into the adapter's data.
                    SeriesProduct data = product.getSeriesProduct().get(position);
                    if (product.isInMyProductList() && data.getIsOnShelvesYun()) { // 我的商品库上架不能改
                        return;
                    }
                    EditText price = (EditText) view;

                    focusAndShowKeyboard(price);

                    price.setFilters(new InputFilter[]{priceFilter,new InputFilter.LengthFilter(MAX_PRICE_LENGTH)});
                    // One watcher per field: a recycled field serves another row, so the row is
                    // looked up when the text changes, and a field out of the list is skipped.
                    if (price.getTag(R.id.retail_price) != null) {
                        break;
                    }
                    price.setTag(R.id.retail_price, Boolean.TRUE);
                    price.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(view);
                            if (TextUtils.isEmpty(s.toString()) || holder == null || holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                                return;
                            SeriesProduct seriesProduct = adapter.getData().get(holder.getAdapterPosition());
                            // Drops the ¥ that priceFilter puts in front: "¥12.5" becomes "12.5".
                            String price = s.toString().substring(1, s.length());
                            // Partial input such as "¥." or "¥0." has no number yet, so the stored
                            // price is kept until a digit follows.
                            if (".".equals(price)|| "0.".equals(price)) {
                                return;
                            }
                            if(TextUtils.isEmpty(price))
                                return;
                            // Stores the parsed price on the row found at the holder's current
                            // position, then writes that row back into the adapter's list.
                            seriesProduct.setRetailPrice(Double.valueOf(price));
                            adapter.getData().set(holder.getAdapterPosition(),seriesProduct);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                    break;
                default:
                    break;
            }
        });

    }

    private void initRecyclerView() {
        // Puts a 5 dp gap between price rows.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 5.0F)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProductPriceAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    private void loadProduct() {
        // A missing extra falls back to an empty product, which then has no id.
        product = (Product) getIntent().getSerializableExtra("EXTRA_PRODUCT");
        if (product == null) {
            product = new Product();
        }
        backToPreActivity = getIntent().getBooleanExtra("EXTRA_BACK_PRE_ACTIVITY", false);

        // A product without an id is treated as not on shelves; ForwardSaleActivity reads this
        // flag right after in initView.
        if (TextUtils.isEmpty(product.getId())) {
            product.setOnShelves(false);
        }
        bindProduct();
    }

    private void bindProduct() {
        // Switches between the single-price block and the series list before any data is bound.
        setSerialMode(product.isSerialProduct());
        setViewText(R.id.name, product.getName());
        // An id means an existing listing, so the title and button show the update text; without
        // one they show the new-listing text.
        if (product.getId() != null) {
            setTitle(R.string.update_put_on_shelves);
            submit.setText(R.string.update_put_on_shelves);
        } else {
            setTitle(R.string.on_shelves_product);
            submit.setText(R.string.on_shelves_product);
        }
        setViewText(R.id.category_text, product.getCategoryName());
        if (!TextUtils.isEmpty(product.getCategoryId())) {
            category = product.getCategory();
        }
        loadImage(product.getImgUrl(), R.id.img);
        if (product.isSerialProduct()) {
            // A null series list becomes an empty one, so the adapter and the submit loop always
            // get a list.
            seriesProducts = product.getSeriesProduct();
            if(seriesProducts==null){
                seriesProducts = new ArrayList<>();
            }
            adapter.setSeriesProducts(seriesProducts);
        } else {
            retail_price.setText(product.getSymbolRetailPrice());
            distributer_price.setText(product.getDistributorPrice());
            min_price.setText(product.getRangeMinPrice());
            // A product already on the cloud shelf is dimmed to 0.7 alpha and shows the off-shelf
            // label; onViewClicked also locks its price when it is in my product list.
            boolean isOnShelves = product.getIsOnShelvesYun();
            ordinary_product.setAlpha(isOnShelves ? 0.7f : 1);
            off_shelf_product.setVisibility(isOnShelves ? View.VISIBLE : View.GONE);
        }
    }

    private void setSerialMode(final boolean serialMode) {
        ordinary_product.setVisibility(serialMode ? View.GONE : View.VISIBLE);
        setViewVisibility(R.id.prop2, serialMode ? View.VISIBLE : View.GONE);
        setViewVisibility(R.id.value2, serialMode ? View.VISIBLE : View.GONE);
        line2.setVisibility(serialMode ? View.VISIBLE : View.GONE);
        fix_price.setVisibility(serialMode ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(serialMode ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.submit, R.id.retail_price, R.id.category, R.id.fix_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.category:
                Intent intent = new Intent(this, CategoryListActivity.class);
                intent.putExtra("EXTRA_CAT_IN_SELECT_MODE", true);
                // Request code 2001 is matched in onActivityResult to take the picked category.
                startActivityForResult(intent, 2001);
                break;
            case R.id.retail_price:
                if (product.isInMyProductList() && product.getIsOnShelvesYun()) { // 我的商品库上架不能改
                    return;
                }
                focusAndShowKeyboard(retail_price);
                break;
            case R.id.submit:
                // Type 1 takes the single-price check; any other type checks each series row
                // against its own minimum.
                if (product.getProductType() == 1){ // 非系列产品--->对价格的判断
                    if(TextUtils.isEmpty(getViewText(R.id.retail_price))){
                        showToast(R.string.please_input_price);
                        return;
                    }

                    try {
                        // The typed "¥9.90" is stripped to 9.90 before the range check; text that
                        // does not parse lands in the catch below.
                        boolean inRange = product.isInRange(Double.parseDouble(stripCurrencySymbol(getViewText(R.id.retail_price))));
                        // 已上架云仓的商品不受价格范围限制
                        if(!inRange && !product.getIsOnShelvesYun()){
                            showMessage(String.format(getString(R.string.please_input_price_in_range),product.getName() + ""));
                            return;
                        }

                    }catch (Exception e){
                        // The text is no price, e.g. only the ¥ sign is left.
                        Log.e("Exception","e:" + e.getMessage());
                        showToast(R.string.please_input_price);
                        return;
                    }
                }else{
                    //收集零售价低于最低价的系列规格
                    List<SeriesProduct> data = adapter.getData();
                    StringBuilder outOfRangePrice = new StringBuilder();
                    for (SeriesProduct datum : data) {
                        // A row priced under its minimum is listed as "name:value", plus
                        // ",name:value" when it has a second property; any listed row stops the
                        // submit with one message.
                        if(Double.valueOf(datum.getRetailPriceDouble()) < Double.valueOf(datum.getRangeMinPriceDouble())){
                            if (!TextUtils.isEmpty(datum.getPropName1()))
                                outOfRangePrice.append(datum.getPropName1()).append(":").append(datum.getPropValue1());
                            if (!TextUtils.isEmpty(datum.getPropName2()))
                                outOfRangePrice.append(",").append(datum.getPropName2()).append(":").append(datum.getPropValue2()).toString();
                        }
                    }
                    String outOfRange = outOfRangePrice.toString();
                    if(!TextUtils.isEmpty(outOfRange)){
                        showMessage(String.format(getString(R.string.please_input_price_in_range),outOfRange));
                        return;
                    }

                    // 保存系列产品价格
                    product.setSeriesProduct(data);
                }

                // Both product kinds reach this check: without a named category nothing is
                // submitted.
                if (category == null || category.getName() == null){
                    showToast(R.string.please_select_category);
                    return;
                } else {
                    // Subclasses override submitProduct; ForwardSaleActivity chooses there between
                    // sharing, updating and saving.
                    submitProduct();
                }

                break;

            case R.id.fix_price:
                showFixPriceDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Assumes the first character is the ¥ prefix: "¥9.90" gives "9.90". A series product has no
     * single price, so its empty text stays empty.
     */
    public String stripCurrencySymbol(String price) {
        return price.isEmpty() ? price : price.substring(1, price.length());
    }

    private void focusAndShowKeyboard(EditText price) {
        // Enables touch focus before requesting it, then moves the cursor to the end and forces
        // the soft keyboard open.
        price.setFocusableInTouchMode(true);
        price.setFocusable(true);
        price.requestFocus();
        price.setSelection(price.getText().length());
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(price, InputMethodManager.SHOW_FORCED);
    }

    private void showFixPriceDialog() {
        LayoutDialog commonDialog = new LayoutDialog(this, R.layout.
                window_fix_price_dialog);
        commonDialog.show();

        EditText editText = (EditText) commonDialog.getView(R.id.fix_price);
        // Uses the same filters as the main field, so the dialog text also starts with ¥ and is
        // stripped before parsing.
        editText.setFilters(new InputFilter[]{priceFilter,new InputFilter.LengthFilter(MAX_PRICE_LENGTH)});

        commonDialog.getView(R.id.cancel).setOnClickListener(view -> commonDialog.dismiss());

        commonDialog.getView(R.id.confirm).setOnClickListener(view -> {

            EditText newPrice = (EditText) commonDialog.getView(R.id.fix_price);
            TabLayout tabLayout = (TabLayout) commonDialog.getView(R.id.tab_layout);

            //需要修改的价格 (priceFilter puts ¥ in front of it)
            double price = Double.valueOf(stripCurrencySymbol(newPrice.getText().toString()));

            //适配器保存的价格
            List<SeriesProduct> data = adapter.getData();

            //第一个标签：所有价格加上输入值
            if(tabLayout.getSelectedTabPosition()==0){
                // Example: with input 2, rows at 10 and 15 become 12 and 17; raising a price needs
                // no minimum check.
                for (SeriesProduct datum : data) {
                    double v = Double.valueOf(datum.getRetailPriceDouble());
                    datum.setRetailPrice(ArithUtils.add(v, price));
                }
            }else { //其他标签：所有价格减去输入值

                //收集减价后低于最低价的系列规格
                StringBuilder outOfRangePrice = new StringBuilder();
                for (SeriesProduct datum : data) {
                    // Example: a row at 10 with minimum 8 and input 3 gives 10 - 3 - 8 = -1, so it
                    // is listed and no row is changed.
                    double subtract = ArithUtils.subtract(Double.valueOf(datum.getRetailPriceDouble()) - price, Double.valueOf(datum.getRangeMinPriceDouble()));
                    if(subtract < 0){
                        if (!TextUtils.isEmpty(datum.getPropName1()) && !TextUtils.isEmpty(datum.getPropValue1()))
                            outOfRangePrice.append(datum.getPropName1()).append(":").append(datum.getPropValue1());
                        if (!TextUtils.isEmpty(datum.getPropName2()) && !TextUtils.isEmpty(datum.getPropValue2()))
                            outOfRangePrice.append(",").append(datum.getPropName2()).append(":").append(datum.getPropValue2()).toString();
                    }
                }
                if(!TextUtils.isEmpty(outOfRangePrice)){
                    showMessage(String.format(getString(R.string.please_input_price_in_range),outOfRangePrice.toString()));
                    return;
                }


                // Reached only when every row stays at or above its minimum after the cut.
                for (SeriesProduct datum : data) {
                    double v = Double.valueOf(datum.getRetailPriceDouble());
                    datum.setRetailPrice(ArithUtils.subtract(v, price));
                }
            }

            // 提供系列产品列表
            product.setSeriesProduct(data);
            // Hands the changed rows back to the adapter before the dialog closes.
            adapter.setSeriesProducts(data);
            commonDialog.dismiss();

        });
    }

    /**
     * 提交商品
     */
    protected void submitProduct() {
        showLoading();
        // An id selects the update call for an existing listing, and no id selects the add call;
        // both send the category id and the typed price without ¥.
        if(product.getId() != null){
            // 更新商品分类和价格
            GoodsContract.updateShelvesInfo(this, product, category.getId(), stripCurrencySymbol(getViewText(R.id.retail_price)));
        }else{
            // 新一键上架
            GoodsContract.addToShelves(this, product, category.getId(), stripCurrencySymbol(getViewText(R.id.retail_price)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 2001 replaces the category; every other result goes to
        // UMShareAPI for share callbacks.
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            category = (Category) data.getSerializableExtra("EXTRA_SELECT_CAT");
            setViewText(R.id.category_text, category.getName());
        }else{
            //  接收分享回调的方法
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onShareFinished(String msg, String categoryId, List<Product> waitingReadShareProducts) {
        // After the user confirms the message, this posts event 1001 with the product and closes;
        // RESULT_OK is set only when msg contains the checked text.
        showConfirmDialog(msg, new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                EventBus.post(new BusEvent(1001, product));
                if(msg != null && msg.contains("成功")){
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
    }

    /**
     * Shared by the main price field, each series row field and the fix-price dialog, so every
     * price text keeps the same ¥-prefixed form.
     */
    InputFilter priceFilter = (source, start, end, dest, dstart, dend) -> {

        String sourceStr = source.toString();
        String destStr = dest.toString();

        // A deletion has an empty source; returning "" lets it through as it is.
        if(TextUtils.isEmpty(sourceStr)){
            return "";
        }

        // Into an empty field, "." or "0" becomes "¥0.", and the decimals follow: typing "5" next
        // gives "¥0.5".
        if(".".equals(sourceStr) && destStr.length() == 0){
            return "¥0.";
        }

        if("0".equals(sourceStr) && destStr.length() == 0 ){
            return  "¥0.";
        }

        // Any other first input gets the prefix: typing "7" into an empty field yields "¥7".
        if(!(sourceStr.contains("¥")) && destStr.length() == 0){
            return  "¥"+sourceStr;
        }

        // Rejects typing once two decimals sit before the cursor: in "¥1.23" the dot is at 2 and
        // dend is 5, and 5 - 2 = 3 is at least 3, so a third decimal is refused. A second dot is
        // refused too.
        if(destStr.contains(".") && (dend - destStr.indexOf(".") >= DECIMAL_DIGITS + 1 || ".".equals(sourceStr))) {
            return "";
        }

        if(TextUtils.isEmpty(destStr)){
        }

        // Null keeps the source text as typed.
        return null;
    };

}
