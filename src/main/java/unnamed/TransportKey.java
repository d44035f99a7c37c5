/*
 * Immutable key that combines a string name, a byte payload and transport options. Equality and
 * hashing use the string, the array contents and the options.
 */
package unnamed;

import java.util.Arrays;

public final class TransportKey extends KeyBase {
    public final String key;
    public final byte[] data;
    public final TransportOptions settings;

    public TransportKey(String str, byte[] bArr, TransportOptions transportOptions) {
        this.key = str;
        this.data = bArr;
        this.settings = transportOptions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyBase)) {
            return false;
        }
        KeyBase keyBase = (KeyBase) obj;
        // key and settings must be non-null, since their equals methods are called directly; data
        // is compared by content, so separate arrays holding the same bytes match.
        return this.key.equals(((TransportKey) keyBase).key) && Arrays.equals(this.data, keyBase instanceof TransportKey ? ((TransportKey) keyBase).data : ((TransportKey) keyBase).data) && this.settings.equals(((TransportKey) keyBase).settings);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.key.hashCode();
        // Folds the string hash, the array content hash and the options hash with the multiplier
        // 1000003, mirroring the fields that equals checks.
        return ((((hashCode ^ 1000003) * 1000003) ^ Arrays.hashCode(this.data)) * 1000003) ^ this.settings.hashCode();
    }
}
