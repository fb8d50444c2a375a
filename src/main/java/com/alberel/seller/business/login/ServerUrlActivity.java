/*
 * Shows the server environment picker as a full-width sheet at the bottom of the screen and
 * highlights the environment now in use. Tapping development, QA or production stores that
 * environment and closes the picker. Cancel, or a touch outside the sheet, closes it without any
 * change.
 */
package com.alberel.seller.business.login;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.OnClick;

import com.alberel.seller.R;
import com.alberel.seller.config.ServerConfig;
import com.alberel.seller.net.ServerUrl;
import com.brivitro.base.ui.BaseActivity;
import com.brivitro.base.util.ResUtils;

public class ServerUrlActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_server_url;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setFinishOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        // Full width with height wrapping the content, anchored to the bottom by the gravity set
        // above.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        updateSelectedUrl();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
    }

    // 高亮当前选中的服务器环境：1 开发，2 测试，其它为正式
    private void updateSelectedUrl(){
        TextView urlView = null;
        // Only dev and QA have their own entries; any other value highlights production.
        int env = ServerConfig.getInstance().getEnv();
        switch (env) {
            case ServerUrl.TYPE_DEV:
                urlView = (TextView) findViewById(R.id.dev_url);
                break;
            case ServerUrl.TYPE_QA:
                urlView = (TextView) findViewById(R.id.qa_url);
                break;
            default:
                urlView = (TextView) findViewById(R.id.pro_url);
                break;
        }
        // Only the current entry is recolored blue; the other entries keep the color from the
        // layout.
        urlView.setTextColor(ResUtils.getColor(R.color.blue_text));
    }

    @OnClick({R.id.dev_url, R.id.qa_url, R.id.pro_url, R.id.cancel})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.pro_url:
                ServerConfig.setEnv(ServerUrl.TYPE_PRO);
                break;
            case R.id.qa_url:
                ServerConfig.setEnv(ServerUrl.TYPE_QA);
                break;
            case R.id.dev_url:
                ServerConfig.setEnv(ServerUrl.TYPE_DEV);
                break;
            default:
                break;
        }
        // Every click closes the picker, including cancel, which changes nothing; the login screen
        // reads the new base URL when it resumes.
        finish();
    }
}
