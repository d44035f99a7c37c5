package unnamed;

/**
 * String building.
 */
public final class StringHelper {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static String appendFields(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }

    public static String appendSuffix(String value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }
}
