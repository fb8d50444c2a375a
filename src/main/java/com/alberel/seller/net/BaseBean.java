/*
 * Empty Serializable base type whose fixed serialVersionUID keeps its serial identity stable.
 */
package com.alberel.seller.net;

import java.io.Serializable;

public class BaseBean implements Serializable
{

    private static final long serialVersionUID = 5729591914474947788L;
}
