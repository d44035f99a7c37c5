package unnamed;

/**
 * A version name such as "2.3.1", compared part by part as numbers: "2.10" is greater than "2.9",
 * and a missing part counts as 0, so "2.3" equals "2.3.0". Only the leading digits of a part
 * count ("3-beta" is 3); a part without digits is 0.
 */
public final class VersionComparator {
    public final int[] parts;

    public VersionComparator(String version) {
        String[] texts = version == null ? new String[0] : version.trim().split("\\.");
        parts = new int[texts.length];
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i].trim();
            int end = 0;
            while (end < text.length() && end < 9 && Character.isDigit(text.charAt(end))) {
                end++;
            }
            parts[i] = end == 0 ? 0 : Integer.parseInt(text.substring(0, end));
        }
    }

    public int compareTo(VersionComparator other) {
        int length = Math.max(parts.length, other.parts.length);
        for (int i = 0; i < length; i++) {
            int a = i < parts.length ? parts[i] : 0;
            int b = i < other.parts.length ? other.parts[i] : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    public boolean isGreaterThan(VersionComparator other) {
        return compareTo(other) > 0;
    }

    public boolean isEqualTo(VersionComparator other) {
        return compareTo(other) == 0;
    }
}
