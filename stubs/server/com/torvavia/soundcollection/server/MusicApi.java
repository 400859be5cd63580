// Stands in for the app's backend: part of the server stand-in started by SoundServer.
package com.torvavia.soundcollection.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.torvavia.soundcollection.server.AccountApi.blank;
import static com.torvavia.soundcollection.server.AccountApi.text;

/**
 * Music catalogue, search, likes and the play queue of each user, and the songs' audio.
 */
final class MusicApi {

    private MusicApi() {
    }

    /**
     * A song as the app's MusicSong reads it, with this user's like and queue ids.
     */
    static Map<String, Object> song(Store store, Model.User user, Model.SongDef def) {
        Map<String, Object> song = new LinkedHashMap<>();
        song.put("musicId", def.musicId);
        song.put("musicTypeId", def.musicTypeId);
        song.put("musicTitle", def.musicTitle);
        song.put("musicSinger", def.musicSinger);
        song.put("musicUrl", store.baseUrl + "files/music/" + def.musicId + ".wav");
        song.put("musicCoverImg", store.baseUrl + "files/img/cover_" + def.musicId + "-" + def.color + ".png");
        song.put("musicDuration", def.seconds * 1000L);
        song.put("auditionDuration", def.vip ? store.catalogue.auditionMillis : 0);
        for (Model.Like like : user.likes) {
            if (like.musicId.equals(def.musicId)) {
                song.put("likeId", like.likeId);
            }
        }
        for (Model.Play play : user.queue) {
            if (play.musicId.equals(def.musicId)) {
                song.put("playId", play.playId);
            }
        }
        return song;
    }

    private static Model.SongDef songOf(Store store, String musicId) {
        Model.SongDef def = musicId == null ? null : store.catalogue.song(musicId);
        if (def == null) {
            throw new ApiError(ApiError.NOT_FOUND, "音乐不存在");
        }
        return def;
    }

    private static List<Map<String, Object>> likedSongs(Store store, Model.User user) {
        List<Model.Like> likes = new ArrayList<>(user.likes);
        likes.sort(Comparator.comparingLong((Model.Like l) -> l.createdAt).reversed());
        List<Map<String, Object>> songs = new ArrayList<>();
        for (Model.Like like : likes) {
            songs.add(song(store, user, store.catalogue.song(like.musicId)));
        }
        return songs;
    }

    private static List<Map<String, Object>> queuedSongs(Store store, Model.User user) {
        List<Map<String, Object>> songs = new ArrayList<>();
        for (Model.Play play : user.queue) {
            songs.add(song(store, user, store.catalogue.song(play.musicId)));
        }
        return songs;
    }

    private static Model.Play queue(Store store, Model.User user, String musicId) {
        for (Model.Play play : user.queue) {
            if (play.musicId.equals(musicId)) {
                return play;
            }
        }
        Model.Play play = new Model.Play();
        play.playId = store.nextId();
        play.musicId = musicId;
        user.queue.add(play);
        return play;
    }

    static void register(SoundServer server, Store store) {
        String api = "api/mobile/";

        server.get(api + "bannerInfo/list", call -> {
            call.user();
            return store.catalogue.banners;
        });
        server.get(api + "bannerInfo/detail", call -> {
            call.user();
            for (Model.Banner banner : store.catalogue.banners) {
                if (banner.bannerId.equals(call.param("bannerId"))) {
                    return banner;
                }
            }
            throw new ApiError(ApiError.NOT_FOUND, "轮播图不存在");
        });

        server.get(api + "musicTypeInfo/list", call -> {
            call.user();
            List<Model.MusicType> types = new ArrayList<>(store.catalogue.musicTypes);
            types.sort(Comparator.comparingInt(t -> t.musicTypeSeq));
            return types;
        });

        server.get(api + "musicSpecialInfo/list", call -> {
            call.user();
            List<Model.Column> columns = new ArrayList<>(store.catalogue.columns);
            columns.sort(Comparator.comparingInt(c -> c.specialSeq));
            return columns;
        });

        // Songs of one type; no type gives every song. The same path is declared twice in the app
        // (as a list and as a page); the callers read the list.
        server.get(api + "musicXType/list", call -> {
            Model.User user = call.user();
            String typeId = call.param("typeId");
            List<Map<String, Object>> songs = new ArrayList<>();
            for (Model.SongDef def : store.catalogue.songs) {
                if (blank(typeId) || def.musicTypeId.equals(typeId)) {
                    songs.add(song(store, user, def));
                }
            }
            return songs;
        });

        server.get(api + "musicXType/recommendList", call -> {
            Model.User user = call.user();
            List<Map<String, Object>> songs = new ArrayList<>();
            for (Model.SongDef def : store.catalogue.songs) {
                if (def.recommend) {
                    songs.add(song(store, user, def));
                }
            }
            return songs;
        });

        // Title search, ignoring case; an empty title gives every song.
        server.get(api + "musicInfo/list", call -> {
            Model.User user = call.user();
            String title = call.param("musicTitle");
            List<Map<String, Object>> songs = new ArrayList<>();
            for (Model.SongDef def : store.catalogue.songs) {
                if (blank(title) || def.musicTitle.toLowerCase().contains(title.trim().toLowerCase())) {
                    songs.add(song(store, user, def));
                }
            }
            return songs;
        });

        // Likes: adding a liked song again answers its existing like id.
        server.post(api + "musicXLike/add", call -> {
            Model.User user = call.user();
            Model.SongDef def = songOf(store, text(call.object(), "musicId"));
            for (Model.Like like : user.likes) {
                if (like.musicId.equals(def.musicId)) {
                    return like.likeId;
                }
            }
            Model.Like like = new Model.Like();
            like.likeId = store.nextId();
            like.musicId = def.musicId;
            like.createdAt = store.now();
            user.likes.add(like);
            return like.likeId;
        });

        // Removes the like named by likeId, or else the like of musicId.
        server.post(api + "musicXLike/delete", call -> {
            Model.User user = call.user();
            JsonObject req = call.object();
            String likeId = text(req, "likeId");
            String musicId = text(req, "musicId");
            boolean removed = user.likes.removeIf(l -> blank(likeId) ? l.musicId.equals(musicId) : l.likeId.equals(likeId));
            if (!removed) {
                throw new ApiError(ApiError.NOT_FOUND, "未收藏该音乐");
            }
            return null;
        });

        server.post(api + "musicXLike/deleteBatch", call -> {
            Model.User user = call.user();
            List<String> likeIds = call.params("likeIds");
            if (likeIds.isEmpty()) {
                throw new ApiError(ApiError.BAD_PARAM, "请选择要删除的音乐");
            }
            user.likes.removeIf(l -> likeIds.contains(l.likeId));
            return null;
        });

        server.get(api + "musicXLike/list", call -> likedSongs(store, call.user()));
        server.get(api + "musicXLike/page", call -> {
            Model.User user = call.user();
            return call.page(likedSongs(store, user));
        });

        // The play queue, in play order.
        server.get(api + "musicXPlay/list", call -> queuedSongs(store, call.user()));
        server.get(api + "musicXPlay/page", call -> queuedSongs(store, call.user()));

        server.post(api + "musicXPlay/add", call -> {
            Model.User user = call.user();
            return queue(store, user, songOf(store, text(call.object(), "musicId")).musicId).playId;
        });

        server.post(api + "musicXPlay/delete", call -> {
            Model.User user = call.user();
            JsonObject req = call.object();
            String playId = text(req, "playId");
            String musicId = text(req, "musicId");
            boolean removed = user.queue.removeIf(p -> blank(playId) ? p.musicId.equals(musicId) : p.playId.equals(playId));
            if (!removed) {
                throw new ApiError(ApiError.NOT_FOUND, "播放列表中没有该音乐");
            }
            return null;
        });

        // Puts the songs, in the given order, at the head of the queue; songs already queued move
        // there and keep their play ids.
        server.post(api + "musicXPlay/addBatch", call -> {
            Model.User user = call.user();
            String musicIds = call.param("musicIds");
            if (blank(musicIds)) {
                throw new ApiError(ApiError.BAD_PARAM, "请选择音乐");
            }
            List<Model.Play> head = new ArrayList<>();
            for (String id : musicIds.split(",")) {
                if (id.trim().isEmpty()) continue;
                Model.Play play = queue(store, user, songOf(store, id.trim()).musicId);
                if (!head.contains(play)) {
                    head.add(play);
                }
            }
            user.queue.removeAll(head);
            user.queue.addAll(0, head);
            return null;
        });

        server.post(api + "musicXPlay/deleteBatch", call -> {
            Model.User user = call.user();
            String playIds = call.param("playIds");
            if (blank(playIds)) {
                throw new ApiError(ApiError.BAD_PARAM, "请选择音乐");
            }
            List<String> ids = new ArrayList<>();
            for (String id : playIds.split(",")) {
                ids.add(id.trim());
            }
            user.queue.removeIf(p -> ids.contains(p.playId));
            return null;
        });

        server.get("files/music/{file}", call -> {
            String file = call.pathParam("file");
            Model.SongDef def = file.endsWith(".wav") ? store.catalogue.song(file.substring(0, file.length() - 4)) : null;
            if (def == null) {
                return SoundServer.Raw.notFound();
            }
            return new SoundServer.Raw("audio/wav", Media.tone(def.frequency, def.seconds));
        });
    }
}
