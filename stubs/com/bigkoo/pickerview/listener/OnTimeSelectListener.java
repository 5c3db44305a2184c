// Stand-in for the Android-PickerView library: told the picked time when the picker is confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the view given to show(View, boolean), or null. */
    void onTimeSelect(Date date, View v);
}
