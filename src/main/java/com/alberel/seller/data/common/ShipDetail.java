/*
 * Holds a list of Ship entries, with no accessors.
 */
package com.alberel.seller.data.common;

import java.util.List;

public class ShipDetail {
    private List<Ship> list;
}
