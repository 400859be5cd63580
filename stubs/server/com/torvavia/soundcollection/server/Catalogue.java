// Stands in for the app's backend: part of the server stand-in started by SoundServer.
package com.torvavia.soundcollection.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * The data the server ships: stubs/server/data/*.json, on the class path under soundserver/. Every
 * "{base}" in it becomes the server's own base URL, so the images and audio it names are served by
 * this server.
 */
public class Catalogue {

    public final List<Model.Tab> tabs;
    public final List<Model.Banner> banners;
    public final List<Model.MusicType> musicTypes;
    public final List<Model.SongDef> songs;
    public final List<Model.Column> columns;
    public final int auditionMillis;
    public final Model.Article about, protocol, userAgreement, support, captureRule, courseBg;
    public final List<Model.Article> courses;
    public final List<Model.MallLink> mallLinks;
    public final List<Model.Address> addressTree;
    public final List<Model.Hospital> hospitals;
    public final Map<String, List<Model.Dict>> dicts;
    public final List<Model.ExtendField> extendFields;
    public final List<Model.KnownDevice> devices;
    public final List<Model.MajorMood> majorMoods;
    public final List<Model.Icon> emotions, activities;
    public final List<Model.Greeting> greetings;
    public final List<String> sensitiveWords;
    public final List<Model.Kinship> kinships;
    public final List<Model.Corpus> corpus;
    public final List<Model.VipPlan> vipPlans;
    public final double firstMonthPrice;
    public final int freeSigninCount, breathTrialDays;

    public Catalogue(String baseUrl, Gson gson) throws IOException {
        tabs = gson.fromJson(read("tabs.json", baseUrl), list(Model.Tab.class));
        JsonObject music = gson.fromJson(read("music.json", baseUrl), JsonObject.class);
        banners = gson.fromJson(music.get("banners"), list(Model.Banner.class));
        musicTypes = gson.fromJson(music.get("types"), list(Model.MusicType.class));
        songs = gson.fromJson(music.get("songs"), list(Model.SongDef.class));
        columns = gson.fromJson(music.get("columns"), list(Model.Column.class));
        auditionMillis = music.get("auditionMillis").getAsInt();

        JsonObject articles = gson.fromJson(read("articles.json", baseUrl), JsonObject.class);
        about = gson.fromJson(articles.get("about"), Model.Article.class);
        protocol = gson.fromJson(articles.get("protocol"), Model.Article.class);
        userAgreement = gson.fromJson(articles.get("userAgreement"), Model.Article.class);
        support = gson.fromJson(articles.get("support"), Model.Article.class);
        captureRule = gson.fromJson(articles.get("captureRule"), Model.Article.class);
        courseBg = gson.fromJson(articles.get("courseBg"), Model.Article.class);
        courses = gson.fromJson(articles.get("courses"), list(Model.Article.class));
        mallLinks = gson.fromJson(articles.get("mallLinks"), list(Model.MallLink.class));

        JsonObject places = gson.fromJson(read("places.json", baseUrl), JsonObject.class);
        addressTree = gson.fromJson(places.get("addressTree"), list(Model.Address.class));
        hospitals = gson.fromJson(places.get("hospitals"), list(Model.Hospital.class));
        dicts = gson.fromJson(places.get("dicts"), TypeToken.getParameterized(Map.class, String.class, list(Model.Dict.class)).getType());
        extendFields = gson.fromJson(places.get("extendFields"), list(Model.ExtendField.class));
        devices = gson.fromJson(places.get("devices"), list(Model.KnownDevice.class));

        JsonObject mood = gson.fromJson(read("mood.json", baseUrl), JsonObject.class);
        majorMoods = gson.fromJson(mood.get("majorMoods"), list(Model.MajorMood.class));
        emotions = gson.fromJson(mood.get("emotions"), list(Model.Icon.class));
        for (Model.Icon icon : emotions) {
            icon.iconType = 1;
        }
        activities = gson.fromJson(mood.get("activities"), list(Model.Icon.class));
        for (Model.Icon icon : activities) {
            icon.iconType = 2;
        }
        greetings = gson.fromJson(mood.get("greetings"), list(Model.Greeting.class));
        sensitiveWords = gson.fromJson(mood.get("sensitiveWords"), list(String.class));
        kinships = gson.fromJson(mood.get("kinships"), list(Model.Kinship.class));
        corpus = gson.fromJson(mood.get("corpus"), list(Model.Corpus.class));

        JsonObject vip = gson.fromJson(read("vip.json", baseUrl), JsonObject.class);
        // "days" is transient on VipPlan, so it is read here by hand.
        vipPlans = gson.fromJson(vip.get("plans"), list(Model.VipPlan.class));
        for (int i = 0; i < vipPlans.size(); i++) {
            vipPlans.get(i).days = vip.getAsJsonArray("plans").get(i).getAsJsonObject().get("days").getAsInt();
        }
        firstMonthPrice = vip.get("firstMonthPrice").getAsDouble();
        freeSigninCount = vip.get("freeSigninCount").getAsInt();
        breathTrialDays = vip.get("breathTrialDays").getAsInt();
    }

    public Model.SongDef song(String musicId) {
        for (Model.SongDef song : songs) {
            if (song.musicId.equals(musicId)) {
                return song;
            }
        }
        return null;
    }

    private static Type list(Type element) {
        return TypeToken.getParameterized(List.class, element).getType();
    }

    private static String read(String name, String baseUrl) throws IOException {
        try (InputStream in = Catalogue.class.getClassLoader().getResourceAsStream("soundserver/" + name)) {
            if (in == null) {
                throw new IOException("catalogue file missing from the class path: soundserver/" + name);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
        }
    }
}
