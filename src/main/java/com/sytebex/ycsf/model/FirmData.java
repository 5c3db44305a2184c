/*
 * An item for an indexed list: it extends the index library's pinyin bean, is Serializable, and
 * holds id, termModel and manufactureName.
 */
package com.sytebex.ycsf.model;

import android.text.TextUtils;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.io.Serializable;

//定义数据源
public class FirmData extends BaseIndexPinyinBean implements Serializable {

    private int id;
    private int termModel;
    private String manufactureName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTermModel() {
        return termModel;
    }

    public void setTermModel(int termModel) {
        this.termModel = termModel;
    }

    public String getManufactureName() {
        return manufactureName;
    }

    public void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    /**
     * Returns manufactureName when it is non-empty, otherwise "#". TextUtils.isEmpty treats both
     * null and "" as empty, so either case yields "#".
     */
    @Override
    public String getTarget() {
        if (!TextUtils.isEmpty(manufactureName))
            return manufactureName;
        else
            return "#";//定位到#
    }


}
