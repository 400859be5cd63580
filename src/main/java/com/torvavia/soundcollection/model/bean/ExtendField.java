/*
 * Describes one extra, configurable column: its code, name, table, length and enabled flag, plus
 * an audit trail of creation and update time and user, and a value the caller can fill in.
 * SPHelper caches a list of these as a JSON array under its own key.
 */
package com.torvavia.soundcollection.model.bean;

public class ExtendField {

    private String createTime;
    private String createUser;
    private String updateTime;
    private String updateUser;
    private String extendColumnCode;
    /**
     * An int, so it reads 0 whenever it was never set or was missing from parsed data.
     */
    private int extendColumnLength;
    private String extendColumnName;
    private String extendId;
    private String extendTableName;
    /**
     * Held as an int rather than a boolean; it defaults to 0 and nothing here limits its range.
     */
    private int isEnable;
    /**
     * The only field that is not column metadata: it holds the value entered for this column.
     */
    private String extendColumnValue;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getExtendColumnCode() {
        return extendColumnCode;
    }

    public void setExtendColumnCode(String extendColumnCode) {
        this.extendColumnCode = extendColumnCode;
    }

    public int getExtendColumnLength() {
        return extendColumnLength;
    }

    public void setExtendColumnLength(int extendColumnLength) {
        this.extendColumnLength = extendColumnLength;
    }

    public String getExtendColumnName() {
        return extendColumnName;
    }

    public void setExtendColumnName(String extendColumnName) {
        this.extendColumnName = extendColumnName;
    }

    public String getExtendId() {
        return extendId;
    }

    public void setExtendId(String extendId) {
        this.extendId = extendId;
    }

    public String getExtendTableName() {
        return extendTableName;
    }

    public void setExtendTableName(String extendTableName) {
        this.extendTableName = extendTableName;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public String getExtendColumnValue() {
        return extendColumnValue;
    }

    public void setExtendColumnValue(String extendColumnValue) {
        this.extendColumnValue = extendColumnValue;
    }
}
