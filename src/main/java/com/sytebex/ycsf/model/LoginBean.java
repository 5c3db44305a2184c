/*
 * Holds the values returned at login: merchantNo, token, roleId, providerNo and four flag strings.
 * Null handling is mixed. noPricingFlag, providerNo, bonusFlag and twoZeroFlag map null to an
 * empty string in both getter and setter. merchantNo, token and ouDanShangFlag pass null through,
 * so check those before use.
 */
package com.sytebex.ycsf.model;

public class LoginBean {

    private String merchantNo;
    /**
     * roleId is an int and reads as 0 when absent.
     */
    private int roleId;
    private String token;
    private String providerNo;
    /* 是否是极加商  y：是  n：否 */
    private String bonusFlag;
    /* 是否是免费版 */
    private String noPricingFlag;
    /* 是否是欧蛋商*/
    private String ouDanShangFlag;

    /* "y"-0费率版，"n"-不是0费率版 */
    private String twoZeroFlag;


    public String getOuDanShangFlag() {
        return ouDanShangFlag;
    }

    public void setOuDanShangFlag(String ouDanShangFlag) {
        this.ouDanShangFlag = ouDanShangFlag;
    }

    public String getNoPricingFlag() {
        return noPricingFlag == null ? "" : noPricingFlag;
    }

    public void setNoPricingFlag(String noPricingFlag) {
        this.noPricingFlag = noPricingFlag == null ? "" : noPricingFlag;
    }

    public String getProviderNo() {
        return providerNo == null ? "" : providerNo;
    }

    public void setProviderNo(String providerNo) {
        this.providerNo = providerNo == null ? "" : providerNo;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Because null becomes an empty string, "y".equals(getBonusFlag()) cannot throw. An absent
     * flag and an explicit non-"y" value read the same.
     */
    public String getBonusFlag() {
        return bonusFlag != null ? bonusFlag : "";
    }

    public void setBonusFlag(String bonusFlag) {
        this.bonusFlag = bonusFlag != null ? bonusFlag : "";
    }

    public String getTwoZeroFlag() {
        return twoZeroFlag != null ? twoZeroFlag : "";
    }

    public void setTwoZeroFlag(String twoZeroFlag) {
        this.twoZeroFlag = twoZeroFlag != null ? twoZeroFlag : "";
    }
}
