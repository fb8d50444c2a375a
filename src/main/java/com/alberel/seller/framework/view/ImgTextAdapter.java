/*
 * Shows an array of strings as a list of text rows, each optionally with a drawable above the
 * text. The constructor turns the strings into ArrBean rows through setArrayData, which reads
 * imgId, so imgId is assigned before that call. convert then draws each row, taking the drawable
 * from imgId by the row's adapter position rather than from the bean.
 */
package com.alberel.seller.framework.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alberel.seller.R;

import java.util.ArrayList;
import java.util.List;

public class ImgTextAdapter extends BaseQuickAdapter<ImgTextAdapter.ArrBean, BaseViewHolder> {

    public static class ArrBean{
        private String name;
        private int imgId;
    }
    private Context context;
    private int[] imgId;

    /**
     * Only changes the drawables convert draws on the next bind; rows already built keep the imgId
     * they were given.
     */
    public void setImg(int[] imgId){
        this.imgId = imgId;
    }

    public ImgTextAdapter(@Nullable String[] data, int[] imgId, Context context) {
        super(R.layout.item_array_img_recycler,null);

        this.imgId = imgId;
        setNewData(setArrayData(data));
        this.context = context;
    }

    public List<ArrBean> setArrayData(String[] data){
        List<ArrBean> list = new ArrayList<>();
        // When imgId is set, it is indexed in step with data. Null data gives an empty list.
        for (int i=0;data!=null&&i<data.length;i++){
            ArrBean bean = new ArrBean();
            bean.name = data[i];
            if (imgId!=null)
            bean.imgId = imgId[i];
            list.add(bean);
        }

        return list;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrBean item) {
        TextView textView = helper.getView(R.id.menu);
        textView.setText(item.name);
        if (imgId!=null){
            Drawable drawable = context.getResources().getDrawable(imgId[helper.getAdapterPosition()]);
            // A drawable starts with empty bounds and setCompoundDrawables uses them as given, so
            // they are set to its minimum size or the icon would not show.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            textView.setCompoundDrawables(null,drawable,null,null);
        }


    }
}
