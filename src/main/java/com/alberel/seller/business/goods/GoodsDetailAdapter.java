/*
 * Lists a product's detail page as one header row followed by one image row per graphic detail.
 * The header shows the name, prices and share and sale counts from the Product given to the
 * constructor, so it can render before the details arrive. setDetail later swaps in the detail's
 * product, adds the banner images and the picture rows, and redraws. getItemViewType,
 * onCreateViewHolder and the ViewHolder all choose the layout from the same position-based type.
 */
package com.alberel.seller.business.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.alberel.seller.R;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.common.ProductDetail;
import com.brivitro.base.utils.Util;

/**
 * 商品详情 adapter
 **/
public class GoodsDetailAdapter extends RecyclerView.Adapter<GoodsDetailAdapter.ViewHolder> {

    /**
     * Position 0 is the header row. Every later position uses the picture layout, reached through
     * the default branches.
     */
    private static final int INDEX_GOODS_DETAIL = 0;
    private static final int INDEX_PICTURE_DETAIL = 1;

    private ProductDetail detail;
    private Product product;
    private Context context;


    public void setDetail(ProductDetail detail) {
        this.detail = detail;
        // detail must not be null here, and its product replaces the one given to the constructor.
        product = detail.getProduct();
        notifyDataSetChanged();
    }

    public GoodsDetailAdapter(Context context, Product product) {
        this.context = context;
        this.product = product;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        switch (viewType) {
            case INDEX_GOODS_DETAIL:
                view = inflater.inflate(R.layout.item_goods_detail, parent, false);
                break;
            case INDEX_PICTURE_DETAIL:
            default:
                view = inflater.inflate(R.layout.item_goods_picture_detail, parent, false);
                break;
        }
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (position) {
            case INDEX_GOODS_DETAIL:
                // The banner starts only once the details have loaded.
                if (detail != null)
                    holder.banner.setImages(detail.getImgList()).setImageLoader(new GlideImageLoader()).start();
                // Literal <em> and </em> tags are removed from the name before it is shown.
                holder.name.setText(product.getName().replace("<em>","").replace("</em>",""));
                holder.profitPrice.setText(product.getProfit());
                holder.costPrice.setText(product.getDistributorPrice());
                holder.salePrice.setText(product.getSymbolRetailPrice());
                holder.profitPrice.setText(product.getProfit());
                holder.shareAndSale.setText(String.format("转发%s次 销售%s件", product.getForwardCount(), product.getSoldCount()));
                break;
            case INDEX_PICTURE_DETAIL:
            default:
                if (detail != null)
                    Glide.with(context).load(detail.getGraphicDetailList().get(position - 1)).into(holder.img);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count is one header row plus one row per graphic image. With 3 images this gives 2 +
        // 3 - 1 = 4 rows; with no details it gives just 1.
        int count = 2;
        if (detail != null && detail.getGraphicDetailList() != null) {
            count += detail.getGraphicDetailList().size();
        }
        return count - 1;
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case INDEX_GOODS_DETAIL:
                return INDEX_GOODS_DETAIL;
            case INDEX_PICTURE_DETAIL:
            default:
                // 图文详情
                return 2;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private Banner banner;
        private TextView profitPrice,costPrice,name,salePrice,shareAndSale;
        private ImageView img;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            switch (viewType) {
                case INDEX_GOODS_DETAIL:
                    name = itemView.findViewById(R.id.name);
                    costPrice=itemView.findViewById(R.id.distr_price);
                    profitPrice=itemView.findViewById(R.id.earn);
                    salePrice=itemView.findViewById(R.id.range_price);
                    shareAndSale=itemView.findViewById(R.id.sale_info);
                    banner = itemView.findViewById(R.id.banner);
                    break;
                case INDEX_PICTURE_DETAIL:
                default:
                    // Picture width is capped at the screen width minus 10, and height at three
                    // times that. On a 1080-wide screen this gives 1070 and 3210.
                    int width=Util.getScreenWidth()-10;
                    img = itemView.findViewById(R.id.goods_detail_img);
                    img.setMaxWidth(width);
                    img.setMaxHeight(width*3);
                    break;
            }
        }
    }

    class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
