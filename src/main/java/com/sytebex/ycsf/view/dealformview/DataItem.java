package com.sytebex.ycsf.view.dealformview;

/**
 * The item data a LoadItem hands out. Nothing in the app reads its contents yet.
 */
public class DataItem {
}
