/*
 * Holds status strings for one merchant, identified by id and merNo, in three parallel groups. The
 * groups are basicStatus, cashBackStatus and feeStatus; the TwoZero pair; and the NoPricing pair.
 * Only the TwoZero accessors map null to an empty string. The NoPricing, plain status and merNo
 * accessors return whatever was stored, null included.
 */
package com.sytebex.ycsf.model;

//商户状态返回bean
public class MerStatus {

    private String basicStatus;
    private String cashBackStatus;
    private String feeStatus;
    private int id;
    private String merNo;
    /**
     * The TwoZero and NoPricing fields parallel cashBackStatus and feeStatus. Nothing here chooses
     * among the three groups, so the caller must pick which one to read.
     */
    private String cashBackStatusTwoZero;
    private String feeStatusTwoZero;
    private String cashBackStatusNoPricing;
    private String feeStatusNoPricing;


    public String getCashBackStatusNoPricing() {
        return cashBackStatusNoPricing;
    }

    public void setCashBackStatusNoPricing(String cashBackStatusNoPricing) {
        this.cashBackStatusNoPricing = cashBackStatusNoPricing;
    }

    public String getFeeStatusNoPricing() {
        return feeStatusNoPricing;
    }

    public void setFeeStatusNoPricing(String feeStatusNoPricing) {
        this.feeStatusNoPricing = feeStatusNoPricing;
    }

    /**
     * An unset TwoZero status reads as an empty string, while an unset NoPricing status reads as
     * null. Writing comparisons as "x".equals(value) covers both cases.
     */
    public String getCashBackStatusTwoZero() {
        return cashBackStatusTwoZero == null ? "" : cashBackStatusTwoZero;
    }

    public void setCashBackStatusTwoZero(String cashBackStatusTwoZero) {
        this.cashBackStatusTwoZero = cashBackStatusTwoZero == null ? "" : cashBackStatusTwoZero;
    }

    public String getFeeStatusTwoZero() {
        return feeStatusTwoZero == null ? "" : feeStatusTwoZero;
    }

    public void setFeeStatusTwoZero(String feeStatusTwoZero) {
        this.feeStatusTwoZero = feeStatusTwoZero == null ? "" : feeStatusTwoZero;
    }


    public String getBasicStatus() {
        return basicStatus;
    }

    public void setBasicStatus(String basicStatus) {
        this.basicStatus = basicStatus;
    }

    public String getCashBackStatus() {
        return cashBackStatus;
    }

    public void setCashBackStatus(String cashBackStatus) {
        this.cashBackStatus = cashBackStatus;
    }

    public String getFeeStatus() {
        return feeStatus;
    }

    public void setFeeStatus(String feeStatus) {
        this.feeStatus = feeStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMerNo() {
        return merNo;
    }

    public void setMerNo(String merNo) {
        this.merNo = merNo;
    }
}
