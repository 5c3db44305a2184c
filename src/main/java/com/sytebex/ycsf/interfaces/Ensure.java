package com.sytebex.ycsf.interfaces;

/**
 * Action run when the user confirms a dialog.
 */
public interface Ensure {
    void setOnOkClick();
}
