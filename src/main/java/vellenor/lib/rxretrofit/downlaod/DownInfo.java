/*
 * One download: id, URL, target file, state and lengths; the listener is not stored.
 */
package vellenor.lib.rxretrofit.downlaod;

import vellenor.lib.rxretrofit.listener.HttpDownOnNextListener;

/**
 * Changed by HttpDownManager on the IO thread and read on the main thread. equals and hashCode are
 * not overridden, so the manager's map tells downloads apart by instance.
 */
public class DownInfo {
    private long id;
    private String url;
    private String savePath;
    private DownState state;
    private long countLength;
    private long readLength;
    /**
     * transient keeps the listener out of Gson and Java serialization; a restored DownInfo has no
     * listener, and the manager then reports nothing.
     */
    private transient HttpDownOnNextListener listener;

    public DownInfo() {
    }

    public DownInfo(String url) {
        this.url = url;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public DownState getState() {
        return state;
    }

    public void setState(DownState state) {
        this.state = state;
    }

    public long getCountLength() {
        return countLength;
    }

    public long getReadLength() {
        return readLength;
    }

    /**
     * Sets both lengths to the file's size after writing, so progress reads equal to count (e.g.
     * 1048576 / 1048576), and the next startDown asks for bytes from that size on.
     */
    void setLength(long length) {
        countLength = length;
        readLength = length;
    }

    public HttpDownOnNextListener getListener() {
        return listener;
    }

    public void setListener(HttpDownOnNextListener listener) {
        this.listener = listener;
    }
}
