package com.brivitro.base.util;

/**
 * Same as com.brivitro.base.utils.DensityUtils, under the other package name.
 */
public class DensityUtils extends com.brivitro.base.utils.DensityUtils {
}
