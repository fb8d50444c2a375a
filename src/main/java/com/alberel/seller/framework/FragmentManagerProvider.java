package com.alberel.seller.framework;

import android.support.v4.app.FragmentManager;

/**
 * 为创建的类提供FragmentManager
 */
public interface FragmentManagerProvider {
    /**
     * 返回创建的FragmentManager
     *
     * @return 返回创建的FragmentManager
     */
    FragmentManager providerFragmentManager();
}
