/*
 * Builds a TokenResult from a raw token string together with the claims parsed from it.
 */
package unnamed;

import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.internal.firebase_auth_api.zzaaw;

import java.util.HashMap;
import java.util.Map;

public abstract class TokenResultFactory {
    public static final Logger LOGGER = new Logger("GetTokenResultFactory");

    public static TokenResult fromToken(String token) {
        Map map;
        try {
            map = TokenParser.parseClaims(token);
        } catch (zzaaw e) {
            Object[] args = new Object[0];
            LOGGER.e("Error parsing token claims", e, args);
            map = new HashMap();
        }
        TokenResult tokenResult = new TokenResult();
        tokenResult.token = token;
        tokenResult.claims = map;
        return tokenResult;
    }
}
