/*
 * Immutable wrapper around a token string; its equality, hash and text form all depend on that one
 * field and are built with the Play services Objects helpers.
 */
package unnamed;

import com.google.android.gms.common.internal.Objects;

public final class AuthToken {
    public final String token;

    public AuthToken(String token) {
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is not an AuthToken, null included, is unequal.
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        AuthToken other = (AuthToken) obj;
        return Objects.equal(this.token, other.token);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.token);
    }

    @Override
    public final String toString() {
        return Objects.toStringHelper(this).add("token", this.token).toString();
    }
}
