package com.brivitro.base.util;

/**
 * Same as com.brivitro.base.utils.ValidateUtils, under the other package name.
 */
public class ValidateUtils extends com.brivitro.base.utils.ValidateUtils {
}
