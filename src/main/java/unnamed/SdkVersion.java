/*
 * Fixed SDK version constant with ordering and equality based on its numeric code.
 */
package unnamed;

/**
 * Version 2.2.10 with a comparable numeric code.
 */
public final class SdkVersion implements Comparable {
    public static final SdkVersion CURRENT = new SdkVersion();

    /**
     * Encoded as major << 16 | minor << 8 | patch.
     */
    public final int code;

    public SdkVersion() {
        // This is the only constructor, so every instance equals CURRENT and compareTo between any
        // two instances returns 0.
        this.code = 131594;
    }

    @Override
    public final int compareTo(Object o) {
        SdkVersion other = (SdkVersion)o;
        // The sign of the difference gives the order, and an argument that is not an SdkVersion
        // throws a ClassCastException.
        return this.code - other.code;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        SdkVersion other;
        if (o instanceof SdkVersion) {
            other = (SdkVersion) o;
        } else {
            other = null;
        }
        if (other == null) {
            return false;
        }
        return this.code == other.code;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        // Fixed text that is returned regardless of code.
        return "2.2.10";
    }
}
