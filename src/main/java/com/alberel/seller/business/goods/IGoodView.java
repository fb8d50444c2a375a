/*
 * Base view callbacks, plus success results for product promotion and pull-off-shelves requests.
 */
package com.alberel.seller.business.goods;

import com.brivitro.base.ui.IBaseView;

public interface IGoodView extends IBaseView {
    void onPromoteSuccess();
    void onPullShelvesSuccess(String data);
}
