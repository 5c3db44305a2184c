package com.sytebex.ycsf.model;

import android.text.TextUtils;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/** A sub-agent offered by the agent picker, indexed by its name. */
public class AgencyData extends BaseIndexPinyinBean {

    private String name;
    private String merchantNo;
    private String mobileNo;
    private String avatar;

    public String getName() {
        return name;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getAvatar() {
        return avatar;
    }

    /** A null or empty name falls under "#", as in FirmData. */
    @Override
    public String getTarget() {
        return TextUtils.isEmpty(name) ? "#" : name;
    }
}
