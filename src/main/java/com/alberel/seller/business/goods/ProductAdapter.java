/*
 * Binds products to list rows that show prices, counts, an image and status labels, and holds an
 * optional searcher for the list. convert fills each row, using serial-product prices when the
 * product is a serial product. It then loads the image through Fresco and sets the out-of-stock
 * banner and price label in isExistSupply. enableSearch always creates a plain Searcher, while
 * getSearchFilter swaps in a SearchFilter unless one is already set. Calling enableSearch
 * afterwards therefore discards the filter.
 */
package com.alberel.seller.business.goods;

import android.net.Uri;
import android.support.annotation.IdRes;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alberel.seller.R;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.framework.ZBFragment;
import com.brivitro.base.common.Searcher;
import com.brivitro.base.filter.SearchFilter;

import java.util.List;

/**
 * 商品列表
 **/
public class ProductAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    private Searcher searcher;

    public Searcher getSearcher() {
        return searcher;
    }

    public void setSearcher(Searcher searcher) {
        this.searcher = searcher;
    }

    public ProductAdapter(int layoutResId, List<Product> data) {
        super(layoutResId, data);
    }

    public final BaseViewHolder setImg(BaseViewHolder helper, String img, @IdRes int viewId) {
        // A null URL leaves the view's current image unchanged; on a reused row, that is the
        // previous product's image.
        if (img != null) {
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(viewId);
            Uri uri = Uri.parse(img);
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .setOldController(simpleDraweeView.getController())
                    .build();
            simpleDraweeView.setController(controller);
        }
        return helper;
    }

    @Override
    protected void convert(BaseViewHolder helper, Product product) {
        helper.setText(R.id.goods_sale_price, product.isSerialProduct() ? product.getSerialProductRetail() : product.getSymbolRetailPrice())
                .setText(R.id.goods_name, product.getName() == null ? "" : product.getName())
                .setText(R.id.goods_profit, product.isSerialProduct() ? product.getSerialProductProfit() : product.getProfit())
                .setText(R.id.goods_cost_price, product.isSerialProduct() ?  product.getSerialProductDistributor():product.getDistributorPrice())
                .setText(R.id.goods_share_amount, String.format("转发%s次", product.getForwardCount()))
                .setText(R.id.goods_sale_name, String.format("已售%s件", product.getSoldCount()));
        // The banner is hidden first, and isExistSupply decides whether to show it again.
        helper.getView(R.id.cs_outofstock).setVisibility(View.GONE);
        setImg(helper, product.getImgUrl(), R.id.goods_img);
        isExistSupply(helper, product);
        // When the price needs changing, the change reason replaces the price block.
        helper.setVisible(R.id.tv_price_need_change,product.isChange());
        helper.setText(R.id.tv_price_need_change,product.getChangeReason());
        helper.setVisible(R.id.ll_show_price,!product.isChange());
    }

    /**
     * 是否存在供应商
     */
    public void isExistSupply(BaseViewHolder helper, Product product) {

        helper.setVisible(R.id.cs_outofstock, false);

        // If a product is both out of stock and taken off the shelves by operations, the second
        // check runs last, so its label wins.
        if (product.isStockOut()) {
            helper.setVisible(R.id.cs_outofstock, true);
            helper.setText(R.id.tv_out_of_stock, "缺货");
        }

        if (product.isInMyProductList() && product.getIsOnShelvesYun()) {
            helper.setVisible(R.id.cs_outofstock, true);
            helper.setText(R.id.tv_out_of_stock, "运营已下架");
        }

        // Products without an id get the lowest-price label; all others get the sale-price label.
        if (product.getId() == null) {
            helper.setText(R.id.goods_sale_price_name, "最低售价:");
        } else {
            helper.setText(R.id.goods_sale_price_name, "销售价:");
        }

    }

    public void notifyItemChanged(final ZBFragment fragment, final Product product) {
        try {
            // The lookup uses Product equality, and a product that is not in the list is ignored.
            int pos = getData().indexOf(product);
            if (pos != -1) {
                notifyItemChanged(pos);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public Searcher enableSearch() {
        searcher = new Searcher<>();
        return searcher;
    }

    /**
     * Local search over the adapter's items; it takes the place of the searcher enableSearch makes.
     */
    public SearchFilter<Product> getSearchFilter() {
        if (!(searcher instanceof SearchFilter)) {
            searcher = new SearchFilter<Product>();
        }
        return (SearchFilter<Product>) searcher;
    }

    public void updateData(List<Product> list) {
        if (list == null) {
            setNewData(null);
        } else {
            setNewData(list);
        }
    }

    public void setProducts(List<Product> list) {
        updateData(list);
    }

    public void updateProducts(List<Product> list) {
        updateData(list);
    }

    public void refreshData() {
        // Sets the current list again so that every row is rebound.
        setNewData(mData);
    }
}
