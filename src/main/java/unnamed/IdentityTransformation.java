/*
 * Shared no-op transformation. It adds nothing to the message digest and returns the same
 * resource, whatever width and height are requested.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements hj2 {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final void a(MessageDigest messageDigest) {
    }

    @Override
    public final Recyclable b(Context context, Recyclable resource, int outWidth, int outHeight) {
        return resource;
    }
}
