package com.torvavia.soundcollection.model.bean;

/**
 * 字典项（性别、证件类型、民族、国籍、学历）。订单里存 code，界面显示 value。
 */
public class Dict {

    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The option picker shows an item by its toString.
     */
    @Override
    public String toString() {
        return value;
    }
}
