/*
 * Shows the receiving-address layout and does no setup of its own in init.
 */
package com.alberel.seller.business.mine.customer;

import android.os.Bundle;

import com.alberel.seller.R;
import com.alberel.seller.framework.ZBActivity;

public class ShippingAddressActivity extends ZBActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_receiving_address;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
