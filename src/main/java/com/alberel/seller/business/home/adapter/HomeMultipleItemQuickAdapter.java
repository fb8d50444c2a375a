/*
 * Binds a mixed home-screen list in which each ViewItemBean's item type picks one of eight
 * layouts: a rotating banner, five category buttons, a horizontal product strip, a full-width
 * image, one-plus-two, two-by-two and four-across image blocks, and single product rows. The
 * constructor registers the type-to-layout map, and the list library then calls convert for each
 * bound row. convert fills views from the item's floor entries by fixed index and registers child
 * click ids for a listener the caller sets. Banner and strip taps are routed by redirect type to a
 * web page, an activity page or a product detail screen. setProductLength should be called before
 * rows bind, because product rows compare their position with it.
 */
package com.alberel.seller.business.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.alberel.seller.R;
import com.alberel.seller.business.goods.detail.GoodDetailActivity;
import com.alberel.seller.business.home.ActiveActivity;
import com.alberel.seller.business.home.WebUrlActivity;
import com.alberel.seller.business.home.bean.HomeMultiItem;
import com.alberel.seller.business.home.bean.ViewItemBean;
import com.alberel.seller.data.common.Product;
import com.brivitro.base.manager.imageload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面首页多种类型适配器
 */

public class HomeMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<ViewItemBean, BaseViewHolder> {
    /**
     * Shared by every image load and every startActivity call made from the click handlers, so it
     * has to be a context that can start activities.
     */
    private Context context;
    /**
     * Passed to Banner.setDelayTime, so it is the time in milliseconds each banner page stays
     * before the next one; 4000 gives four seconds.
     */
    private static int BANNER_DELAY_TIME = 4000;

    private  List<Product> productList = null;
    /**
     * Adapter position of the one product row that shows linearLayout8. It starts at 0 until
     * setProductLength changes it.
     */
    private int productLength = 0;



    RecyclerView vertical_recyclerView = null;
    /**
     * The list is handed to the base adapter, which owns it from then on; getData later returns
     * this same row list.
     */
    public HomeMultipleItemQuickAdapter(Context context, List<ViewItemBean> data) {
        super(data);
        this.context = context;

        Log.i("ddddddd","baseViewHolder.getItemViewType():" );

        // Each number here must equal the getItemType value of the rows meant to use that layout,
        // because convert switches on the same numbers.
        addItemType(1, R.layout.item_layout_home_banner);
        addItemType(2, R.layout.item_layout_home_category);
        addItemType(3, R.layout.item_layout_home_10_baopin_horizontal);
        addItemType(4, R.layout.item_layout_home_tonglan);
        addItemType(5, R.layout.item_layout_home_yi_tuo_er);
        addItemType(6, R.layout.item_layout_home_er_tuo_er);
        addItemType(7, R.layout.item_layout_home_si_bing_pai);
        addItemType(8, R.layout.item_layout_home_10_baopin_vertical_item);

    }

    public List<Product> getProductList() {
        return productList;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    /**
     * Runs each time a row is bound, including rebinds of recycled holders. Each branch therefore
     * sets every view it uses instead of relying on what an earlier row left behind.
     */
    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final ViewItemBean item) {
        Log.i("ddddddd","baseViewHolder.getItemViewType():"+ baseViewHolder.getItemViewType() );
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                //轮播图
                Banner banner = baseViewHolder.getView(R.id.banner_home);
                // The banner gets one image per floor entry, in list order. The page index later
                // passed to OnBannerClick is therefore also the index into getFloorData.
                int imageSize = item.getFloorData().size();
                List<String> urlList = new ArrayList<>();
                for (int i = 0; i < imageSize; i++) {
                    urlList.add(item.getFloorData().get(i).getUploadImage());
                    baseViewHolder.addOnClickListener(R.id.tv_category1);

                }
                // A tap always calls startView with adapter position 0, so the banner row has to
                // be the first row of the data. Example: a tap on the third page gives i = 2,
                // which reads getData().get(0).getFloorData().get(2).
                banner.setImages(urlList).setImageLoader(new GlideImageLoader()).setDelayTime(BANNER_DELAY_TIME).setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int i) {
                        //处理图片点击事件
                        startView(0, getData(), i);
                    }
                }).start();
                break;

            // Reads floor entries 0 to 4 by fixed index. A category row needs at least five
            // entries, or get throws IndexOutOfBoundsException; entries beyond five are ignored.
            case 2:
                //5个分类小按钮
                ImageLoader.setRoundImage(context, (SimpleDraweeView) baseViewHolder.getView(R.id.iv_category1), item.getFloorData().get(0).getUploadImage());
                ImageLoader.setRoundImage(context, (SimpleDraweeView) baseViewHolder.getView(R.id.iv_category2), item.getFloorData().get(1).getUploadImage());
                ImageLoader.setRoundImage(context, (SimpleDraweeView) baseViewHolder.getView(R.id.iv_category3), item.getFloorData().get(2).getUploadImage());
                ImageLoader.setRoundImage(context, (SimpleDraweeView) baseViewHolder.getView(R.id.iv_category4), item.getFloorData().get(3).getUploadImage());
                ImageLoader.setRoundImage(context, (SimpleDraweeView) baseViewHolder.getView(R.id.iv_category5), item.getFloorData().get(4).getUploadImage());

                baseViewHolder.setText(R.id.tv_category1, item.getFloorData().get(0).getIconName());
                baseViewHolder.setText(R.id.tv_category2, item.getFloorData().get(1).getIconName());
                baseViewHolder.setText(R.id.tv_category3, item.getFloorData().get(2).getIconName());
                baseViewHolder.setText(R.id.tv_category4, item.getFloorData().get(3).getIconName());
                baseViewHolder.setText(R.id.tv_category5, item.getFloorData().get(4).getIconName());
                // These registrations only make taps on the five cells reach the adapter's
                // item-child click listener. The navigation itself is decided by whoever set that
                // listener.
                baseViewHolder.addOnClickListener(R.id.ll_category1);
                baseViewHolder.addOnClickListener(R.id.ll_category2);
                baseViewHolder.addOnClickListener(R.id.ll_category3);
                baseViewHolder.addOnClickListener(R.id.ll_category4);
                baseViewHolder.addOnClickListener(R.id.ll_category5);

                break;

            // Each bind builds a new nested adapter and a new horizontal LinearLayoutManager over
            // this row's floor entries. A recycled holder's inner list is therefore replaced, not
            // updated.
            case 3:
                Log.i("aaaaaa","HomeMultiItem.HORIZONTAL_PRODUCT");
                //爆品好货   水平 横向排列
                final RecyclerView recyclerView_baopin= baseViewHolder.getView(R.id.recyclerView_baopin);  //横向布局
                final BaopinHorizontalAdapter baokuanAdapter = new
                        BaopinHorizontalAdapter(context,
                        R.layout.item_layout_home_10_baopin_horizontal_item, item.getFloorData());

                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView_baopin.setLayoutManager(layoutManager);

                recyclerView_baopin.setAdapter(baokuanAdapter);


                // This listener only logs the tapped position.
                baokuanAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        Log.i("aaaaaa","dddddi:"+position);

                    }
                });



                // This is the handler set last on the nested adapter. It reads the tapped entry
                // from the nested adapter's own data, so position counts within the strip, not
                // within the outer list.
                baokuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        view.getParent();
                        Log.i("dddddd", "getdata:" + getData().size());
                        HomeMultiItem.FloorDataBean info = baokuanAdapter.getData().get(position);
                        // Redirect type 1 opens WebUrlActivity with the link under "url". Type 2
                        // opens ActiveActivity with "specialId". Type 3 opens GoodDetailActivity
                        // with the product id and code under "id" and "code". Any other value does
                        // nothing.
                        int redirectType = info.getRedirectType();
                        switch (redirectType) {
                            case 1:
                                Intent url_intent = new Intent();
                                url_intent.putExtra("url", info.getLinkUrl());
                                url_intent.setClass(context, WebUrlActivity.class);
                                context.startActivity(url_intent);
                                break;
                            case 2:
                                Intent detail_intent = new Intent();
                                detail_intent.putExtra("specialId", info.getSpecialId());
                                detail_intent.setClass(context, ActiveActivity.class);
                                context.startActivity(detail_intent);
                                break;
                            case 3:
                                Intent intent = new Intent();
                                intent.putExtra("id", info.getProductId());
                                intent.putExtra("code", info.getProductCode());
                                intent.setClass(context, GoodDetailActivity.class);
                                context.startActivity(intent);
                                break;
                            default:
                                break;
                        }


                    }
                });
                break;

            // Needs at least one floor entry and uses only the first. The tap is delivered as an
            // item-child click on iv_tonglan.
            case 4:
                //通栏
                ImageLoader.setImage(context, (SimpleDraweeView) baseViewHolder.getView(R.id.iv_tonglan), item.getFloorData().get(0).getUploadImage(), 8.0F);
                baseViewHolder.addOnClickListener(R.id.iv_tonglan);
                break;

            // Needs three floor entries: index 0 fills the large tile, and 1 and 2 fill the two
            // small tiles. Its titles and subtitles are trimmed, so they must not be null here.
            case 5:
                //一托二
                ImageLoader.setImage(context, (SimpleDraweeView) baseViewHolder.getView(R.id.iv_yituoer_big), item.getFloorData().get(0).getUploadImage(), 0.0F);
                ImageLoader.setImage(context, (SimpleDraweeView) baseViewHolder.getView(R.id.cs_yituoer_1).findViewById(R.id.iv_yituoer), item.getFloorData().get(1).getUploadImage(), 0.0F);
                ImageLoader.setImage(context, (SimpleDraweeView) baseViewHolder.getView(R.id.cs_yituoer_2).findViewById(R.id.iv_yituoer), item.getFloorData().get(2).getUploadImage(), 0.0F);


                ((TextView) baseViewHolder.getView(R.id.cs_yituoer_big).findViewById(R.id.tv_title)).setText(item.getFloorData().get(0).getMainTitle().trim());
                ((TextView) baseViewHolder.getView(R.id.cs_yituoer_big).findViewById(R.id.sub_title)).setText(item.getFloorData().get(0).getSubTitle().trim());

                ((TextView) baseViewHolder.getView(R.id.cs_yituoer_1).findViewById(R.id.tv_title)).setText(item.getFloorData().get(1).getMainTitle().trim());
                ((TextView) baseViewHolder.getView(R.id.cs_yituoer_2).findViewById(R.id.tv_title)).setText(item.getFloorData().get(2).getMainTitle().trim());
                ((TextView) baseViewHolder.getView(R.id.cs_yituoer_1).findViewById(R.id.sub_title)).setText(item.getFloorData().get(1).getSubTitle().trim());
                ((TextView) baseViewHolder.getView(R.id.cs_yituoer_2).findViewById(R.id.sub_title)).setText(item.getFloorData().get(2).getSubTitle().trim());
                // The three tiles are reported as separate child clicks, so the caller tells which
                // entry was tapped from the view id.
                baseViewHolder.addOnClickListener(R.id.cs_yituoer_big);
                baseViewHolder.addOnClickListener(R.id.cs_yituoer_1);
                baseViewHolder.addOnClickListener(R.id.cs_yituoer_2);
                break;

            // Needs four floor entries, one per included tile. The tiles reuse the same inner ids,
            // so each view is looked up inside its own include with findViewById. Unlike the
            // one-plus-two row, the texts are set without trimming.
            case 6:
                //二托二
                ImageLoader.setImage(context, (SimpleDraweeView) baseViewHolder.getView(R.id.item_ertuoer1).findViewById(R.id.iv_yituoer), item.getFloorData().get(0).getUploadImage(), 0.0F);
                ImageLoader.setImage(context, (SimpleDraweeView) baseViewHolder.getView(R.id.item_ertuoer2).findViewById(R.id.iv_yituoer), item.getFloorData().get(1).getUploadImage(), 0.0F);
                ImageLoader.setImage(context, (SimpleDraweeView) baseViewHolder.getView(R.id.item_ertuoer3).findViewById(R.id.iv_yituoer), item.getFloorData().get(2).getUploadImage(), 0.0F);
                ImageLoader.setImage(context, (SimpleDraweeView) baseViewHolder.getView(R.id.item_ertuoer4).findViewById(R.id.iv_yituoer), item.getFloorData().get(3).getUploadImage(), 0.0F);

                ((TextView) baseViewHolder.getView(R.id.item_ertuoer1).findViewById(R.id.tv_title)).setText(item.getFloorData().get(0).getMainTitle());
                ((TextView) baseViewHolder.getView(R.id.item_ertuoer2).findViewById(R.id.tv_title)).setText(item.getFloorData().get(1).getMainTitle());
                ((TextView) baseViewHolder.getView(R.id.item_ertuoer3).findViewById(R.id.tv_title)).setText(item.getFloorData().get(2).getMainTitle());
                ((TextView) baseViewHolder.getView(R.id.item_ertuoer4).findViewById(R.id.tv_title)).setText(item.getFloorData().get(3).getMainTitle());
                ((TextView) baseViewHolder.getView(R.id.item_ertuoer1).findViewById(R.id.sub_title)).setText(item.getFloorData().get(0).getSubTitle());
                ((TextView) baseViewHolder.getView(R.id.item_ertuoer2).findViewById(R.id.sub_title)).setText(item.getFloorData().get(1).getSubTitle());
                ((TextView) baseViewHolder.getView(R.id.item_ertuoer3).findViewById(R.id.sub_title)).setText(item.getFloorData().get(2).getSubTitle());
                ((TextView) baseViewHolder.getView(R.id.item_ertuoer4).findViewById(R.id.sub_title)).setText(item.getFloorData().get(3).getSubTitle());
                baseViewHolder.addOnClickListener(R.id.item_ertuoer1);
                baseViewHolder.addOnClickListener(R.id.item_ertuoer2);
                baseViewHolder.addOnClickListener(R.id.item_ertuoer3);
                baseViewHolder.addOnClickListener(R.id.item_ertuoer4);
                break;

            // Same pattern as the two-by-two row with four entries in index order. Here the image
            // id inside each include is iv_yituoer_big.
            case 7:
                //四并排
                ImageLoader.setImage(context, (SimpleDraweeView) baseViewHolder.getView(R.id.item_sibingpai1).findViewById(R.id.iv_yituoer_big), item.getFloorData().get(0).getUploadImage(), 0.0F);
                ImageLoader.setImage(context, (SimpleDraweeView) baseViewHolder.getView(R.id.item_sibingpai2).findViewById(R.id.iv_yituoer_big), item.getFloorData().get(1).getUploadImage(), 0.0F);
                ImageLoader.setImage(context, (SimpleDraweeView) baseViewHolder.getView(R.id.item_sibingpai3).findViewById(R.id.iv_yituoer_big), item.getFloorData().get(2).getUploadImage(), 0.0F);
                ImageLoader.setImage(context, (SimpleDraweeView) baseViewHolder.getView(R.id.item_sibingpai4).findViewById(R.id.iv_yituoer_big), item.getFloorData().get(3).getUploadImage(), 0.0F);

                ((TextView) baseViewHolder.getView(R.id.item_sibingpai1).findViewById(R.id.tv_title)).setText(item.getFloorData().get(0).getMainTitle());
                ((TextView) baseViewHolder.getView(R.id.item_sibingpai2).findViewById(R.id.tv_title)).setText(item.getFloorData().get(1).getMainTitle());
                ((TextView) baseViewHolder.getView(R.id.item_sibingpai3).findViewById(R.id.tv_title)).setText(item.getFloorData().get(2).getMainTitle());
                ((TextView) baseViewHolder.getView(R.id.item_sibingpai4).findViewById(R.id.tv_title)).setText(item.getFloorData().get(3).getMainTitle());

                ((TextView) baseViewHolder.getView(R.id.item_sibingpai1).findViewById(R.id.sub_title)).setText(item.getFloorData().get(0).getSubTitle());
                ((TextView) baseViewHolder.getView(R.id.item_sibingpai2).findViewById(R.id.sub_title)).setText(item.getFloorData().get(1).getSubTitle());
                ((TextView) baseViewHolder.getView(R.id.item_sibingpai3).findViewById(R.id.sub_title)).setText(item.getFloorData().get(2).getSubTitle());
                ((TextView) baseViewHolder.getView(R.id.item_sibingpai4).findViewById(R.id.sub_title)).setText(item.getFloorData().get(3).getSubTitle());
                baseViewHolder.addOnClickListener(R.id.item_sibingpai1);
                baseViewHolder.addOnClickListener(R.id.item_sibingpai2);
                baseViewHolder.addOnClickListener(R.id.item_sibingpai3);
                baseViewHolder.addOnClickListener(R.id.item_sibingpai4);

                break;

            case 8:
                Log.i("dddddd", "HomeMultiItem.VERTICAL_PRODUCT");
                // The cast requires that each row reporting type 8 is actually a Product; any
                // other ViewItemBean would throw ClassCastException here.
                Product product = (Product) item;

                Log.i("oooooo", "baseViewHolder.getAdapterPosition:"+baseViewHolder.getAdapterPosition()+",productLength:"+productLength );
                    // Example: after setProductLength(12), only the row at adapter position 12
                    // shows linearLayout8, and rows at 11 or 13 hide it.
                    if(productLength == baseViewHolder.getAdapterPosition()){
                        //显示
                        baseViewHolder.setVisible(R.id.linearLayout8,true);
                    }else{
                        // The else branch is needed because holders are recycled. Without it, a
                        // holder that once showed the layout at the matching position would keep
                        // showing it at other positions.
                        baseViewHolder.setGone(R.id.linearLayout8,false);
                    }



                ImageLoader.setImage(context, (SimpleDraweeView) baseViewHolder.getView(R.id.iv_icon), product.getImgUrl(), 8.0F);
                baseViewHolder.setText(R.id.tv_title, product.getName());
                // Numbers are joined into fixed labels by plain string concatenation. For example,
                // a sold count of 35 reads 销量35笔, and a retail price of 19.9 reads ¥19.9.
                baseViewHolder.setText(R.id.tv_distributor, "销量"+product.getSoldCount()+"笔");
                baseViewHolder.setText(R.id.tv_price, "¥"+product.getRetailPrice());
                baseViewHolder.setText(R.id.tv_make_money, "能赚 "+product.getProfit());
                // The share button is reported as an item-child click; the caller gets the row
                // position and can read the Product from getData.
                baseViewHolder.addOnClickListener(R.id.tv_share);
                break;

            default:
                break;
        }
    }




    /**
     * 跳转到另一界面
     */
    public void startView(int position, List<ViewItemBean> data, int i) {

        // position picks the row and i picks one of its floor entries. The only call in this class
        // passes position 0 and a banner page index.
        ViewItemBean homeMultiItem = data.get(position);
        Log.i("dddddd", "homeMultiItem.getFloorData().get(childPosition):" + homeMultiItem.getFloorData().size());
        // An i at or beyond the size of the row's floor entries throws IndexOutOfBoundsException
        // before any screen opens.
        int redirectType = homeMultiItem.getFloorData().get(i).getRedirectType();
        // The mapping matches the strip handler in convert: 1 opens the web page, 2 the activity
        // page, 3 the product detail screen, and any other type does nothing.
        switch (redirectType) {
            case 1:
                Intent url_intent = new Intent();
                url_intent.putExtra("url", homeMultiItem.getFloorData().get(i).getLinkUrl());
                url_intent.setClass(context, WebUrlActivity.class);
                context.startActivity(url_intent);
                break;
            case 2:
                Intent detail_intent = new Intent();
                detail_intent.putExtra("specialId", homeMultiItem.getFloorData().get(i).getSpecialId());
                detail_intent.setClass(context, ActiveActivity.class);
                context.startActivity(detail_intent);
                break;
            case 3:
                Intent intent = new Intent();
                intent.putExtra("id", homeMultiItem.getFloorData().get(i).getProductId());
                intent.putExtra("code", homeMultiItem.getFloorData().get(i).getProductCode());
                intent.setClass(context, GoodDetailActivity.class);
                context.startActivity(intent);
                break;
            default:
                break;
        }

    }


    /**
     * 轮播图图片加载器
     */
    public static class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
        /**
         * Banner calls this for each entry of the list given to setImages. Glide loads whatever
         * the path object holds, here the upload image strings, into the page's ImageView.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //此处可替换成自己项目里所使用的图片加载框架，这里用的是Glide
            Glide.with(context).load(path).into(imageView);
        }

    }

    /**
     * Only stores the number. Product rows read it when they bind, so rows already on screen keep
     * their footer state until they are bound again.
     */
    public void setProductLength(int productLength) {
        this.productLength = productLength;
    }

}
