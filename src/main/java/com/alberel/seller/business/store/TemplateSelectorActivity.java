/*
 * Template picker that lists ten sample templates in a two-column grid and keeps one of them
 * marked as selected. TemplateAdapter holds the selected index, and the items hold the selected
 * flags. A tap moves the selection and refreshes only the old and new rows. The list is built
 * locally, and the selection is not sent anywhere.
 */
package com.alberel.seller.business.store;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alberel.seller.R;
import com.alberel.seller.framework.ZBActivity;
import com.brivitro.base.adapter.BaseAdapter;
import com.brivitro.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TemplateSelectorActivity extends ZBActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_template_selector;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        setTitle(R.string.template_selector);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The default index of 4 must fall within the 10 built items, because the constructor
        // marks that item directly.
        TemplateAdapter templateAdapter = new TemplateAdapter(this, buildTemplates(), getDefaultSelected());
        recyclerView.setAdapter(templateAdapter);
        templateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The anonymous listener can use the local adapter because it is never reassigned,
                // so it is effectively final.
                templateAdapter.selectTemplate(position);
            }
        });
    }

    private List<TemplateItem> buildTemplates() {
        List<TemplateItem> templateList = new ArrayList<>();
        TemplateItem item;
        // Ten items share one image URL and are titled with their index; for example, the fifth
        // one ends in 4.
        for (int i = 0; i < 10; i++) {
            item = new TemplateItem();
            item.title = "示例商城" + i;
            item.imageUrl = "http://img.example/ServiceFiles/636371808384865851.jpg";
            templateList.add(item);
        }

        return templateList;
    }

    private int getDefaultSelected() {
        return 4;
    }

    class TemplateAdapter extends BaseAdapter<TemplateItem> {
        /**
         * Index of the item whose selected flag is true; selectTemplate keeps it in step with the
         * flags.
         */
        private int selectedIndex;
        private Context context;
        public TemplateAdapter(Context context, @Nullable List<TemplateItem> data, int defaultSelected) {
            super(R.layout.layout_template_item, data);
            this.selectedIndex = defaultSelected;
            // The default item is marked before any binding, so the first display already shows it
            // as selected.
            getItem(defaultSelected).selected = true;
            this.context = context;
        }

        public void selectTemplate(int position) {
            // The old flag is cleared before the new one is set, so tapping the selected item
            // again keeps it selected. For example, moving from 4 to 4 clears item 4 and then sets
            // it again. Both rows are notified so each one rebinds with its new flag.
            TemplateItem selectedItem = getItem(this.selectedIndex);
            selectedItem.selected = false;

            TemplateItem currentSelectedItem = getItem(position);
            currentSelectedItem.selected = true;

            notifyItemChanged(selectedIndex);
            notifyItemChanged(position);
            this.selectedIndex = position;
        }

        @Override
        public void bindData(ViewHolder viewHolder, TemplateItem item) {
            // The in-use marker and the title are passed the selected flag in opposite senses, so
            // a row shows one or the other.
            viewHolder
                    .setImageUrl(context, R.id.img, item.imageUrl)
                    .setString(R.id.title,
                            item.title)
                    .setGone(R.id.template_using, item.selected)
                    .setGone(R.id.title, !item.selected);
        }


    }


    /**
     * Plain holder for one template; its selected flag is managed by the adapter.
     */
    class TemplateItem {
        String title;
        String imageUrl;
        boolean selected;
    }
}
