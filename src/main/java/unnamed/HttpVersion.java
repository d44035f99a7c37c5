/*
 * Immutable protocol version value, such as HTTP_1_1. Equality and hashing use protocol, major and
 * minor together, so equal versions hash alike.
 */
package unnamed;

public final class HttpVersion {
    public final int major;
    public final int minor;
    public final String protocol;
    public static final HttpVersion HTTP_1_1 = new HttpVersion("HTTP", 1, 1);

    public HttpVersion(String str, int i2, int i3) {
        // protocol must not be null, because equals and hashCode dereference it.
        this.protocol = str;
        this.major = i2;
        this.minor = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpVersion)) {
            return false;
        }
        HttpVersion httpVersion = (HttpVersion) obj;
        return this.protocol.equals(httpVersion.protocol) && this.major == httpVersion.major && this.minor == httpVersion.minor;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.minor) + RouteLogFormatter.mixHash(this.major, this.protocol.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // Formats as protocol/major.minor, so HTTP_1_1 prints "HTTP/1.1".
        return new StringBuilder(this.protocol).append('/').append(this.major).append('.').append(this.minor).toString();
    }
}
