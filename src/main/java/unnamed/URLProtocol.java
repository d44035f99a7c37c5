/*
 * Value type for a URL scheme name and its default port, plus a fixed table of known schemes. The
 * constructor rejects any name with a character that changes under lower-casing. Equality, hashing
 * and toString all use both name and port. The static block creates http, https, ws, wss and
 * socks, exposes http as HTTP, and indexes all five by name in BY_NAME.
 */
package unnamed;

import java.io.Serializable;
import java.util.LinkedHashMap;

public final class URLProtocol implements Serializable {
    public static final URLProtocol HTTP;
    public static final LinkedHashMap BY_NAME;
    public final String name;
    public final int defaultPort;

    public URLProtocol(String name, int defaultPort) {
        super();
        this.name = name;
        this.defaultPort = defaultPort;
        final String chars = name;
        int index = 0;
        while (index < chars.length()) {
            char c = chars.charAt(index);
            index++;
            // A character passes when lower-casing leaves it unchanged, so digits and symbols are
            // accepted; in "Http" the 'H' fails.
            if (Character.toLowerCase(c) == c) {
                continue;
            }
            Preconditions3.fail("All characters should be lower case");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is always equal. Otherwise both fields must match, so "http" on 80 is
        // not equal to "http" on 8080.
        if (this != other) {
            if (!(other instanceof URLProtocol)) {
                return false;
            }
            URLProtocol protocol = (URLProtocol) other;
            if (!this.name.equals(protocol.name)) {
                return false;
            }
            if (this.defaultPort != protocol.defaultPort) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The | 0 leaves the product unchanged; the result is the port plus 31 times the name's
        // hash.
        return Integer.hashCode(this.defaultPort) + (this.name.hashCode() * 31 | 0);
    }

    @Override
    public final String toString() {
        return "URLProtocol(name=" + this.name + ", defaultPort=" + this.defaultPort + ')';
    }

    static {
        URLProtocol http = new URLProtocol("http", 80);
        HTTP = http;
        URLProtocol https = new URLProtocol("https", 443);
        URLProtocol ws = new URLProtocol("ws", 80);
        URLProtocol wss = new URLProtocol("wss", 443);
        URLProtocol socks = new URLProtocol("socks", 1080);
        URLProtocol[] protocols = new URLProtocol[]{http, https, ws, wss, socks};
        // Index the known protocols by their name
        final Iterable protocolList = (Iterable) CollectionsHelper.asList(protocols);
        // The capacity is derived from the five entries through mapCapacity, with a floor of 16.
        int capacity = Math.max(MapsHelper.mapCapacity(CollectionsHelper.collectionSizeOrDefault(protocolList, 10)), 16);
        final LinkedHashMap byName = new LinkedHashMap(capacity);
        for (Object element : protocolList) {
            URLProtocol protocol = (URLProtocol) element;
            // LinkedHashMap keeps insertion order. A repeated name would replace the earlier
            // entry.
            byName.put(protocol.name, element);
        }
        BY_NAME = byName;
    }
}
