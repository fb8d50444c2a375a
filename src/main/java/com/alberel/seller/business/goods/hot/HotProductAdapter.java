/*
 * Binds hot-product rows on top of ProductAdapter's own binding. For each row it sets the shelf
 * button label, hides the selection image, and forwards shelf and share taps to the
 * HotProductOperateInter supplied by the host.
 */
package com.alberel.seller.business.goods.hot;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alberel.seller.R;
import com.alberel.seller.business.goods.ProductAdapter;
import com.alberel.seller.data.common.Product;

import java.util.List;

public class HotProductAdapter extends ProductAdapter {
    private HotProductOperateInter productOperateInter;

    public HotProductAdapter(List<Product> data, HotProductOperateInter hotProductOperateInterface) {
        super(R.layout.item_distributor_new, data);
        productOperateInter = hotProductOperateInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        super.convert(helper, item);
        // The label reads "更新" only when the product is both in my list and on the shelves;
        // otherwise it reads "上架". Listeners are set again on every bind, so a recycled row always
        // acts on its current item.
        helper.
                setText(R.id.goods_shelf, isInMyProductList(item) ? "更新" : "上架").
                setGone(R.id.goods_select_img, false).
                setOnClickListener(R.id.goods_shelf, shelfOnClickListener(item)).
                setOnClickListener(R.id.goods_share, shareOnClickListener(item));
    }

    /**
     * Both flags must be true. A product that is in my list but off the shelves counts as not
     * listed here, so its button reads "上架".
     */
    private boolean isInMyProductList(Product item) {
        return item.isInMyProductList() && item.isOnShelves();
    }

    private View.OnClickListener shelfOnClickListener(final Product productItem) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击 "上架"或"更新"
                if (productOperateInter != null) {
                    productOperateInter.goodsShelf(productItem);
                }
            }
        };
    }

    private View.OnClickListener shareOnClickListener(final Product product) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击 "分享",如果是自己商品商品列表则直接走推广分享。如果不是则先走上架逻辑
                if (productOperateInter != null) {
                    productOperateInter.goodsShare(product);
                }
            }
        };
    }


    /**
     * Package-private; HotGoodsFragment supplies an implementation of it as an anonymous class.
     */
    interface HotProductOperateInter {
        void goodsShelf(Product productItem);

        void goodsShare(Product product);
    }
}
