package com.brivitro.base.util;

import com.brivitro.base.utils.Util;

/**
 * Resource helpers of Util under another name.
 */
public class ResourceUtil extends Util {
}
