package com.sytebex.ycsf.interfaces;

/**
 * Answer of a confirm dialog (MyApplication.showDialogs): OK runs the Ensure action, cancel does
 * nothing.
 */
public class OnCallback {

    private final Ensure ensure;

    public OnCallback(Ensure ensure) {
        this.ensure = ensure;
    }

    public void onOk() {
        if (ensure != null) {
            ensure.setOnOkClick();
        }
    }
}
