/*
 * Filters a list of searchable items by a typed term, either locally against a saved copy or by
 * passing the text to a network listener. update() stores the full list in both mList and
 * mCopyList. find() rebuilds mList from mCopyList using each item's isContains and returns mList
 * itself, so callers get the same list object every time. msg holds the current term; the text
 * watchers keep it in step so that later update() calls apply it again.
 */
package com.brivitro.base.common;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索相关.
 *
 */
public class Searcher<T extends Searcher.ISearchItem> {


    /**
     * Current search term; null or blank means no filtering.
     */
    String msg;
    /**
     * Filtered result; find() clears and refills this same instance and returns it.
     */
    List<T> mList = new ArrayList<T>();
    /**
     * All items as last passed to update(); find() always reads from here.
     */
    List<T> mCopyList = new ArrayList<T>();

    private EditText mEditText;
    public String getMsg() {
        return msg;
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean hasMsg() {
        return msg != null && msg.trim().length() != 0;
    }

    public List<T> update(List<T> list) {
        mList.clear();
        mCopyList.clear();
        mList.addAll(list);
        mCopyList.addAll(list);
        // With a term set, this returns the filtered mList. Otherwise it returns the caller's own
        // list argument, not mList.
        if (msg != null && msg.trim().length() != 0)
            return find(msg);
        else
            return list;
    }

    /**
     * Each item decides for itself whether it matches; find() passes the key unchanged.
     */
    public static interface ISearchItem {
        public boolean isContains(String key);
    }

    public void setEditTextListenerForLocal(EditText editText, final ISearchLocalListener searchLocalListener) {
        mEditText = editText;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Until update() has filled the copy, typing does nothing and msg keeps its old
                // value.
                if (mCopyList == null || mCopyList.size() == 0) {
                    return;
                }

                // Empty text shows the full copy without filtering and clears msg, so a later
                // update() does not filter by the old term.
                if (TextUtils.isEmpty(s)) {
                    Searcher.this.msg = null;
                    searchLocalListener.searchData(mCopyList, s);
                } else {
                    // find() below then overwrites msg with the untrimmed text and matches on that
                    // text.
                    Searcher.this.msg = s.toString().trim();
                    Log.i("andy", "s.toString().length():" + s.toString().length());
                    if (searchLocalListener != null) {
                        List<T> result = find(s.toString());
                        searchLocalListener.searchData(result, s);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setEditTextForNetWork(EditText editText, final ISearchNetWorkListener searchNetWorkListener) {
        mEditText = editText;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the local watcher, this also runs for empty text, so both msg and the
                // listener receive an empty query.
                Searcher.this.msg = s.toString().trim();
                Log.i("andy", "s.toString().length():" + s.toString().length());
                if (searchNetWorkListener != null) {
                    searchNetWorkListener.searchData(s);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public List<T> find(String key) {
        List<T> result ;
        msg = key;
        result = mList;
        // result is mList itself, so clearing it discards the previous filter output while
        // mCopyList stays intact.
        result.clear();
        // A blank key such as "  " restores every item from the copy.
        if (key != null && key.trim().length() != 0) {

            for (T p : mCopyList) {
                if (p.isContains(key)) {
                    result.add(p);
                }
            }
        } else {
            result.addAll(mCopyList);
        }
        return result;

    }


    public static interface ISearchLocalListener<T extends ISearchItem> {
        public void searchData(List<T> data, CharSequence s);
    }

    public static interface ISearchNetWorkListener<T extends ISearchItem> {
        public void searchData(CharSequence s);
    }

}
