// Stands in for the app's backend: part of the server stand-in started by SoundServer.
package com.torvavia.soundcollection.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static com.torvavia.soundcollection.server.AccountApi.blank;
import static com.torvavia.soundcollection.server.AccountApi.text;

/**
 * The mood diary: major moods, emotions and activities (shipped and the user's own), sign-ins
 * with their free quota and the sensitive-word check, queries by day, week or month, greetings.
 */
final class MoodApi {

    private static final String[] WEEK_DAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private MoodApi() {
    }

    private static List<Model.Icon> icons(Store store, Model.User user, int iconType, Integer type) {
        List<Model.Icon> icons = new ArrayList<>();
        List<Model.Icon> shipped = iconType == 1 ? store.catalogue.emotions : store.catalogue.activities;
        for (Model.Icon icon : shipped) {
            if (type == null || type.equals(icon.type)) {
                icons.add(icon);
            }
        }
        for (Model.Icon icon : store.customIcons) {
            if (icon.iconType == iconType && icon.ownerId.equals(user.patientId) && (type == null || type.equals(icon.type))) {
                icons.add(icon);
            }
        }
        return icons;
    }

    /**
     * The icons named by a comma-separated id list; an id the user cannot see is refused.
     */
    private static List<Model.Icon> pick(Store store, Model.User user, int iconType, String ids) {
        List<Model.Icon> picked = new ArrayList<>();
        if (blank(ids)) {
            return picked;
        }
        List<Model.Icon> visible = icons(store, user, iconType, null);
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            Model.Icon found = null;
            for (Model.Icon icon : visible) {
                if (String.valueOf(icon.id).equals(id.trim())) {
                    found = icon;
                }
            }
            if (found == null) {
                throw new ApiError(ApiError.BAD_PARAM, (iconType == 1 ? "情绪" : "活动") + "不存在: " + id);
            }
            picked.add(found);
        }
        return picked;
    }

    private static boolean sensitive(Store store, String... texts) {
        for (String text : texts) {
            if (text == null) continue;
            for (String word : store.catalogue.sensitiveWords) {
                if (text.contains(word)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void register(SoundServer server, Store store) {
        String api = "api/mobile/";
        Catalogue catalogue = store.catalogue;

        server.get(api + "icon/mood/xqrjMajorMood/page", call -> {
            call.user();
            return catalogue.majorMoods;
        });

        // type 1 positive, 2 negative, none for both.
        server.get(api + "icon/mood/page", call -> {
            Model.User user = call.user();
            String type = call.param("type");
            return icons(store, user, 1, blank(type) ? null : call.intParam("type", 0));
        });

        server.get(api + "icon/activity/query", call -> icons(store, call.user(), 2, null));

        server.post(api + "icon/add", call -> {
            Model.User user = call.user();
            JsonObject req = call.object();
            String title = text(req, "title");
            String iconType = text(req, "iconType");
            String type = text(req, "type");
            Model.Icon icon = new Model.Icon();
            icon.icon = text(req, "icon");
            icon.emoji = text(req, "emoji");
            if (blank(title)) {
                throw new ApiError(ApiError.BAD_PARAM, "请输入名称");
            }
            if ("1".equals(iconType)) {
                if (!"1".equals(type) && !"2".equals(type)) {
                    throw new ApiError(ApiError.BAD_PARAM, "请选择积极或消极情绪");
                }
                if (blank(icon.icon) && blank(icon.emoji)) {
                    throw new ApiError(ApiError.BAD_PARAM, "请选择图标或表情");
                }
                icon.type = Integer.valueOf(type);
            } else if ("2".equals(iconType)) {
                if (blank(icon.icon)) {
                    throw new ApiError(ApiError.BAD_PARAM, "请选择图标");
                }
            } else {
                throw new ApiError(ApiError.BAD_PARAM, "图标类型错误");
            }
            icon.id = Long.parseLong(store.nextId());
            icon.iconType = Integer.parseInt(iconType);
            icon.tag = title;
            icon.ownerId = user.patientId;
            store.customIcons.add(icon);
            return null;
        });

        // Only the user's own icons can go; the body is the bare id.
        server.post(api + "icon/delete", call -> {
            Model.User user = call.user();
            int iconType = call.intParam("iconType", 0);
            long id;
            try {
                id = Long.parseLong(call.scalar());
            } catch (NumberFormatException e) {
                throw new ApiError(ApiError.BAD_PARAM, "图标 id 错误");
            }
            for (Model.Icon icon : iconType == 1 ? catalogue.emotions : catalogue.activities) {
                if (icon.id == id) {
                    throw new ApiError(ApiError.FORBIDDEN, "系统图标不能删除");
                }
            }
            boolean removed = store.customIcons.removeIf(i -> i.id == id && i.iconType == iconType && i.ownerId.equals(user.patientId));
            if (!removed) {
                throw new ApiError(ApiError.NOT_FOUND, "图标不存在");
            }
            return null;
        });

        server.post(api + "signin/qiniu/upload", call -> {
            Model.User user = call.user();
            return store.storeFile(user, call.part("file"));
        });

        // A text entry needs a major mood and, for non-members, a free sign-in left; a voice entry
        // (captureUrl) is for members.
        server.post(api + "signin/add", call -> {
            Model.User user = call.user();
            JsonObject req = call.object();
            boolean vip = store.isVip(user);
            Model.MoodEntry entry = new Model.MoodEntry();
            entry.captureUrl = text(req, "captureUrl");
            entry.signinTitle = text(req, "signinTitle");
            entry.signinMoodContent = text(req, "signinMoodContent");
            if (!blank(entry.captureUrl)) {
                if (!vip) {
                    throw new ApiError(ApiError.VIP_ONLY, "语音录入为会员功能");
                }
                if (store.ownFile(user, entry.captureUrl) == null) {
                    throw new ApiError(ApiError.BAD_PARAM, "语音文件不存在");
                }
                JsonElement duration = req.get("voiceDuration");
                entry.isvoice = 1;
                entry.voiceDuration = duration == null || duration.isJsonNull() ? "0" : duration.getAsString();
            } else {
                String major = text(req, "majorMood");
                Model.MajorMood mood = null;
                for (Model.MajorMood m : catalogue.majorMoods) {
                    if (m.majorSelected.equals(major) || m.majorIcon.equals(major)) {
                        mood = m;
                    }
                }
                if (mood == null) {
                    throw new ApiError(ApiError.BAD_PARAM, "请选择心情");
                }
                entry.signinMoodIcon = pick(store, user, 1, text(req, "signinMoodId"));
                entry.activityIcon = pick(store, user, 2, text(req, "activityId"));
                if (!vip) {
                    if (user.freeSigninUsed >= catalogue.freeSigninCount) {
                        throw new ApiError(ApiError.QUOTA_USED, "免费记录次数已用完，开通会员后继续记录");
                    }
                    user.freeSigninUsed++;
                }
                entry.isvoice = 0;
                entry.majorMood = mood.majorSelected;
                entry.moodColor = mood.iconColor;
                entry.moodType = mood.moodType;
                entry.signinMoodType = mood.moodType == null ? null : mood.moodType.id;
            }
            LocalDateTime now = LocalDateTime.ofInstant(Instant.ofEpochMilli(store.now()), ZoneId.systemDefault());
            entry.id = Long.parseLong(store.nextId());
            entry.createTime = store.dateTime(store.now());
            entry.createUser = user.patientId;
            entry.signinDate = now.toLocalDate().toString();
            entry.signinForTime = now.format(DateTimeFormatter.ofPattern("HH:mm"));
            entry.signinWeek = WEEK_DAYS[now.getDayOfWeek().getValue() - 1];
            entry.signinUser = user.patientId;
            entry.signinNick = user.nickname;
            entry.status = 1;
            store.moods.add(entry);
            JsonObject result = new JsonObject();
            result.addProperty("sensitive", sensitive(store, entry.signinTitle, entry.signinMoodContent));
            return result;
        });

        // type 1: that day; 2: its week, Sunday to Saturday; 4: its month. time is yyyy-MM-dd.
        server.get(api + "signin/queryForTime", call -> {
            Model.User user = call.user();
            int type = call.intParam("type", 1);
            LocalDate day;
            try {
                day = LocalDate.parse(String.valueOf(call.param("time")).trim());
            } catch (DateTimeParseException e) {
                throw new ApiError(ApiError.BAD_PARAM, "日期格式应为 yyyy-MM-dd");
            }
            LocalDate from;
            LocalDate to;
            if (type == 1) {
                from = day;
                to = day;
            } else if (type == 2) {
                from = day.minusDays(day.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : day.getDayOfWeek().getValue());
                to = from.plusDays(6);
            } else if (type == 4) {
                from = day.withDayOfMonth(1);
                to = day.withDayOfMonth(day.lengthOfMonth());
            } else {
                throw new ApiError(ApiError.BAD_PARAM, "查询类型错误");
            }
            List<Model.MoodEntry> entries = new ArrayList<>();
            for (Model.MoodEntry entry : store.moods) {
                LocalDate date = LocalDate.parse(entry.signinDate);
                if (entry.signinUser.equals(user.patientId) && !date.isBefore(from) && !date.isAfter(to)) {
                    entries.add(entry);
                }
            }
            entries.sort(Comparator.comparing((Model.MoodEntry e) -> e.createTime).thenComparingLong(e -> e.id));
            return entries;
        });

        server.get(api + "icon/xqrjGreet/timePoint", call -> {
            call.user();
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            Model.Greeting greeting = null;
            for (Model.Greeting g : catalogue.greetings) {
                if (g.fromHour <= hour && (greeting == null || g.fromHour >= greeting.fromHour)) {
                    greeting = g;
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("content", greeting == null ? null : greeting.content);
            return result;
        });
    }
}
