package com.belleria.faceu.sdk.common.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Options for the face scanner: how many actions to ask for, which ones, and whether the action
 * frames are kept.
 */
public class LivenessParam {
    private int actionNum;
    private boolean saveActionImage;
    private final List<Integer> specifiedActions = new ArrayList<>();

    public int getActionNum() {
        return actionNum;
    }

    public void setActionNum(int actionNum) {
        this.actionNum = actionNum;
    }

    public boolean isSaveActionImage() {
        return saveActionImage;
    }

    public void setSaveActionImage(boolean saveActionImage) {
        this.saveActionImage = saveActionImage;
    }

    public List<Integer> getSpecifiedActions() {
        return specifiedActions;
    }

    public void clearSpecifiedActions() {
        specifiedActions.clear();
    }

    public void addSpecifiedAction(Integer action) {
        if (action != null && !specifiedActions.contains(action)) {
            specifiedActions.add(action);
        }
    }
}
