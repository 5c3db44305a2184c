package com.belleria.faceu.sdk.common.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Options of one SDK session, passed between the SDK screens as the "specify_parms" extra.
 */
public class SpecifyParms implements Serializable {
    private String zqOrderId;
    private String appKey;
    private String secretKey;
    // auth: OCR plus liveness with face compare; ocr_first: the card is read before the face
    private boolean auth;
    private boolean ocr_first = true;
    private boolean ocr_head_display = true;
    private boolean displayText;
    private int idCardOperation;
    private boolean modifyIdNo;
    private boolean needUserGuide = true;
    private int actionNum = 2;
    private HashSet<Integer> actions = new HashSet<>();
    private boolean mySaveActionImage;
    private boolean openSpeaker = true;
    private boolean compare;
    private int compareImageType;

    public String getZqOrderId() {
        return zqOrderId;
    }

    public void setZqOrderId(String zqOrderId) {
        this.zqOrderId = zqOrderId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public boolean isOcr_first() {
        return ocr_first;
    }

    public void setOcr_first(boolean ocr_first) {
        this.ocr_first = ocr_first;
    }

    public boolean isOcr_head_display() {
        return ocr_head_display;
    }

    public void setOcr_head_display(boolean ocr_head_display) {
        this.ocr_head_display = ocr_head_display;
    }

    public boolean isDisplayText() {
        return displayText;
    }

    public void setDisplayText(boolean displayText) {
        this.displayText = displayText;
    }

    public int getIdCardOperation() {
        return idCardOperation;
    }

    public void setIdCardOperation(int idCardOperation) {
        this.idCardOperation = idCardOperation;
    }

    public boolean isModifyIdNo() {
        return modifyIdNo;
    }

    public void setModifyIdNo(boolean modifyIdNo) {
        this.modifyIdNo = modifyIdNo;
    }

    public boolean isNeedUserGuide() {
        return needUserGuide;
    }

    public void setNeedUserGuide(boolean needUserGuide) {
        this.needUserGuide = needUserGuide;
    }

    public int getActionNum() {
        return actionNum;
    }

    public void setActionNum(int actionNum) {
        this.actionNum = actionNum;
    }

    public Set<Integer> getActions() {
        return actions;
    }

    public void setActions(Set<Integer> actions) {
        this.actions = actions == null ? new HashSet<Integer>() : new HashSet<>(actions);
    }

    public boolean isMySaveActionImage() {
        return mySaveActionImage;
    }

    public void setMySaveActionImage(boolean mySaveActionImage) {
        this.mySaveActionImage = mySaveActionImage;
    }

    public boolean isOpenSpeaker() {
        return openSpeaker;
    }

    public void setOpenSpeaker(boolean openSpeaker) {
        this.openSpeaker = openSpeaker;
    }

    public boolean isCompare() {
        return compare;
    }

    public void setCompare(boolean compare) {
        this.compare = compare;
    }

    public int getCompareImageType() {
        return compareImageType;
    }

    public void setCompareImageType(int compareImageType) {
        this.compareImageType = compareImageType;
    }
}
