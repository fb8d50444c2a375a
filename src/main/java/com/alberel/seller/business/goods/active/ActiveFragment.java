/*
 * Fragment whose only behavior is supplying the fragment_active layout id to its ZBFragment base.
 */
package com.alberel.seller.business.goods.active;

import com.alberel.seller.R;
import com.alberel.seller.framework.ZBFragment;

public class ActiveFragment extends ZBFragment {

    @Override
    public int getContentViewId() {
        return R.layout.fragment_active;
    }
}
