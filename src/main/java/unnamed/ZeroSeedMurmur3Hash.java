/*
 * Serializable hash-function marker fixed to seed 0. Any two instances are equal, hashCode depends
 * only on the class, and toString names the murmur3_128 function with seed 0.
 */
package unnamed;

import java.io.Serializable;

public final class ZeroSeedMurmur3Hash extends BaseHashFunction implements Serializable {
    public static final int SEED;
    private static final long serialVersionUID = 0L;

    static {
        SEED = 0;
        // Reading the field makes sure HashSeeds is initialised.
        final int defaultSeed = HashSeeds.defaultSeed;
    }

    public ZeroSeedMurmur3Hash() {
        super();
    }

    @Override
    public final boolean equals(final Object obj) {
        return obj instanceof ZeroSeedMurmur3Hash;
    }

    @Override
    public final int hashCode() {
        return ZeroSeedMurmur3Hash.class.hashCode();
    }

    @Override
    public final String toString() {
        return "Hashing.murmur3_128(0)";
    }
}
