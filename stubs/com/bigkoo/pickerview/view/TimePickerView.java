// Stand-in for the Android-PickerView library: a bottom panel over the screen with wheel pickers for the date parts, handing the picked Date to the listener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder options;
    private final FrameLayout overlay;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar start;
    private final Calendar end;
    private boolean keyBackCancelable = true;
    private View clickView;

    public TimePickerView(TimePickerBuilder builder) {
        options = builder;
        start = builder.startDate != null ? (Calendar) builder.startDate.clone() : dateOf(1900, 0, 1);
        end = builder.endDate != null ? (Calendar) builder.endDate.clone() : dateOf(2100, 11, 31);
        android.content.Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setClickable(true);
        overlay.setFocusableInTouchMode(true);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.outSideCancelable) {
                    dismiss();
                }
            }
        });
        overlay.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK || !isShowing()) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP && keyBackCancelable) {
                    dismiss();
                }
                return true;
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = textView(context, "取消", builder.subCalSize, pad);
        TextView title = textView(context, builder.titleText, builder.titleSize, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = textView(context, "确定", builder.subCalSize, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        panel.addView(bar);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        panel.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(pad, pad, pad, pad);
        NumberPicker.OnValueChangeListener relimit = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                applyLimits();
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                    context.getResources().getDisplayMetrics()));
            picker.setOnValueChangedListener(relimit);
            pickers[i] = picker;
            boolean shown = builder.type != null && i < builder.type.length && builder.type[i];
            if (shown) {
                wheels.addView(picker);
                String label = builder.labels != null && i < builder.labels.length ? builder.labels[i] : "";
                wheels.addView(textView(context, label, builder.contentTextSize, pad / 3));
            }
        }
        panel.addView(wheels);
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    private static Calendar dateOf(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    private static TextView textView(android.content.Context context, String text, int sizeSp, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(sizeSp);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Moves the wheels to the given time, kept within the range. */
    public void setDate(Calendar date) {
        Calendar c = clamp(date);
        for (int i = 0; i < FIELDS.length; i++) {
            pickers[i].setMinValue(0);
            pickers[i].setMaxValue(9999);
            pickers[i].setValue(valueOf(c, i));
        }
        applyLimits();
    }

    private int valueOf(Calendar c, int i) {
        return FIELDS[i] == Calendar.MONTH ? c.get(Calendar.MONTH) + 1 : c.get(FIELDS[i]);
    }

    private Calendar clamp(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (c.before(start)) {
            c = (Calendar) start.clone();
        }
        if (c.after(end)) {
            c = (Calendar) end.clone();
        }
        return c;
    }

    /** Sets each wheel's bounds from the range and the wheels before it (e.g. days in that month). */
    private void applyLimits() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        for (int i = 0; i < FIELDS.length; i++) {
            int min;
            int max;
            switch (FIELDS[i]) {
                case Calendar.YEAR:
                    min = start.get(Calendar.YEAR);
                    max = end.get(Calendar.YEAR);
                    break;
                case Calendar.MONTH:
                    min = 1;
                    max = 12;
                    break;
                case Calendar.DAY_OF_MONTH:
                    min = 1;
                    max = picked.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case Calendar.HOUR_OF_DAY:
                    min = 0;
                    max = 23;
                    break;
                default:
                    min = 0;
                    max = 59;
                    break;
            }
            // Where every earlier wheel sits on the range's first (last) value, this one starts
            // (ends) there too.
            if (samePrefix(picked, start, i)) {
                min = Math.max(min, valueOf(start, i));
            }
            if (samePrefix(picked, end, i)) {
                max = Math.min(max, valueOf(end, i));
            }
            NumberPicker picker = pickers[i];
            int value = Math.max(min, Math.min(max, picker.getValue()));
            picker.setMinValue(min);
            picker.setMaxValue(max);
            picker.setValue(value);
            picker.setWrapSelectorWheel(options.cyclic);
            picked.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? value - 1 : value);
        }
    }

    private boolean samePrefix(Calendar picked, Calendar bound, int count) {
        for (int i = 0; i < count; i++) {
            if (picked.get(FIELDS[i]) != bound.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    /** The time the wheels show; hidden parts keep their value from setDate. */
    private Date selectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        for (int i = 0; i < FIELDS.length; i++) {
            int value = pickers[i].getValue();
            c.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? value - 1 : value);
        }
        return c.getTime();
    }

    /** Hands the wheels' time to the listener, as the confirm button does. */
    public void returnData() {
        if (options.listener != null) {
            options.listener.onTimeSelect(selectedDate(), clickView);
        }
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup host = options.decorView;
        if (host == null && options.context instanceof Activity) {
            host = (ViewGroup) ((Activity) options.context).getWindow().getDecorView()
                    .findViewById(android.R.id.content);
        }
        if (host == null) {
            return;
        }
        host.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.requestFocus();
    }

    /** v is handed back to the listener, so one picker can serve several fields. */
    public void show(View v, boolean withAnim) {
        clickView = v;
        show();
        if (withAnim) {
            overlay.setAlpha(0f);
            overlay.animate().alpha(1f).setDuration(200).start();
        }
    }

    public boolean isShowing() {
        return overlay.getParent() != null;
    }

    public void dismiss() {
        if (overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }
}
