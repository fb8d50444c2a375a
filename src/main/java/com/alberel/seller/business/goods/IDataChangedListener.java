/*
 * A single callback that signals to a listener that its data has changed.
 */
package com.alberel.seller.business.goods;

public interface IDataChangedListener {
    public void notifyDataChanged();
}
