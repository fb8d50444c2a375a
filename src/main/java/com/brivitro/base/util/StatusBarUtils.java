package com.brivitro.base.util;

/**
 * Same as com.brivitro.base.utils.StatusBarUtils, under the other package name.
 */
public class StatusBarUtils extends com.brivitro.base.utils.StatusBarUtils {
}
