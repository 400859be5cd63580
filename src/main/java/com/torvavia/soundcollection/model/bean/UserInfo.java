/*
 * Pairs a PatientInfo with a raw token. getTokenStr adds the "Bearer " scheme prefix used in HTTP
 * Authorization headers.
 */
package com.torvavia.soundcollection.model.bean;

public class UserInfo {

    private PatientInfo patientInfo;
    private String token;
    private static final String token_head = "Bearer ";

    public PatientInfo getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(PatientInfo patientInfo) {
        this.patientInfo = patientInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Concatenation never fails here; a null token gives "Bearer null".
     */
    public String getTokenStr(){
        return token_head + token;
    }
}
