/*
 * Shows the about screen. It sets the title, makes the phone row dial the service number through
 * PhoneUtils, and fills the version row with the app name and the version name.
 */
package com.alberel.seller.business.mine;

import android.os.Bundle;
import android.view.View;

import com.alberel.seller.R;
import com.alberel.seller.framework.ZBActivity;
import com.brivitro.base.util.AppUtils;
import com.brivitro.base.util.PhoneUtils;

public class AboutUsActivity extends ZBActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitleText("关于");

        findView(R.id.phone_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.call("4000000000");
            }
        });

        // For example, an app name X and a version name 1.2 give the text "X 1.2".
        setViewText(R.id.version, getString(R.string.app_name) + " " + AppUtils.getVersionName(this));
    }
}
