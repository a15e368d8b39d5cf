// Stand-in for the app's server (see AppServer): picture and video uploads (upload/*), kept in memory and
// served back by this server at the path returned as big_filename.
package appserver;

import com.google.gson.JsonObject;

import appserver.AppServer.Call;
import appserver.AppServer.Reply;

class UploadEndpoints implements AppServer.Area {
    private static final String AVATAR = "1";
    private AppServer server;
    private int last;

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("upload/file", c -> upload(c, ".jpg", "image/jpeg"));
        server.on("upload/video", c -> upload(c, ".mp4", "video/mp4"));
    }

    private synchronized Reply upload(Call c, String ext, String mime) {
        JsonObject u = c.user();
        if (u == null && !c.p("access_token").isEmpty()) {
            return Reply.loggedOut();
        }
        byte[] bytes = c.file();
        if (bytes == null || bytes.length == 0) {
            return Reply.fail(1010, "No file received");
        }
        String path = "upload/f/" + (++last) + ext;
        server.on(path, get -> Reply.bytes(bytes, mime));
        if (u != null && AVATAR.equals(c.p("type"))) {
            u.addProperty("avatar", path);
        }
        return Reply.ok("Uploaded").put("big_filename", path).put("big_pic_url", c.base() + path);
    }
}
