package com.brivitro.base.util;

/**
 * Same as com.brivitro.base.utils.PhoneUtils, under the other package name.
 */
public class PhoneUtils extends com.brivitro.base.utils.PhoneUtils {
}
