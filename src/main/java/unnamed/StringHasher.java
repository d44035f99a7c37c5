package unnamed;

public class StringHasher {
    /**
     * A builder holding prefix, number and suffix, for example "count(" 3 ")" gives "count(3)".
     */
    public static StringBuilder createBuilder(int number, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(number);
        builder.append(suffix);
        return builder;
    }
}
