package unnamed;

public class RouteLogFormatter {
    /**
     * The number followed by the text, for example 3 and "th" give "3th".
     */
    public static String join(int number, String text) {
        return number + text;
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
