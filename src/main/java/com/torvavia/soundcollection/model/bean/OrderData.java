/*
 * Holds one order record as plain get/set pairs, plus display helpers that turn stored codes into
 * readable text. getUseTime joins the date and the start and end times into one label. The five
 * dictionary-based ...ByCode methods each scan a list from SPHelper and return the value of the
 * first entry whose code ends with the stored field, so the result depends on that list's order.
 * getPatientNativePlaceByCode walks the address tree from SPHelper up to three levels deep and
 * joins the names along the matching path. Only the setters change state; every helper just reads
 * fields.
 */
package com.torvavia.soundcollection.model.bean;

import android.text.TextUtils;

import com.torvavia.soundcollection.helper.SPHelper;

public class OrderData {

    /**
     * Only corpusDate decides whether getUseTime shows a time range; the start and end times are
     * read only when corpusDate is non-empty.
     */
    private String corpusDate;
    private String corpusStartTime;
    private String corpusEndTime;
    /**
     * Public and also reachable through getIsEnable and setIsEnable, so a direct write here is not
     * routed through the setter.
     */
    public int isEnable;
    private String createTime;
    private String createUser;
    private String updateTime;
    private String updateUser;
    private String dataSourceType;
    private String hospitalId;
    private String hospitalName;
    private String hospitalAddress;
    private String patientBirth;
    /**
     * Like patientIdType, patientNation, patientNationality and patientSex, this holds a code
     * rather than a label; the matching ...ByCode method resolves it against an SPHelper
     * dictionary, while the plain getter returns the raw code.
     */
    private String patientEducation;
    private String patientId;
    private String patientIdType;
    private String patientIdnumber;
    private int patientIsRead;
    private String patientLiveNow;
    private String patientLiveNowTwo;
    private String patientName;
    private String patientNation;
    private String patientNationality;
    /**
     * Holds an address id that getPatientNativePlaceByCode looks up in the SPHelper address tree.
     */
    private String patientNativePlace;
    private String patientOccupation;
    private String patientPermanentAddress;
    private String patientPermanentAddressTwo;
    private String patientPhone;
    private String patientSex;
    private String remark;
    private String subscribeId;

    /**
     * An empty corpusDate yields a fixed placeholder text; otherwise the label has the form "date
     * (start-end)", e.g. date D, start S and end E give "D (S-E)". Java string concatenation
     * prints a null start or end time as "null" inside the brackets.
     */
    public String getUseTime(){
        // TextUtils.isEmpty treats both null and "" as empty, so either one leads to the
        // placeholder branch.
        if(TextUtils.isEmpty(corpusDate)){
            return "待定";
        }else {
            return corpusDate + " ("+corpusStartTime+"-"+corpusEndTime+")";
        }
    }

    public String getCorpusDate() {
        return corpusDate;
    }

    public void setCorpusDate(String corpusDate) {
        this.corpusDate = corpusDate;
    }

    public String getCorpusStartTime() {
        return corpusStartTime;
    }

    public void setCorpusStartTime(String corpusStartTime) {
        this.corpusStartTime = corpusStartTime;
    }

    public String getCorpusEndTime() {
        return corpusEndTime;
    }

    public void setCorpusEndTime(String corpusEndTime) {
        this.corpusEndTime = corpusEndTime;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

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

    public String getDataSourceType() {
        return dataSourceType;
    }

    public void setDataSourceType(String dataSourceType) {
        this.dataSourceType = dataSourceType;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getPatientBirth() {
        return patientBirth;
    }

    public void setPatientBirth(String patientBirth) {
        this.patientBirth = patientBirth;
    }

    public String getPatientEducation() {
        return patientEducation;
    }

    /**
     * The empty check skips the lookup for a null or "" code, since endsWith("") is true for every
     * code and would match the first entry. Matching is by suffix, not equality: with the stored
     * value "2" and codes "12" then "2", the value for "12" is returned, because the first match
     * in list order wins.
     */
    public String getPatientEducationByCode(){
        if(!TextUtils.isEmpty(patientEducation)){
            for(Dict dict : SPHelper.getEducationDictData()){
                if(dict.getCode().endsWith(patientEducation)){
                    return dict.getValue();
                }
            }
        }
        // Reached when the code is empty or no dictionary code ends with it, so callers get "" and
        // never null.
        return "";
    }

    public void setPatientEducation(String patientEducation) {
        this.patientEducation = patientEducation;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /**
     * Same suffix lookup as getPatientEducationByCode, run against the card type dictionary; an
     * empty code or no match gives "".
     */
    public String getPatientIdTypeByCode() {
        if(!TextUtils.isEmpty(patientIdType)){
            for(Dict dict : SPHelper.getCardTypeDictData()){
                if(dict.getCode().endsWith(patientIdType)){
                    return dict.getValue();
                }
            }
        }
        return "";
    }

    public String getPatientIdType() {
        return patientIdType;
    }

    public void setPatientIdType(String patientIdType) {
        this.patientIdType = patientIdType;
    }

    public String getPatientIdnumber() {
        return patientIdnumber;
    }

    public void setPatientIdnumber(String patientIdnumber) {
        this.patientIdnumber = patientIdnumber;
    }

    public int getPatientIsRead() {
        return patientIsRead;
    }

    public void setPatientIsRead(int patientIsRead) {
        this.patientIsRead = patientIsRead;
    }

    public String getPatientLiveNow() {
        return patientLiveNow;
    }

    public void setPatientLiveNow(String patientLiveNow) {
        this.patientLiveNow = patientLiveNow;
    }

    public String getPatientLiveNowTwo() {
        return patientLiveNowTwo;
    }

    public void setPatientLiveNowTwo(String patientLiveNowTwo) {
        this.patientLiveNowTwo = patientLiveNowTwo;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /**
     * Same suffix lookup against the nation dictionary, with the first matching entry in list
     * order winning.
     */
    public String getPatientNationByCode() {
        if(!TextUtils.isEmpty(patientNation)){
            for(Dict dict : SPHelper.getNationDictData()){
                if(dict.getCode().endsWith(patientNation)){
                    return dict.getValue();
                }
            }
        }
        return "";
    }

    public String getPatientNation() {
        return patientNation;
    }

    public void setPatientNation(String patientNation) {
        this.patientNation = patientNation;
    }

    /**
     * Same suffix lookup against the nationality dictionary; an empty code or no match gives "".
     */
    public String getPatientNationalityByCode() {
        if(!TextUtils.isEmpty(patientNationality)){
            for(Dict dict : SPHelper.getNationalityDictData()){
                if(dict.getCode().endsWith(patientNationality)){
                    return dict.getValue();
                }
            }
        }
        return "";
    }

    public String getPatientNationality() {
        return patientNationality;
    }

    public void setPatientNationality(String patientNationality) {
        this.patientNationality = patientNationality;
    }

    /**
     * Searches depth-first. Each top-level entry is checked first, then its children, then its
     * grandchildren, before the search moves to the next top-level entry. A match on the second
     * level returns the parent name followed by the entry's own name with no separator. For
     * example, a top entry "A" with a child "B" of id "7", and a stored value of "7", gives "AB".
     * Entries below the third level are never examined.
     */
    public String getPatientNativePlaceByCode() {
        // Unlike the dictionary lookups, this has no empty check. A null patientNativePlace makes
        // every equals call false, so the method falls through to "".
        for(AddressData addressData : SPHelper.getAddressData()){
            if(addressData.getId().equals(patientNativePlace)){
                return addressData.getName();
            }else if(addressData.getChild() != null){
                for(AddressData addressData1 : addressData.getChild()){
                    if(addressData1.getId().equals(patientNativePlace)){
                        return addressData.getName() + addressData1.getName();
                    }else if(addressData1.getChild() != null){
                        for(AddressData addressData2 : addressData1.getChild()){
                            if(addressData2.getId().equals(patientNativePlace)){
                                return addressData.getName()+addressData1.getName()+addressData2.getName();
                            }
                        }
                    }
                }
            }
        }
        // Returned when no id within the three searched levels equals the stored value.
        return "";
    }

    public String getPatientNativePlace() {
        return patientNativePlace;
    }

    public void setPatientNativePlace(String patientNativePlace) {
        this.patientNativePlace = patientNativePlace;
    }

    public String getPatientOccupation() {
        return patientOccupation;
    }

    public void setPatientOccupation(String patientOccupation) {
        this.patientOccupation = patientOccupation;
    }

    public String getPatientPermanentAddress() {
        return patientPermanentAddress;
    }

    public void setPatientPermanentAddress(String patientPermanentAddress) {
        this.patientPermanentAddress = patientPermanentAddress;
    }

    public String getPatientPermanentAddressTwo() {
        return patientPermanentAddressTwo;
    }

    public void setPatientPermanentAddressTwo(String patientPermanentAddressTwo) {
        this.patientPermanentAddressTwo = patientPermanentAddressTwo;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public String getPatientSexByCode() {
        if(!TextUtils.isEmpty(patientSex)){
            for(Dict dict : SPHelper.getSexDictData()){
                if(dict.getCode().endsWith(patientSex)){
                    return dict.getValue();
                }
            }
        }
        return "";
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubscribeId() {
        return subscribeId;
    }

    public void setSubscribeId(String subscribeId) {
        this.subscribeId = subscribeId;
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }
}
