/*
 * Holds basic patient account fields as plain get/set pairs with no validation or derived values.
 * UserInfo keeps one of these next to the session token.
 */
package com.torvavia.soundcollection.model.bean;

public class PatientInfo{
    private String patientName;
    /**
     * Shares its name with OrderData's patientId, but nothing in these classes links or checks the
     * two.
     */
    private String patientId;
    private String account;
    private String patientPhone;
    /**
     * Kept as an int, not a boolean, so any stored integer comes back unchanged. The class defines
     * no meaning for particular values.
     */
    private int isEnable;
    private String patientAvatar;
    private String patientHomePage;

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public String getPatientAvatar() {
        return patientAvatar;
    }

    public void setPatientAvatar(String patientAvatar) {
        this.patientAvatar = patientAvatar;
    }

    public String getPatientHomePage() {
        return patientHomePage;
    }

    public void setPatientHomePage(String patientHomePage) {
        this.patientHomePage = patientHomePage;
    }
}
