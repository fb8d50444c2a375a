package com.brivitro.base.adapter;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The project's load-more row (loading, load failed, no more data), as LoadMoreView builds it.
 */
public class CustomLoadMoreView extends LoadMoreView {
}
