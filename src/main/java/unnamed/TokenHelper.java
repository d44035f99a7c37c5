package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TokenHelper {

    /**
     * Matches "A" followed by exactly 38 word characters or hyphens.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public static TokenHelper instance;

    public TokenHelper(ConfigSource source) {
    }

    /** Returns true if the token is empty or expires within the next hour. */
    public final boolean needsRefresh(TokenRecord record) {
        // Both fields are in seconds and are compared against now plus 3600.
        return TextUtils.isEmpty(record.value)
                || record.issuedAt + record.expiresIn < (System.currentTimeMillis() / 1000) + 60 * 60;
    }
}
