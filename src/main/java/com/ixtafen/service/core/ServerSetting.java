package com.ixtafen.service.core;

import java.net.URI;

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

    /** A host name the code names (such as an NTP host): the setting's host when set, else as given. */
    public static String host(String host) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return host;
        }
        return URI.create(server).getHost();
    }
}
