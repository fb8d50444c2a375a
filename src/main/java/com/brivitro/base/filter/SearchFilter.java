package com.brivitro.base.filter;

import android.widget.EditText;

import com.brivitro.base.common.Searcher;

import java.util.List;

/**
 * Local search of Searcher under another name: fill it with update(list), bind the search box,
 * and each edit hands the matching items to the listener.
 */
public class SearchFilter<T extends Searcher.ISearchItem> extends Searcher<T> {

    public void bindSearchView(EditText searchView, final OnFilterListener<T> listener) {
        setEditTextListenerForLocal(searchView, new ISearchLocalListener<T>() {
            @Override
            public void searchData(List<T> data, CharSequence s) {
                listener.onFilter(data, s);
            }
        });
    }

    public interface OnFilterListener<T> {
        void onFilter(List<T> data, CharSequence keyword);
    }
}
