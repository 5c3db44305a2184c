package com.sytebex.ycsf.model;

/**
 * Request body that sets the activation reward of one terminal model of an agent.
 */
public class ModifyAmountParamBean {

    public String amount;
    public String merchantNo;
    public String id;
    public String termModel;

    public ModifyAmountParamBean(String amount, String merchantNo, String id, String termModel) {
        this.amount = amount;
        this.merchantNo = merchantNo;
        this.id = id;
        this.termModel = termModel;
    }
}
