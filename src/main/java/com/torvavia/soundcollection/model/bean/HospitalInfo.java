/*
 * Holds a hospital's id, name and address as plain fields. The getters return exactly what the
 * setters stored, and nothing is checked or derived.
 */
package com.torvavia.soundcollection.model.bean;

/**
 * 可预约的采集医院
 */
public class HospitalInfo {

    private String hospitalId;
    private String hospitalName;
    private String hospitalAddress;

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

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }
}
