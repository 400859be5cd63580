// Stands in for WeChat's sign-in service (https://api.weixin.qq.com/sns/...), which no run may call:
// part of the server stand-in started by SoundServer.
package com.torvavia.soundcollection.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * WeChat's side of a WeChat sign-in. The WeChat app hands the app a one-time code for the user's
 * WeChat identity ({@link #issueCode}); the app's WXEntryActivity exchanges it here for an access
 * token and the openid, then reads the identity's nickname and picture with that token. Answers
 * are WeChat's own JSON, not the envelope; a refusal is {errcode, errmsg}.
 */
final class WeixinApi {

    /** One-time sign-in codes handed out, to the openid each stands for. */
    private final Map<String, String> codes = new HashMap<>();
    /** Access tokens issued for a code, to their openid. */
    private final Map<String, String> tokens = new HashMap<>();

    String issueCode(String openId) {
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, openId);
        return code;
    }

    void register(SoundServer server) {
        server.get("sns/oauth2/access_token", call -> {
            String openId = call.param("code") == null ? null : codes.remove(call.param("code"));
            if (openId == null) {
                return answer(error(40029, "invalid code"));
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, openId);
            JsonObject answer = new JsonObject();
            answer.addProperty("access_token", token);
            answer.addProperty("expires_in", 7200);
            answer.addProperty("openid", openId);
            answer.addProperty("scope", "snsapi_userinfo");
            return answer(answer);
        });

        server.get("sns/userinfo", call -> {
            String openId = tokens.get(String.valueOf(call.param("access_token")));
            if (openId == null || !openId.equals(call.param("openid"))) {
                return answer(error(40001, "invalid credential, access_token is invalid"));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("openid", openId);
            answer.addProperty("nickname", "微信用户" + openId.substring(Math.max(0, openId.length() - 4)));
            answer.addProperty("headimgurl", "");
            return answer(answer);
        });
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errcode", code);
        error.addProperty("errmsg", message);
        return error;
    }

    private static SoundServer.Raw answer(JsonObject json) {
        return new SoundServer.Raw("application/json; charset=utf-8", SoundServer.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }
}
