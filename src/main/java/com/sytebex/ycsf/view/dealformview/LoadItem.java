/*
 * Declares a single accessor returning an item's DataItem.
 */
package com.sytebex.ycsf.view.dealformview;

public interface LoadItem {
    DataItem getItemData();
}
