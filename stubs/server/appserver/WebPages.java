// Stand-in for the app's server (see AppServer): the H5 pages the app opens under h5/ (made here from the server's
// state), the h5/api/* calls a page makes through the app's get_remote bridge, and the update APK download
// (apk/*, read from the folder -Dappserver.files, default stubs/server/files).
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer.Call;
import appserver.AppServer.Reply;

class WebPages implements AppServer.Area {
    private AppServer server;

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("h5/agreement.html", c -> text("User agreement", server.seed.getAsJsonObject("pages").get("agreement").getAsString()));
        server.on("h5/service.html", c -> text("About us", server.seed.getAsJsonObject("pages").get("service").getAsString()));
        server.on("h5/feedback.html", c -> text("Feedback", "Write to " + server.seed.getAsJsonObject("pages").get("contact").getAsString()
                + " and tell us what happened; add your account number (" + esc(c.p("account")) + ")."));
        server.on("h5/report.html", c -> text("Report", "Report " + esc(c.p("type")) + " #" + esc(c.p("id"))
                + ": write to " + server.seed.getAsJsonObject("pages").get("contact").getAsString() + "."));
        server.on("h5/rank.html", this::rank);
        server.on("h5/share.html", c -> text("Live " + esc(c.p("live_id")), "Open the app to watch this live."));
        server.on("h5/lottery.html", c -> text("Lottery", "No lottery is running."));
        server.on("h5/goods.html", c -> goods(c, c.i("goods_commonid", 0)));
        server.on("h5/goodsIndex.html", this::goodsIndex);
        server.on("h5/goodsChoose.html", c -> goodsIndex(c));
        server.on("h5/LogisticsManager.html", this::logistics);
        server.on("h5/gash.html", c -> text("GASH", "GASH payment is not available on this server."));
        server.on("h5/ecPay.html", this::ecPay);
        server.on("h5/asmGame.html", c -> text("Game", "No game is running."));
        server.on("h5/api/userInfo", this::userInfo);
        for (JsonElement e : server.seed.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.get("jump_url").getAsString().startsWith("http")) {
                server.on(a.get("jump_url").getAsString(), c -> activity(c, a));
            }
        }
        for (JsonElement v : server.seed.getAsJsonArray("versions")) {
            String url = v.getAsJsonObject().get("url").getAsString();
            server.on(url, c -> file(url));
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px}li{margin:6px 0}</style></head><body><h2>"
                + esc(title) + "</h2>" + body + "</body></html>";
        return Reply.bytes(page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static Reply text(String title, String text) {
        return html(title, "<p>" + text + "</p>");
    }

    /** A host activity's page: its picture and the days it runs. */
    private static Reply activity(Call c, JsonObject a) {
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC);
        return html(a.get("activity_title").getAsString(), "<img style=\"max-width:100%\" src=\"" + esc(c.base() + a.get("image_url").getAsString())
                + "\"><p>From " + day.format(Instant.ofEpochSecond(a.get("start_time").getAsLong())) + " to "
                + day.format(Instant.ofEpochSecond(a.get("end_time").getAsLong())) + "</p>");
    }

    private Reply rank(Call c) {
        List<JsonObject> users = new ArrayList<>(server.users.values());
        users.sort((a, b) -> Lives.num(b, "sent") - Lives.num(a, "sent"));
        StringBuilder b = new StringBuilder("<ol>");
        for (JsonObject u : users) {
            b.append("<li>").append(esc(u.get("nickname").getAsString())).append(" &middot; ").append(Lives.num(u, "sent")).append(" diamonds given</li>");
        }
        return html("Ranking", b.append("</ol>").toString());
    }

    private Reply goods(Call c, int commonId) {
        for (JsonElement e : ShopEndpoints.shop(server).getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("goods_commonId").getAsInt() == commonId) {
                JsonObject o = ShopEndpoints.goods(server, c, g, null, 0);
                return html(o.get("goods_name").getAsString(), "<img style=\"max-width:100%\" src=\"" + esc(o.get("goods_image").getAsString()) + "\"><p>"
                        + esc(o.get("goods_jingle").getAsString()) + "</p><p><b>" + o.get("currency").getAsString() + " " + o.get("goods_price").getAsInt() + "</b></p>");
            }
        }
        return text("Product", "This product does not exist.");
    }

    /** The goods of the store the signed-in user runs (token in the page URL). */
    private Reply goodsIndex(Call c) {
        JsonObject user = c.user();
        if (user == null) {
            return text("My shop", "Please sign in again.");
        }
        StringBuilder b = new StringBuilder("<ul>");
        for (JsonElement s : ShopEndpoints.shop(server).getAsJsonArray("stores")) {
            if (s.getAsJsonObject().get("anchorId").getAsString().equals(user.get("account").getAsString())) {
                for (JsonElement e : ShopEndpoints.shop(server).getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    if (g.get("store_id").equals(s.getAsJsonObject().get("store_id"))) {
                        int stock = 0;
                        for (JsonElement k : g.getAsJsonArray("skus")) {
                            stock += k.getAsJsonObject().get("goods_storage").getAsInt();
                        }
                        b.append("<li>").append(esc(g.get("goods_name").getAsString())).append(" &middot; in stock ").append(stock).append("</li>");
                    }
                }
            }
        }
        return html("My shop", b.length() == 4 ? "<p>You have no shop.</p>" : b.append("</ul>").toString());
    }

    private Reply logistics(Call c) {
        StringBuilder b = new StringBuilder("<ul>");
        for (JsonElement e : ShopEndpoints.shop(server).getAsJsonArray("logistics")) {
            JsonObject l = e.getAsJsonObject();
            b.append("<li>").append(esc(l.get("name").getAsString())).append(" &middot; ").append(ShopEndpoints.currency(server)).append(' ')
                    .append(l.get("amount").getAsInt()).append("</li>");
        }
        return html("Logistics", b.append("</ul>").toString());
    }

    private Reply ecPay(Call c) {
        return text("Payment", "Order " + esc(c.p("pay_sn")) + ": " + ShopEndpoints.currency(server) + " " + esc(c.p("amount"))
                + ". Online card payment is not available on this server; the order stays waiting for payment.");
    }

    private Reply userInfo(Call c) {
        JsonObject u = c.user();
        if (u == null) {
            return Reply.loggedOut();
        }
        JsonObject d = new JsonObject();
        for (String f : new String[]{"account", "nickname", "level", "diamonds"}) {
            d.add(f, u.get(f));
        }
        return Reply.ok("").data(d);
    }

    private Reply file(String path) {
        Path p = Paths.get(System.getProperty("appserver.files", "stubs/server/files"), path);
        try {
            return Reply.bytes(Files.readAllBytes(p), "application/vnd.android.package-archive");
        } catch (IOException e) {
            return Reply.fail(404, "not here: " + path);
        }
    }
}
