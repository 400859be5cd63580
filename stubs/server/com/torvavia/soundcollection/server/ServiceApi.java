// Stands in for the app's backend: part of the server stand-in started by SoundServer.
package com.torvavia.soundcollection.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static com.torvavia.soundcollection.server.AccountApi.blank;
import static com.torvavia.soundcollection.server.AccountApi.text;

/**
 * Appointments and their extend fields, sound devices, the relative's phone, feedback, voice
 * captures and their replies, membership and payment orders.
 */
final class ServiceApi {

    private static final Pattern MAC = Pattern.compile("([0-9A-F]{2}:){5}[0-9A-F]{2}");
    private static final String[] ORDER_REQUIRED = {"patientName", "请输入真实姓名", "patientSex", "请选择性别",
            "patientBirth", "请选择出生日期", "patientNationality", "请选择国籍", "patientIdType", "请选择证件类型",
            "patientIdnumber", "请输入证件号码"};

    private ServiceApi() {
    }

    private static JsonObject ownOrder(Store store, Model.User user, String subscribeId) {
        JsonObject order = subscribeId == null ? null : store.orders.get(subscribeId);
        if (order == null || !user.patientId.equals(text(order, "patientId"))) {
            throw new ApiError(ApiError.NOT_FOUND, "预约不存在");
        }
        return order;
    }

    /**
     * Checks an appointment as sent and fills in the hospital from the catalogue.
     */
    private static JsonObject checkedOrder(Store store, JsonObject req) {
        for (int i = 0; i < ORDER_REQUIRED.length; i += 2) {
            if (blank(text(req, ORDER_REQUIRED[i]))) {
                throw new ApiError(ApiError.BAD_PARAM, ORDER_REQUIRED[i + 1]);
            }
        }
        Store.requirePhone(text(req, "patientPhone"));
        Model.Hospital hospital = null;
        for (Model.Hospital h : store.catalogue.hospitals) {
            if (h.hospitalId.equals(text(req, "hospitalId"))) {
                hospital = h;
            }
        }
        if (hospital == null) {
            throw new ApiError(ApiError.BAD_PARAM, "请选择采集医院");
        }
        JsonObject order = req.deepCopy();
        order.addProperty("hospitalName", hospital.hospitalName);
        order.addProperty("hospitalAddress", hospital.hospitalAddress);
        return order;
    }

    private static List<Model.Device> devices(Store store, Model.User user, Iterable<String> macs) {
        List<Model.Device> devices = new ArrayList<>();
        for (String mac : macs) {
            Model.Device device = new Model.Device();
            device.macAddress = mac;
            device.macNick = store.deviceNicks.get(mac);
            device.macStatus = user.patientId.equals(store.deviceOwners.get(mac)) ? 1 : 0;
            devices.add(device);
        }
        return devices;
    }

    private static String mac(Call call) throws java.io.IOException {
        String mac = call.scalar().trim().toUpperCase();
        if (!MAC.matcher(mac).matches()) {
            throw new ApiError(ApiError.BAD_PARAM, "设备地址格式错误");
        }
        return mac;
    }

    static Map<String, Object> vipInfo(Store store, Model.User user) {
        long now = store.now();
        boolean vip = store.isVip(user);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("isMember", vip ? 1 : 0);
        info.put("memberSurplusDay", vip ? (int) ((user.vipUntil - now + Store.DAY - 1) / Store.DAY) : 0);
        info.put("signinSurplusNum", Math.max(0, store.catalogue.freeSigninCount - user.freeSigninUsed));
        info.put("trainSurplusDay", (int) Math.max(0, store.catalogue.breathTrialDays - (now - user.registeredAt) / Store.DAY));
        return info;
    }

    static void register(SoundServer server, Store store) {
        String api = "api/mobile/";
        Catalogue catalogue = store.catalogue;

        // ---- appointments ----
        server.get(api + "patientSubscribeInfo/page", call -> {
            Model.User user = call.user();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : store.orders.values()) {
                if (user.patientId.equals(text(order, "patientId"))) {
                    mine.add(order);
                }
            }
            Collections.reverse(mine);
            return call.page(mine);
        });

        server.post(api + "patientSubscribeInfo/add", call -> {
            Model.User user = call.user();
            JsonObject order = checkedOrder(store, call.object());
            String now = store.dateTime(store.now());
            order.addProperty("subscribeId", store.nextId());
            order.addProperty("patientId", user.patientId);
            order.addProperty("createUser", user.patientId);
            order.addProperty("createTime", now);
            order.addProperty("updateTime", now);
            order.addProperty("isEnable", 0);
            store.orders.put(text(order, "subscribeId"), order);
            return order;
        });

        server.post(api + "patientSubscribeInfo/edit", call -> {
            Model.User user = call.user();
            JsonObject req = call.object();
            JsonObject old = ownOrder(store, user, text(req, "subscribeId"));
            JsonObject order = checkedOrder(store, req);
            for (String kept : new String[]{"subscribeId", "patientId", "createUser", "createTime", "isEnable"}) {
                order.add(kept, old.get(kept));
            }
            order.addProperty("updateUser", user.patientId);
            order.addProperty("updateTime", store.dateTime(store.now()));
            store.orders.put(text(order, "subscribeId"), order);
            return order;
        });

        server.post(api + "patientSubscribeInfo/delete", call -> {
            Model.User user = call.user();
            String id = text(ownOrder(store, user, text(call.object(), "subscribeId")), "subscribeId");
            store.orders.remove(id);
            store.extendValues.remove(id);
            return null;
        });

        server.get(api + "columnDataInfo/getByDataId", call -> {
            Model.User user = call.user();
            String id = text(ownOrder(store, user, call.param("dataId")), "subscribeId");
            return store.extendValues.getOrDefault(id, Collections.emptyMap());
        });

        // Keeps the values of known extend codes for the order named by dataId.
        server.post(api + "columnDataInfo/addOrUpdate", call -> {
            Model.User user = call.user();
            JsonObject req = call.object();
            String id = text(ownOrder(store, user, text(req, "dataId")), "subscribeId");
            Map<String, String> values = store.extendValues.computeIfAbsent(id, k -> new LinkedHashMap<>());
            for (Model.ExtendField field : catalogue.extendFields) {
                String value = text(req, field.extendColumnCode);
                if (value != null) {
                    if (value.length() > field.extendColumnLength) {
                        throw new ApiError(ApiError.BAD_PARAM, field.extendColumnName + "最多 " + field.extendColumnLength + " 个字");
                    }
                    values.put(field.extendColumnCode, value);
                }
            }
            return null;
        });

        // ---- devices ----
        server.get(api + "macInfo/list", call -> {
            Model.User user = call.user();
            return devices(store, user, store.devicesOf(user));
        });

        server.get(api + "macInfo/all", call -> devices(store, call.user(), store.deviceNicks.keySet()));

        server.get(api + "macInfo/detail", call -> call.page(devices(store, call.user(), store.deviceNicks.keySet())));

        // The body is the bare MAC address; a device not seen before is added under a made-up name.
        server.post(api + "macInfo/bind", call -> {
            Model.User user = call.user();
            String mac = mac(call);
            String owner = store.deviceOwners.get(mac);
            if (owner != null && !owner.equals(user.patientId)) {
                throw new ApiError(ApiError.DEVICE_TAKEN, "该设备已被其他账号绑定");
            }
            store.deviceNicks.putIfAbsent(mac, "声音设备 " + mac.substring(mac.length() - 5));
            store.deviceOwners.put(mac, user.patientId);
            return null;
        });

        server.post(api + "macInfo/removeBind", call -> {
            Model.User user = call.user();
            String mac = mac(call);
            if (!user.patientId.equals(store.deviceOwners.get(mac))) {
                throw new ApiError(ApiError.NOT_FOUND, "未绑定该设备");
            }
            store.deviceOwners.remove(mac);
            return null;
        });

        // ---- the relative's phone ----
        server.get(api + "FABind/rel", call -> {
            call.user();
            return catalogue.kinships;
        });

        server.get(api + "FABind/page", call -> store.relatives.get(call.user().patientId));

        server.post(api + "FABind/add", call -> {
            Model.User user = call.user();
            if (store.relatives.containsKey(user.patientId)) {
                throw new ApiError(ApiError.BAD_PARAM, "已绑定亲友手机号，请修改");
            }
            Model.Relative relative = new Model.Relative();
            relative.id = store.nextId();
            relative.bindUser = user.patientId;
            relative.createTime = store.dateTime(store.now());
            relative.status = 1;
            setRelative(store, user, relative, call.param("bindPhone"), call.param("bindUserRel"));
            store.relatives.put(user.patientId, relative);
            return null;
        });

        server.post(api + "FABind/edit", call -> {
            Model.User user = call.user();
            Model.Relative relative = store.relatives.get(user.patientId);
            if (relative == null || !relative.id.equals(call.param("id"))) {
                throw new ApiError(ApiError.NOT_FOUND, "亲友绑定不存在");
            }
            setRelative(store, user, relative, call.param("bindPhone"), call.param("bindUserRel"));
            return null;
        });

        server.post(api + "sendSms", call -> {
            Model.User user = call.user();
            Model.Relative relative = store.relatives.get(user.patientId);
            if (relative == null) {
                throw new ApiError(ApiError.NOT_FOUND, "请先绑定亲友手机号");
            }
            store.textMessage(relative.bindPhone, "您的" + relative.faBindRel.relAccount + "（" + user.nickname
                    + "）近期心情低落，请多关心 TA。");
            return null;
        });

        // ---- feedback ----
        server.post(api + "adviceInfo/upload", call -> {
            Model.User user = call.user();
            Call.Part part = call.part("file");
            Map<String, Object> pic = new LinkedHashMap<>();
            pic.put("filePath", store.storeFile(user, part));
            pic.put("fileName", part.fileName);
            return pic;
        });

        server.post(api + "adviceInfo/add", call -> {
            Model.User user = call.user();
            JsonObject req = call.object();
            Model.Advice advice = new Model.Advice();
            advice.adviceContent = text(req, "adviceContent");
            if (blank(advice.adviceContent)) {
                throw new ApiError(ApiError.BAD_PARAM, "请输入您的建议");
            }
            advice.advicePhone = Store.requirePhone(text(req, "advicePhone"));
            advice.advicePictures = text(req, "advicePictures");
            advice.adviceId = store.nextId();
            advice.userId = user.patientId;
            advice.createTime = store.dateTime(store.now());
            store.advices.add(advice);
            return null;
        });

        // ---- voice captures and replies ----
        server.post(api + "audioCaptureInfo/qiniu/upload", call -> {
            Model.User user = call.user();
            return store.storeFile(user, call.part("file"));
        });

        // Each capture is answered at once with a reply recording.
        server.post(api + "audioCaptureInfo/add", call -> {
            Model.User user = call.user();
            JsonObject req = call.object();
            Model.Capture capture = new Model.Capture();
            capture.captureTitle = text(req, "captureTitle");
            capture.captureUrl = text(req, "captureUrl");
            if (blank(capture.captureTitle)) {
                throw new ApiError(ApiError.BAD_PARAM, "请选择朗读内容");
            }
            if (store.ownFile(user, capture.captureUrl) == null) {
                throw new ApiError(ApiError.BAD_PARAM, "录音文件不存在");
            }
            capture.captureId = store.nextId();
            capture.captureStartTime = text(req, "captureStartTime");
            capture.captureEndTime = text(req, "captureEndTime");
            capture.captureDuration = text(req, "captureDuration");
            capture.captureEffectiveDuration = text(req, "captureEffectiveDuration");
            capture.captureUploadStatus = 1;
            capture.patientId = user.patientId;
            capture.patientName = user.nickname;
            capture.createTime = store.dateTime(store.now());
            capture.replyUrl = store.baseUrl + "files/reply/" + capture.captureId + ".wav";
            capture.replyStatus = 1;
            store.captures.put(capture.captureId, capture);
            return null;
        });

        server.post(api + "audioCaptureInfo/deleteInfo", call -> {
            Model.User user = call.user();
            Model.Capture capture = store.captures.get(String.valueOf(call.param("captureId")));
            if (capture == null || !capture.patientId.equals(user.patientId)) {
                throw new ApiError(ApiError.NOT_FOUND, "录音不存在");
            }
            store.captures.remove(capture.captureId);
            return null;
        });

        // The user's captures with replies, newest first; a title narrows them.
        server.get(api + "audioCaptureInfo/getReplyAudioFiles", call -> {
            Model.User user = call.user();
            String title = call.param("captureTitle");
            List<Model.Capture> list = new ArrayList<>();
            for (Model.Capture capture : store.captures.values()) {
                if (capture.patientId.equals(user.patientId) && (blank(title) || capture.captureTitle.contains(title.trim()))) {
                    list.add(capture);
                }
            }
            Collections.reverse(list);
            return list;
        });

        server.get("files/reply/{file}", call -> {
            String file = call.pathParam("file");
            Model.Capture capture = file.endsWith(".wav") ? store.captures.get(file.substring(0, file.length() - 4)) : null;
            if (capture == null) {
                return SoundServer.Raw.notFound();
            }
            return new SoundServer.Raw("audio/wav", Media.tone(330, 30));
        });

        // ---- membership ----
        server.get(api + "member/queryIsVip", call -> vipInfo(store, call.user()));

        server.get(api + "member/queryDic", call -> {
            call.user();
            return catalogue.vipPlans;
        });

        server.get(api + "member/queryFirst", call -> {
            call.user();
            Map<String, Object> price = new LinkedHashMap<>();
            price.put("price", catalogue.firstMonthPrice);
            return price;
        });

        // Makes an unpaid order and the parameters a payment SDK takes (type 1 Alipay, 2 WeChat).
        // Nothing here marks an order paid, so no membership comes of it.
        server.post(api + "pay", call -> {
            Model.User user = call.user();
            JsonObject req = call.object();
            Model.VipPlan plan = null;
            for (Model.VipPlan p : catalogue.vipPlans) {
                if (p.dicId.equals(text(req, "dicId"))) {
                    plan = p;
                }
            }
            if (plan == null) {
                throw new ApiError(ApiError.BAD_PARAM, "会员套餐不存在");
            }
            JsonElement price = req.get("dicPrice");
            if (price == null || price.isJsonNull() || Math.abs(price.getAsDouble() - plan.dicPrice) > 0.001) {
                throw new ApiError(ApiError.BAD_PARAM, "价格已变化，请刷新后重试");
            }
            String type = text(req, "type");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new ApiError(ApiError.BAD_PARAM, "不支持的支付方式");
            }
            Model.PayOrder order = new Model.PayOrder();
            order.orderNo = "VIP" + store.nextId();
            order.userId = user.patientId;
            order.dicId = plan.dicId;
            order.amount = plan.dicPrice;
            order.payType = Integer.parseInt(type);
            order.createTime = store.dateTime(store.now());
            store.payOrders.add(order);
            Map<String, Object> payInfo = new LinkedHashMap<>();
            String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
            if (order.payType == 1) {
                // The order string has no sign or sign_type field, and app_id is the fixed text
                // "sound-collection". Alipay's app payment expects an order string signed with the
                // merchant's key under an app_id that Alipay issued, so the Alipay SDK cannot
                // complete a payment from this string.
                payInfo.put("aliPay", "app_id=sound-collection&method=alipay.trade.app.pay&charset=utf-8"
                        + "&out_trade_no=" + order.orderNo + "&total_amount=" + String.format("%.2f", order.amount)
                        + "&subject=" + plan.dicName + "&nonce=" + nonce);
            } else {
                payInfo.put("appId", "sound-collection");
                payInfo.put("partnerId", "sound-collection-partner");
                payInfo.put("prepayId", "prepay_" + order.orderNo);
                payInfo.put("packageValue", "Sign=WXPay");
                payInfo.put("nonceStr", nonce);
                payInfo.put("timeStamp", String.valueOf(store.now() / 1000));
                // The sign is only the hex hashCode of the order number followed by the nonce. It
                // is not a signature made with a merchant key over the payment fields, which is
                // what WeChat Pay checks. The appId, partnerId and prepayId are also fixed or
                // made-up texts, so the WeChat SDK cannot complete a payment from these
                // parameters.
                payInfo.put("sign", Integer.toHexString((order.orderNo + nonce).hashCode()));
            }
            return payInfo;
        });
    }

    private static void setRelative(Store store, Model.User user, Model.Relative relative, String phone, String relId) {
        String bindPhone = Store.requirePhone(phone);
        Model.Kinship kinship = null;
        for (Model.Kinship k : store.catalogue.kinships) {
            if (k.relId.equals(relId)) {
                kinship = k;
            }
        }
        if (kinship == null) {
            throw new ApiError(ApiError.BAD_PARAM, "请选择亲友关系");
        }
        relative.bindPhone = bindPhone;
        relative.bindUserRel = kinship.relId;
        relative.faBindRel = kinship;
        relative.bindUserNick = user.nickname;
        relative.bindTime = store.dateTime(store.now());
        relative.updateTime = relative.bindTime;
    }
}
