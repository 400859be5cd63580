// Stands in for the app's backend: part of the server stand-in started by SoundServer.
package com.torvavia.soundcollection.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Everything the server holds in memory, with the rules that touch more than one area: accounts,
 * sessions, SMS codes and stored files. Handlers run one at a time while holding this object's
 * lock.
 */
public class Store {

    public static final long DAY = 24L * 60 * 60 * 1000;
    public static final long SESSION_MILLIS = 30 * DAY;
    public static final long SMS_MILLIS = 5 * 60 * 1000;
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public final String baseUrl;
    public final Catalogue catalogue;

    public final Map<String, Model.User> users = new LinkedHashMap<>();
    public final Map<String, Model.Session> sessions = new HashMap<>();
    /**
     * Keyed by purpose + ":" + phone; a newer code replaces the older one.
     */
    public final Map<String, Model.SmsCode> smsCodes = new HashMap<>();
    /**
     * Every text message sent, oldest first, as "phone: text".
     */
    public final List<String> textMessages = new ArrayList<>();
    /**
     * Device names by upper-case MAC: the shipped devices and any bound since.
     */
    public final Map<String, String> deviceNicks = new LinkedHashMap<>();
    /**
     * Bound devices: upper-case MAC to the user id.
     */
    public final Map<String, String> deviceOwners = new HashMap<>();
    /**
     * Appointments as the app sends them (OrderData), by subscribeId.
     */
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /**
     * Extend field values by data id (an order's subscribeId).
     */
    public final Map<String, Map<String, String>> extendValues = new HashMap<>();
    public final Map<String, Model.Relative> relatives = new HashMap<>();
    public final List<Model.Icon> customIcons = new ArrayList<>();
    public final List<Model.MoodEntry> moods = new ArrayList<>();
    public final Map<String, Model.Capture> captures = new LinkedHashMap<>();
    public final List<Model.Advice> advices = new ArrayList<>();
    public final List<Model.PayOrder> payOrders = new ArrayList<>();
    public final Map<String, Model.StoredFile> files = new HashMap<>();

    private final SecureRandom random = new SecureRandom();
    private long nextId = 100000;

    public Store(String baseUrl, Catalogue catalogue) {
        this.baseUrl = baseUrl;
        this.catalogue = catalogue;
        for (Model.KnownDevice device : catalogue.devices) {
            deviceNicks.put(device.macAddress.toUpperCase(), device.macNick);
        }
    }

    public long now() {
        return System.currentTimeMillis();
    }

    public String dateTime(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(DATE_TIME);
    }

    public synchronized String nextId() {
        return String.valueOf(++nextId);
    }

    // ---- accounts ----

    public static String requirePhone(String phone) {
        if (phone == null || !PHONE.matcher(phone.trim()).matches()) {
            throw new ApiError(ApiError.BAD_PHONE, "请输入正确的手机号");
        }
        return phone.trim();
    }

    public Model.User userByPhone(String phone) {
        for (Model.User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public Model.User userByOpenId(String type, String openId) {
        for (Model.User user : users.values()) {
            if (openId.equals("qq".equals(type) ? user.qqOpenId : user.weixinOpenId)) {
                return user;
            }
        }
        return null;
    }

    public Model.User createUser(String phone, String password) {
        Model.User user = new Model.User();
        user.patientId = nextId();
        user.phone = phone;
        user.nickname = "用户" + phone.substring(phone.length() - 4);
        user.avatar = baseUrl + "files/img/avatar-90A4AE.png";
        user.homePage = baseUrl + "files/img/home_page-4DB6AC.png";
        user.registeredAt = now();
        user.passwordHash = password == null ? null : hash(password);
        users.put(user.patientId, user);
        return user;
    }

    public boolean passwordMatches(Model.User user, String password) {
        return user.passwordHash != null && password != null && user.passwordHash.equals(hash(password));
    }

    /**
     * Sets a new password; every session of the user except keepToken answers 1011009 from now on.
     */
    public void changePassword(Model.User user, String password, String keepToken) {
        user.passwordHash = hash(password);
        for (Model.Session session : sessions.values()) {
            if (session.userId.equals(user.patientId) && !session.token.equals(keepToken)) {
                session.revoked = true;
            }
        }
    }

    public static void requireNewPassword(String password, String again) {
        if (password == null || password.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "请输入密码");
        }
        if (!password.equals(again)) {
            throw new ApiError(ApiError.PASSWORD_MISMATCH, "两次输入的密码不一致");
        }
    }

    private String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(("sound:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isVip(Model.User user) {
        return user.vipUntil > now();
    }

    // ---- sessions ----

    /**
     * A new session for the user, in the shape of the app's UserInfo.
     */
    public JsonObject signIn(Model.User user) {
        Model.Session session = new Model.Session();
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        session.token = token.toString();
        session.userId = user.patientId;
        session.expiresAt = now() + SESSION_MILLIS;
        sessions.put(session.token, session);
        JsonObject info = new JsonObject();
        info.addProperty("token", session.token);
        info.add("patientInfo", patientInfo(user));
        return info;
    }

    public JsonObject patientInfo(Model.User user) {
        JsonObject patient = new JsonObject();
        patient.addProperty("patientId", user.patientId);
        patient.addProperty("patientName", user.nickname);
        patient.addProperty("account", user.phone);
        patient.addProperty("patientPhone", user.phone);
        patient.addProperty("isEnable", 1);
        patient.addProperty("patientAvatar", user.avatar);
        patient.addProperty("patientHomePage", user.homePage);
        return patient;
    }

    public Model.User authenticate(String token) {
        if (token == null || token.isEmpty()) {
            throw new ApiError(ApiError.NOT_LOGGED_IN, "请先登录");
        }
        Model.Session session = sessions.get(token);
        if (session == null) {
            throw new ApiError(ApiError.TOKEN_INVALID, "登录凭证无效，请重新登录");
        }
        if (session.revoked) {
            throw new ApiError(ApiError.PASSWORD_CHANGED, "密码已修改，请重新登录");
        }
        if (session.expiresAt <= now()) {
            throw new ApiError(ApiError.SESSION_EXPIRED, "登录已过期，请重新登录");
        }
        return users.get(session.userId);
    }

    // ---- SMS ----

    /**
     * Makes a six-digit code for the phone and purpose, logs it as the text message it stands for,
     * and keeps it for five minutes.
     */
    public void sendCode(String phone, String purpose) {
        Model.SmsCode sms = new Model.SmsCode();
        sms.phone = phone;
        sms.purpose = purpose;
        sms.code = String.format("%06d", random.nextInt(1_000_000));
        sms.expiresAt = now() + SMS_MILLIS;
        smsCodes.put(purpose + ":" + phone, sms);
        textMessage(phone, "验证码 " + sms.code + "（" + purpose + "），5 分钟内有效");
    }

    /**
     * Checks and uses up the code; a code works once.
     */
    public void useCode(String phone, String purpose, String code) {
        if (code == null || code.trim().isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAM, "请输入验证码");
        }
        Model.SmsCode sms = smsCodes.get(purpose + ":" + phone);
        if (sms == null || !sms.code.equals(code.trim())) {
            throw new ApiError(ApiError.SMS_WRONG, "验证码错误");
        }
        if (sms.expiresAt <= now()) {
            smsCodes.remove(purpose + ":" + phone);
            throw new ApiError(ApiError.SMS_EXPIRED, "验证码已过期，请重新获取");
        }
        smsCodes.remove(purpose + ":" + phone);
    }

    public void textMessage(String phone, String text) {
        textMessages.add(phone + ": " + text);
        System.out.println("[sound-server] SMS to " + phone + ": " + text);
    }

    /**
     * The latest code sent to the phone for any purpose, or null.
     */
    public String lastCode(String phone) {
        for (int i = textMessages.size() - 1; i >= 0; i--) {
            String message = textMessages.get(i);
            if (message.startsWith(phone + ": 验证码 ")) {
                return message.substring((phone + ": 验证码 ").length(), (phone + ": 验证码 ").length() + 6);
            }
        }
        return null;
    }

    // ---- files ----

    /**
     * Keeps an uploaded file and returns the address it is served at.
     */
    public String storeFile(Model.User owner, Call.Part part) {
        if (part.bytes == null || part.bytes.length == 0) {
            throw new ApiError(ApiError.BAD_PARAM, "上传的文件为空");
        }
        Model.StoredFile file = new Model.StoredFile();
        file.id = nextId();
        file.name = part.fileName == null || part.fileName.isEmpty() ? "file" : part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        file.contentType = part.contentType == null ? "application/octet-stream" : part.contentType;
        file.ownerId = owner.patientId;
        file.bytes = part.bytes;
        files.put(file.id, file);
        return fileUrl(file);
    }

    public String fileUrl(Model.StoredFile file) {
        return baseUrl + "files/upload/" + file.id + "/" + file.name;
    }

    /**
     * The stored file an address of this server names, if it belongs to the user.
     */
    public Model.StoredFile ownFile(Model.User user, String url) {
        if (url == null || !url.startsWith(baseUrl + "files/upload/")) {
            return null;
        }
        String[] parts = url.substring((baseUrl + "files/upload/").length()).split("/");
        Model.StoredFile file = files.get(parts[0]);
        return file != null && file.ownerId.equals(user.patientId) ? file : null;
    }

    // ---- devices ----

    public List<String> devicesOf(Model.User user) {
        List<String> macs = new ArrayList<>();
        for (Map.Entry<String, String> entry : deviceOwners.entrySet()) {
            if (entry.getValue().equals(user.patientId)) {
                macs.add(entry.getKey());
            }
        }
        return macs;
    }

}
