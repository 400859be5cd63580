// Stands in for the app's backend: part of the server stand-in started by SoundServer.
package com.torvavia.soundcollection.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Sign-in, registration, SMS codes, password and profile changes, and QQ / WeChat bindings.
 */
final class AccountApi {

    private AccountApi() {
    }

    static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (!value.isJsonPrimitive()) {
            throw new ApiError(ApiError.BAD_PARAM, "参数 " + key + " 格式错误");
        }
        return value.getAsString().trim();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String oauthType(Call call) {
        String type = call.pathParam("type");
        if (!"qq".equals(type) && !"weixin".equals(type)) {
            throw new ApiError(ApiError.BAD_PARAM, "不支持的登录方式: " + type);
        }
        return type;
    }

    private static Model.User registered(Store store, String phone) {
        Model.User user = store.userByPhone(Store.requirePhone(phone));
        if (user == null) {
            throw new ApiError(ApiError.PHONE_UNKNOWN, "该手机号未注册");
        }
        return user;
    }

    private static String unregistered(Store store, String phone) {
        String p = Store.requirePhone(phone);
        if (store.userByPhone(p) != null) {
            throw new ApiError(ApiError.PHONE_TAKEN, "该手机号已注册");
        }
        return p;
    }

    static void register(SoundServer server, Store store) {
        String api = "api/mobile/";

        server.post(api + "patient/login", call -> {
            JsonObject req = call.object();
            String account = text(req, "account");
            String password = text(req, "password");
            if (blank(account) || blank(password)) {
                throw new ApiError(ApiError.BAD_PARAM, "请输入账号和密码");
            }
            Model.User user = store.userByPhone(account);
            if (user == null || !store.passwordMatches(user, password)) {
                throw new ApiError(ApiError.BAD_LOGIN, "账号或密码错误");
            }
            return store.signIn(user);
        });

        // SMS codes: each purpose has its own code, logged when sent.
        server.get(api + "sms/sendLogin", call -> {
            store.sendCode(registered(store, call.param("phone")).phone, "login");
            return null;
        });
        server.get(api + "sms/sendRegister", call -> {
            store.sendCode(unregistered(store, call.param("phone")), "register");
            return null;
        });
        server.get(api + "sms/sendForgot", call -> {
            store.sendCode(registered(store, call.param("phone")).phone, "forgot");
            return null;
        });
        server.get(api + "sms/updatePhoneMessage", call -> {
            call.user();
            store.sendCode(unregistered(store, call.param("phone")), "updatePhone");
            return null;
        });
        server.get(api + "sms/oauthBind", call -> {
            store.sendCode(Store.requirePhone(call.param("phone")), "oauthBind");
            return null;
        });

        server.post(api + "sms/sendLogin/validateMessage", call -> {
            JsonObject req = call.object();
            Model.User user = registered(store, text(req, "phoneNumbers"));
            store.useCode(user.phone, "login", text(req, "code"));
            return store.signIn(user);
        });

        server.post(api + "sms/register/validateMessage", call -> {
            JsonObject req = call.object();
            String phone = unregistered(store, text(req, "mobile"));
            Store.requireNewPassword(text(req, "newPassword"), text(req, "surePassword"));
            store.useCode(phone, "register", text(req, "code"));
            store.createUser(phone, text(req, "newPassword"));
            return null;
        });

        server.post(api + "sms/sendForgot/validateMessage", call -> {
            JsonObject req = call.object();
            Model.User user = registered(store, text(req, "mobile"));
            Store.requireNewPassword(text(req, "newPassword"), text(req, "surePassword"));
            store.useCode(user.phone, "forgot", text(req, "code"));
            store.changePassword(user, text(req, "newPassword"), null);
            return null;
        });

        server.post(api + "patientInfo/resetPwd", call -> {
            Model.User user = call.user();
            JsonObject req = call.object();
            if (!store.passwordMatches(user, text(req, "oldPassword"))) {
                throw new ApiError(ApiError.BAD_LOGIN, "原密码错误");
            }
            Store.requireNewPassword(text(req, "newPassword"), text(req, "surePassword"));
            store.changePassword(user, text(req, "newPassword"), call.token());
            return null;
        });

        server.post(api + "patientInfo/updateNickName", call -> {
            Model.User user = call.user();
            String nickname = text(call.object(), "nickName");
            if (blank(nickname)) {
                throw new ApiError(ApiError.BAD_PARAM, "请输入昵称");
            }
            user.nickname = nickname;
            return null;
        });

        server.post(api + "patientInfo/updatePhone", call -> {
            Model.User user = call.user();
            String phone = unregistered(store, call.param("phoneNumbers"));
            store.useCode(phone, "updatePhone", call.param("code"));
            user.phone = phone;
            return true;
        });

        server.post(api + "patientInfo/headImgUrl", call -> {
            Model.User user = call.user();
            String url = text(call.object(), "headImgUrl");
            if (blank(url)) {
                throw new ApiError(ApiError.BAD_PARAM, "请选择头像");
            }
            user.avatar = url;
            return null;
        });

        server.post(api + "patientInfo/uploadAvatar", call -> {
            Model.User user = call.user();
            JsonObject avatar = new JsonObject();
            avatar.addProperty("filePath", store.storeFile(user, call.part("file")));
            return avatar;
        });

        server.post(api + "oauth/{type}/login", call -> {
            String type = oauthType(call);
            String openId = text(call.object(), "openId");
            if (blank(openId)) {
                throw new ApiError(ApiError.BAD_PARAM, "缺少第三方账号标识");
            }
            Model.User user = store.userByOpenId(type, openId);
            if (user == null) {
                throw new ApiError(ApiError.OAUTH_UNBOUND, "该第三方账号未绑定手机号，请先绑定");
            }
            return store.signIn(user);
        });

        // Binds a third-party identity to the account of the phone, making the account if the
        // phone has none yet.
        server.post(api + "oauth/{type}/bind", call -> {
            String type = oauthType(call);
            JsonObject req = call.object();
            String openId = text(req, "openId");
            if (blank(openId)) {
                throw new ApiError(ApiError.BAD_PARAM, "缺少第三方账号标识");
            }
            String phone = Store.requirePhone(text(req, "phone"));
            store.useCode(phone, "oauthBind", text(req, "code"));
            Model.User owner = store.userByOpenId(type, openId);
            Model.User user = store.userByPhone(phone);
            if (owner != null && owner != user) {
                throw new ApiError(ApiError.OAUTH_TAKEN, "该第三方账号已绑定其他手机号");
            }
            String current = user == null ? null : ("qq".equals(type) ? user.qqOpenId : user.weixinOpenId);
            if (current != null && !current.equals(openId)) {
                throw new ApiError(ApiError.OAUTH_TAKEN, "该手机号已绑定其他" + ("qq".equals(type) ? "QQ" : "微信") + "账号");
            }
            if (user == null) {
                user = store.createUser(phone, null);
                if (!blank(text(req, "nickname"))) {
                    user.nickname = text(req, "nickname");
                }
                if (!blank(text(req, "headImgUrl"))) {
                    user.avatar = text(req, "headImgUrl");
                }
            }
            if ("qq".equals(type)) {
                user.qqOpenId = openId;
            } else {
                user.weixinOpenId = openId;
            }
            return null;
        });

        server.get(api + "mobileOauthBindUser/detail", call -> {
            Model.User user = call.user();
            JsonObject bind = new JsonObject();
            bind.addProperty("qqOpenId", user.qqOpenId);
            bind.addProperty("weixinOpenId", user.weixinOpenId);
            return bind;
        });

        server.post(api + "mobileOauthBindUser/unbind/qq", call -> {
            Model.User user = call.user();
            if (user.qqOpenId == null) {
                throw new ApiError(ApiError.OAUTH_NOT_BOUND, "未绑定QQ账号");
            }
            user.qqOpenId = null;
            return true;
        });

        server.post(api + "mobileOauthBindUser/unbind/weixin", call -> {
            Model.User user = call.user();
            if (user.weixinOpenId == null) {
                throw new ApiError(ApiError.OAUTH_NOT_BOUND, "未绑定微信账号");
            }
            user.weixinOpenId = null;
            return true;
        });
    }
}
