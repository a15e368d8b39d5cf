/*
 * Data bean filled by Gson from the server reply.
 */
package com.brasabex.androidv4.bean;

/**
 * Four Strings with both getters and setters, describing a download: its url, the file name, the
 * folder it goes into and the path where it is unzipped.
 */
public class DownTheme {

    private String url;
    private String fileName;
    private String folder;
    /**
     * unzipPath is separate from folder, so the unpacked files can sit apart from the downloaded
     * archive.
     */
    private String unzipPath;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getUnzipPath() {
        return unzipPath;
    }

    public void setUnzipPath(String unzipPath) {
        this.unzipPath = unzipPath;
    }
}
