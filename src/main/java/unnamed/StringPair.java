/*
 * Holds two strings as given; LOCK is one SdkConfig shared by all instances.
 */
package unnamed;

public final class StringPair {
    public final String first;
    public final String second;
    public static final SdkConfig LOCK = new SdkConfig();

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
