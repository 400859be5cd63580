/*
 * Persists app settings and cached server data in a key-value store, each value under one of the
 * key constants below. Booleans are stored as they are. Objects and lists go through JsonUtil:
 * they become JSON strings on write and are parsed back on read. The list readers pass Gson
 * TypeTokens so that element types survive generic erasure. Every method is static and shares one
 * handle, and each setter overwrites the earlier value for its key with no merging.
 */
package com.torvavia.soundcollection.helper;

import com.google.gson.reflect.TypeToken;
import com.dallalix.util.PreferencesHandler;
import com.torvavia.soundcollection.MainApplication;
import com.torvavia.soundcollection.model.bean.AccountLoginReq;
import com.torvavia.soundcollection.model.bean.AddressData;
import com.torvavia.soundcollection.model.bean.Dict;
import com.torvavia.soundcollection.model.bean.ExtendField;
import com.torvavia.soundcollection.model.bean.TabInfo;
import com.torvavia.soundcollection.model.bean.UserInfo;
import com.torvavia.soundcollection.utils.JsonUtil;

import java.util.List;

public class SPHelper {

    public static final String SP_IS_ALLOW_DATA_PLAY = "sp_is_allow_data_play";
    public static final String SP_IS_AGREE = "sp_is_agree";
    public static final String SP_EXTEND_FIELDS = "sp_extend_fields";
    public static final String SP_ACCOUNT_PASSWORD ="sp_account_password";
    public static final String SP_USER_INFO = "sp_user_info";
    public static final String SP_MAIN_TAB_INFO = "sp_main_tab_info";
    public static final String SP_ADDRESS_INFO = "sp_address_info";

    public static final String SP_DICT_DATA_SEX = "sp_dict_data_sex";
    public static final String SP_DICT_DATA_CARD_TYPE = "sp_dict_data_card_type";
    public static final String SP_DICT_DATA_NATION = "sp_dict_data_nation";
    public static final String SP_DICT_DATA_NATIONALITY = "sp_dict_data_nationality";
    public static final String SP_DICT_DATA_EDUCATION = "sp_dict_data_education";

    /**
     * Fetched once, when the class is first initialized, so the application instance must already
     * exist before any SPHelper member is touched; every read and write goes through this one
     * handle.
     */
    private static final PreferencesHandler spHandle = MainApplication.getInstance().getSpHandle();

    /**
     * 获取配置信息
     */
    private static String getJSonString(String key) {
        return spHandle.getString(key);
    }
    /**
     * Used by the list readers with "[]" as the default, so a key that was never saved parses as
     * an empty JSON array.
     */
    private static String getJSonString(String key, String defaultValue) {
        return spHandle.getString(key, defaultValue);
    }
    /**
     * 设置是否同意协议
     */
    public static void setAgree(boolean isAgree) {
        spHandle.putBoolean(SP_IS_AGREE, isAgree);
    }

    /**
     * 是否同意协议
     */
    public static boolean getAgree() {
        // Defaults to false, so until setAgree is called the user counts as not having agreed.
        return spHandle.getBoolean(SP_IS_AGREE, false);
    }

    /**
     * 保存扩展列
     */
    public static void setExtendFields(List<ExtendField> fields) {
        // The whole list is written as one JSON string, so each call replaces the previously saved
        // list entirely.
        spHandle.putString(SP_EXTEND_FIELDS, JsonUtil.toJson(fields));
    }
    /**
     * 获取扩展列
     */
    public static List<ExtendField> getExtendFields() {
        // The anonymous TypeToken subclass keeps List<ExtendField> at runtime, so Gson builds
        // ExtendField items rather than generic maps.
        return JsonUtil.fromJson(getJSonString(SP_EXTEND_FIELDS, "[]"), new TypeToken<List<ExtendField>>() {
        });
    }

    /**
     * 保存账号信息，密码不写入本地
     */
    public static void setAccountInfo(AccountLoginReq req){
        // A fresh request receives only the account field, so no other field set on req reaches
        // storage and req itself is left unchanged; a null req fails at req.getAccount().
        AccountLoginReq account = new AccountLoginReq();
        account.setAccount(req.getAccount());
        spHandle.putString(SP_ACCOUNT_PASSWORD, JsonUtil.toJson(account));
    }
    /**
     * 获取账号信息（不含密码）
     */
    public static AccountLoginReq getAccountInfo() {
        // Unlike the list readers, no default is passed here, so the result when nothing was saved
        // depends on the one-argument getString and JsonUtil.fromJson.
        return JsonUtil.fromJson(getJSonString(SP_ACCOUNT_PASSWORD), AccountLoginReq.class);
    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(UserInfo info) {
        spHandle.putString(SP_USER_INFO, JsonUtil.toJson(info));
    }

    /**
     * 获取用户信息
     */
    public static UserInfo getUserInfo() {
        return JsonUtil.fromJson(getJSonString(SP_USER_INFO), UserInfo.class);
    }

    /**
     * 清除用户信息
     */
    public static void clearUserInfo() {
        // Removes only the user info key; the saved account, tabs, dictionaries and flags all
        // stay, and a later getUserInfo reads a missing key.
        spHandle.remove(SP_USER_INFO);
    }

    /**
     * 保存用户主tab配置信息
     */
    public static void setTabInfo(List<TabInfo> tabInfos) {
        spHandle.putString(SP_MAIN_TAB_INFO, JsonUtil.toJson(tabInfos));
    }
    /**
     * 获取用户主tab配置信息
     */
    public static List<TabInfo> getTabInfo() {
        return JsonUtil.fromJson(getJSonString(SP_MAIN_TAB_INFO, "[]"), new TypeToken<List<TabInfo>>() {
        });
    }



    /**
     * 设置省市县信息
     */
    public static void setAddressData(List<AddressData> addressData) {
        spHandle.putString(SP_ADDRESS_INFO, JsonUtil.toJson(addressData));
    }

    public static List<AddressData> getAddressData() {
        return JsonUtil.fromJson(getJSonString(SP_ADDRESS_INFO, "[]"), new TypeToken<List<AddressData>>() {
        });
    }

    /***
     * 性别
     */
    public static void setSexDictData(List<Dict> dicts){
        // The five dictionary lists each use their own key but follow the same pattern: a JSON
        // array on write, a TypeToken parse with a "[]" default on read.
        spHandle.putString(SP_DICT_DATA_SEX, JsonUtil.toJson(dicts));
    }
    public static List<Dict> getSexDictData() {
        return JsonUtil.fromJson(getJSonString(SP_DICT_DATA_SEX, "[]"), new TypeToken<List<Dict>>() {
        });
    }

    /**
     * 证件类型
     */
    public static void setCardTypeDictData(List<Dict> dicts) {
        spHandle.putString(SP_DICT_DATA_CARD_TYPE, JsonUtil.toJson(dicts));
    }
    public static List<Dict> getCardTypeDictData() {
        return JsonUtil.fromJson(getJSonString(SP_DICT_DATA_CARD_TYPE, "[]"), new TypeToken<List<Dict>>() {
        });
    }

    /**
     * 民族
     */
    public static void setNationDictData(List<Dict> dicts) {
        spHandle.putString(SP_DICT_DATA_NATION, JsonUtil.toJson(dicts));
    }
    public static List<Dict> getNationDictData() {
        return JsonUtil.fromJson(getJSonString(SP_DICT_DATA_NATION, "[]"), new TypeToken<List<Dict>>() {
        });
    }

    /**
     * 国籍
     */
    public static void setNationalityDictData(List<Dict> dicts) {
        spHandle.putString(SP_DICT_DATA_NATIONALITY, JsonUtil.toJson(dicts));
    }
    public static List<Dict> getNationalityDictData() {
        return JsonUtil.fromJson(getJSonString(SP_DICT_DATA_NATIONALITY, "[]"), new TypeToken<List<Dict>>() {
        });
    }

    /**
     * 学历
     */
    public static void setEducationDictData(List<Dict> dicts) {
        spHandle.putString(SP_DICT_DATA_EDUCATION, JsonUtil.toJson(dicts));
    }
    public static List<Dict> getEducationDictData() {
        return JsonUtil.fromJson(getJSonString(SP_DICT_DATA_EDUCATION, "[]"), new TypeToken<List<Dict>>() {
        });
    }

    /**
     * 保存是否允许数据网络播放
     */
    public static void setAllowDataPlay(boolean isAllow) {
        spHandle.putBoolean(SP_IS_ALLOW_DATA_PLAY, isAllow);
    }

    /**
     * 是否允许数据网络播放
     */
    public static boolean getIsAllowDataPlay() {
        // Defaults to false, so playback over mobile data stays disallowed until
        // setAllowDataPlay(true) is called.
        return spHandle.getBoolean(SP_IS_ALLOW_DATA_PLAY, false);
    }
}
