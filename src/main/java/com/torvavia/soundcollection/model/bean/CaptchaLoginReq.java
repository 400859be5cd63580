/*
 * Carries the data for a login by SMS code: the phone number, the code the user entered, and two
 * plain strings for the SMS source and template. No value is checked here.
 */
package com.torvavia.soundcollection.model.bean;

public class CaptchaLoginReq {

    private String code;
    private String phoneNumbers;
    private String smsSendSourceEnum;
    private String templateCode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(String phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public String getSmsSendSourceEnum() {
        return smsSendSourceEnum;
    }

    public void setSmsSendSourceEnum(String smsSendSourceEnum) {
        this.smsSendSourceEnum = smsSendSourceEnum;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }
}
