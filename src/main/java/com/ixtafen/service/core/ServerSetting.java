package com.ixtafen.service.core;

/**
 * The one setting that points every server URL the code names at another address, such as a local stand-in:
 * the system property {@code soulbox.server} (for example {@code http://127.0.0.1:8080}). Unset on a device, so
 * every URL stays as written; when set, a URL keeps its path and query and goes to that address.
 */
public final class ServerSetting {
    public static final String PROPERTY = "soulbox.server";

    private ServerSetting() {
    }

    public static String url(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        int pathStart = url.indexOf('/', hostStart);
        return server + (pathStart < 0 ? "" : url.substring(pathStart));
    }
}
