/*
 * Precomputes exponent and logarithm tables for a binary finite field of the given size, reduced
 * by the primitive value, so that multiply turns a product into a sum of logs.
 */
package unnamed;

public final class GaloisField {
    public static final GaloisField FIELD_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(67, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(19, 16, 1);
    public static final GaloisField FIELD_256_NONZERO_BASE = new GaloisField(285, 256, 0);
    public static final GaloisField FIELD_256 = new GaloisField(301, 256, 1);
    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final GaloisPolynomial zeroPolynomial;
    public final int primitive;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Walks the powers of 2: each step doubles n, and once n reaches size it is XORed with
        // primitive and masked to size-1; for FIELD_16 (primitive 19), 16 becomes (16^19)&15 = 3.
        int n = 1;
        for (int i2 = 0; i2 < size; ++i2) {
            this.expTable[i2] = n;
            n <<= 1;
            if (n >= size) {
                n = (n ^ primitive) & (size - 1);
            }
        }
        // The last exponent entry is left out, so every log lies in 0..size-2, matching the
        // modulus in multiply.
        for (int i = 0; i < size - 1; ++i) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zeroPolynomial = new GaloisPolynomial(this, new int[]{0});
    }

    public final int multiply(int n, int n2) {
        // Zero has no logarithm, so a zero operand returns 0 before any table lookup.
        if (n != 0) {
            if (n2 != 0) {
                // Exponents wrap modulo size-1; for example, in FIELD_16 logs 10 and 8 give
                // expTable[3].
                return this.expTable[(this.logTable[n] + this.logTable[n2]) % (this.size - 1)];
            }
        }
        return 0;
    }

    @Override
    public final String toString() {
        return ListFactory.appendAndBuild(new StringBuilder("GF(0x").append(Integer.toHexString(this.primitive)).append(','), this.size, ')');
    }
}
