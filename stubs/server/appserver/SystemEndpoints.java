// Stand-in for the app's server (see AppServer): ads and app versions (system/server/*), from the seed; and the web
// geocoder the app's geocode.url setting points at (maps/api/geocode/json): the seed's place nearest the point.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import appserver.AppServer.Call;
import appserver.AppServer.Reply;

class SystemEndpoints implements AppServer.Area {
    private AppServer server;

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("system/server/getAdvertisement", this::getAdvertisement);
        server.on("system/server/getVersion", this::getVersion);
        server.on("maps/api/geocode/json", this::geocode);
    }

    /** The newest version for a device type, or null. */
    static JsonObject version(AppServer server, int type) {
        for (JsonElement v : server.seed.getAsJsonArray("versions")) {
            for (JsonElement t : v.getAsJsonObject().getAsJsonArray("types")) {
                if (t.getAsInt() == type) {
                    return v.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String url(Call c, JsonObject o, String field) {
        String u = o.get(field).getAsString();
        return u.isEmpty() || u.startsWith("http") ? u : c.base() + u;
    }

    private Reply getAdvertisement(Call c) {
        JsonObject place = server.seed.getAsJsonObject("ads").getAsJsonObject(c.p("type"));
        if (place == null) {
            return Reply.ok("").put("adv_list", new JsonArray()).put("isTheme", 0).put("dynamicTheme", new JsonObject());
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : place.getAsJsonArray("adv_list")) {
            JsonObject adv = e.getAsJsonObject().deepCopy();
            adv.addProperty("img_url", url(c, adv, "img_url"));
            adv.addProperty("link_url", adv.get("link_url").getAsString().matches("\\d*") ? adv.get("link_url").getAsString() : url(c, adv, "link_url"));
            list.add(adv);
        }
        Reply r = Reply.ok("").put("adv_list", list).put("isTheme", place.get("isTheme").getAsInt())
                .put("dynamicTheme", place.has("dynamicTheme") ? place.get("dynamicTheme") : new JsonObject())
                .put("videoUrl", url(c, place, "videoUrl"));
        for (String bg : new String[]{"home_imgObj", "my_imgObj"}) {
            if (place.has(bg)) {
                JsonObject img = new JsonObject();
                img.addProperty("img_url", url(c, place, bg));
                r.put(bg, img);
            }
        }
        return r;
    }

    private Reply getVersion(Call c) {
        JsonObject v = version(server, c.i("type", 0));
        if (v == null) {
            return Reply.fail(1020, "No version for this platform");
        }
        return Reply.ok("").put("version_code", v.get("version_code").getAsInt())
                .put("version_name", v.get("version_name").getAsString())
                .put("update_msg", v.get("update_msg").getAsString())
                .put("url", url(c, v, "url"))
                .put("must", v.get("must").getAsBoolean());
    }

    /** latlng=lat,lng: the nearest seeded place as a geocoder result (locality, then country). */
    private Reply geocode(Call c) {
        // Unlike the public geocoding service whose reply shape this copies, the stub ignores any
        // API key or language parameter. A missing or malformed latlng makes these lines throw
        // instead of giving an INVALID_REQUEST status.
        String[] at = c.p("latlng").split(",");
        double lat = Double.parseDouble(at[0]);
        double lng = Double.parseDouble(at[1]);
        JsonObject near = null;
        for (JsonElement e : server.seed.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            if (near == null || dist(p, lat, lng) < dist(near, lat, lng)) {
                near = p;
            }
        }
        // The public service answers with several results, from street level up, each with a
        // formatted address, geometry and place id. The stub gives at most one result, with only a
        // city and a country component. It gives ZERO_RESULTS only when the seed lists no places,
        // so any point maps to the nearest place.
        JsonArray results = new JsonArray();
        if (near != null) {
            JsonArray parts = new JsonArray();
            parts.add(part(near.get("city").getAsString(), "locality"));
            parts.add(part(near.get("country").getAsString(), "country"));
            JsonObject result = new JsonObject();
            result.add("address_components", parts);
            results.add(result);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", near == null ? "ZERO_RESULTS" : "OK");
        out.add("results", results);
        return Reply.bytes(out.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static double dist(JsonObject p, double lat, double lng) {
        return Math.hypot(p.get("lat").getAsDouble() - lat, p.get("lng").getAsDouble() - lng);
    }

    private static JsonObject part(String name, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("long_name", name);
        o.addProperty("short_name", name);
        JsonArray types = new JsonArray();
        types.add(type);
        types.add("political");
        o.add("types", types);
        return o;
    }
}
