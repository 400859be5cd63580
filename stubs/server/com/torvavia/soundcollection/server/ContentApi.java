// Stands in for the app's backend: part of the server stand-in started by SoundServer.
package com.torvavia.soundcollection.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import static com.torvavia.soundcollection.server.AccountApi.blank;

/**
 * Tabs, articles, courses, mall links, places and dictionaries, the reading corpus, and the image
 * and uploaded files the server serves.
 */
final class ContentApi {

    private ContentApi() {
    }

    private static Model.Address find(List<Model.Address> nodes, String id) {
        if (nodes == null) {
            return null;
        }
        for (Model.Address node : nodes) {
            if (node.id.equals(id)) {
                return node;
            }
            Model.Address found = find(node.child, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void register(SoundServer server, Store store) {
        String api = "api/mobile/";
        Catalogue catalogue = store.catalogue;
        Random random = new Random();

        server.get(api + "tabsInfo/list", call -> {
            call.user();
            List<Model.Tab> tabs = new ArrayList<>(catalogue.tabs);
            tabs.sort(Comparator.comparingInt(t -> t.tabSeq));
            return tabs;
        });

        // The agreements are read before signing in, so they need no session.
        server.get(api + "protocol", call -> catalogue.protocol);
        server.get(api + "userAgreement", call -> catalogue.userAgreement);
        server.get(api + "about", call -> catalogue.about);
        server.get(api + "support", call -> catalogue.support);

        server.get(api + "captureRule", call -> {
            call.user();
            return catalogue.captureRule;
        });
        server.get(api + "courseBg", call -> {
            call.user();
            return catalogue.courseBg;
        });
        server.get(api + "soundschool/page", call -> {
            call.user();
            return call.page(catalogue.courses);
        });
        server.get(api + "mallLinkInfo/randData", call -> {
            call.user();
            return catalogue.mallLinks.get(random.nextInt(catalogue.mallLinks.size()));
        });

        // pid 0 (or none) gives the whole tree; another pid gives that node's children.
        server.get(api + "areaInfo/treeData", call -> {
            call.user();
            String pid = call.param("pid");
            if (blank(pid) || "0".equals(pid.trim())) {
                return catalogue.addressTree;
            }
            Model.Address node = find(catalogue.addressTree, pid.trim());
            return node == null || node.child == null ? Collections.emptyList() : node.child;
        });

        server.get(api + "dict/dropDown", call -> {
            call.user();
            String code = call.param("code");
            List<Model.Dict> dict = code == null ? null : catalogue.dicts.get(code);
            return dict == null ? Collections.emptyList() : dict;
        });

        server.get(api + "hospitalInfo/page", call -> {
            call.user();
            String name = call.param("hospitalName");
            List<Model.Hospital> hospitals = new ArrayList<>();
            for (Model.Hospital hospital : catalogue.hospitals) {
                if (blank(name) || hospital.hospitalName.contains(name.trim())) {
                    hospitals.add(hospital);
                }
            }
            return call.page(hospitals);
        });

        server.get(api + "columnInfo/list", call -> {
            call.user();
            return catalogue.extendFields;
        });

        server.get(api + "corpus/query", call -> {
            call.user();
            return catalogue.corpus;
        });

        // Placeholder images: the name ends in the colour it is filled with, e.g. tab_me-9E9E9E.png.
        server.get("files/img/{file}", call -> {
            String file = call.pathParam("file");
            int dash = file.lastIndexOf('-');
            if (dash < 0 || !file.endsWith(".png") || file.length() - dash != 11) {
                return SoundServer.Raw.notFound();
            }
            try {
                int rgb = Integer.parseInt(file.substring(dash + 1, dash + 7), 16);
                return new SoundServer.Raw("image/png", Media.png(rgb, 96));
            } catch (NumberFormatException e) {
                return SoundServer.Raw.notFound();
            }
        });

        server.get("files/upload/{id}/{name}", call -> {
            Model.StoredFile file = store.files.get(call.pathParam("id"));
            if (file == null || !file.name.equals(call.pathParam("name"))) {
                return SoundServer.Raw.notFound();
            }
            return new SoundServer.Raw(file.contentType, file.bytes);
        });

        // Where the mall links lead.
        server.get("mall/{item}", call -> {
            for (Model.MallLink link : catalogue.mallLinks) {
                if (link.linkUrl.equals(store.baseUrl + "mall/" + call.pathParam("item"))) {
                    String page = "<html><head><meta charset=\"utf-8\"><title>商城</title></head><body><h3>商城</h3>"
                            + "<img src=\"" + link.linkCoverImg + "\"/><p>商品 " + link.linkId + "</p></body></html>";
                    return new SoundServer.Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                }
            }
            return SoundServer.Raw.notFound();
        });
    }
}
