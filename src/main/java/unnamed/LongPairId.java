/*
 * Serialization proxy for a 128-bit identifier. writeExternal and readExternal move the two halves
 * as two longs, most significant first. After reading, readResolve replaces the proxy with the
 * identifier object built from those halves.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class LongPairId implements Externalizable {
    private static final long serialVersionUID = 0;
    public long mostSigBits;
    public long leastSigBits;

    // An all-zero pair resolves to the shared nil instance.
    private final Object readResolve() {
        long mostSigBits = this.mostSigBits;
        long leastSigBits = this.leastSigBits;
        return (mostSigBits == 0 && leastSigBits == 0) ? Uuid.NIL : new Uuid(mostSigBits, leastSigBits);
    }

    @Override
    public final void readExternal(ObjectInput input) throws IOException {
        // The read order has to match the write order, most significant half first, or the halves
        // come back swapped.
        this.mostSigBits = input.readLong();
        this.leastSigBits = input.readLong();
    }

    @Override
    public final void writeExternal(ObjectOutput output) throws IOException {
        output.writeLong(this.mostSigBits);
        output.writeLong(this.leastSigBits);
    }
}
