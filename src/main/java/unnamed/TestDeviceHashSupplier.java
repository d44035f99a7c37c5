package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 17: turns the Android ID in holder into the hashed test device id Google's ads expect, the
 * upper-case MD5 hex of it (32 characters), and marks result done. An empty id stays as it is.
 */
public final class TestDeviceHashSupplier implements Function0<Unit> {
    public final int kind;
    public final TestDeviceId holder;
    public final BooleanHolder result;

    public TestDeviceHashSupplier(int kind, TestDeviceId holder, BooleanHolder result) {
        this.kind = kind;
        this.holder = holder;
        this.result = result;
    }

    @Override
    public Unit invoke() {
        if (holder.hash.length() > 0 && holder.hash.length() != 32) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] bytes = digest.digest(holder.hash.getBytes("UTF-8"));
                holder.hash = String.format("%032x", new BigInteger(1, bytes)).toUpperCase(Locale.ROOT);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        result.value = true;
        return Unit.INSTANCE;
    }
}
