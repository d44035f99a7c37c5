/*
 * Builds the character table for a power-of-two radix text encoding. Each character's array index
 * becomes its numeric value, and a 128-entry reverse table maps ASCII characters back to those
 * values. The bits per character, index mask and chunk sizes all follow from the table length.
 * Equality and hashing look only at the character array, so two alphabets with different names but
 * the same characters are equal.
 */
package unnamed;

import java.util.Arrays;

public final class Alphabet {
    public final String name;
    public final int bitsPerChar;
    public final int mask;
    public final char[] alphabet;
    public final int chunkCharCount;
    public final int chunkByteCount;
    public final byte[] reverseLookup;

    public Alphabet(String str, char[] cArr) {
        // Every slot starts at -1, meaning "not in the alphabet", so lookups of foreign ASCII
        // characters can be told apart from a real value.
        byte[] bArr = new byte[128];
        Arrays.fill(bArr, (byte) -1);
        int i = 0;
        int i2 = 0;
        while (true) {
            int length = cArr.length;
            if (i2 >= length) {
                break;
            }
            char c = cArr[i2];
            if (c >= 128) {
                Preconditions3.fail(Strings.lenientFormat("Non-ASCII character: %s", Character.valueOf(c)));
                throw null;
            }
            // A slot that is no longer -1 means this character was already given an index, so a
            // repeated character is rejected.
            if (bArr[c] != -1) {
                Preconditions3.fail(Strings.lenientFormat("Duplicate character: %s", Character.valueOf(c)));
                throw null;
            }
            bArr[c] = (byte) i2;
            i2++;
        }
        this.name = str;
        this.alphabet = cArr;
        try {
            // A length that log2Exact rejects with ArithmeticException is rethrown as
            // IllegalArgumentException that carries the length.
            this.bitsPerChar = MathUtils2.log2Exact(cArr.length);
        } catch (ArithmeticException e) {
            throw new IllegalArgumentException("Illegal alphabet length " + cArr.length, e);
        }
        int numberOfTrailingZeros = Integer.numberOfTrailingZeros(this.bitsPerChar);
        // For 64 characters, bitsPerChar is 6 with one trailing zero, giving 1 << 2 = 4 characters
        // per chunk and 6 >> 1 = 3 bytes per chunk; for 32 characters the chunk is 8 characters
        // and 5 bytes.
        this.chunkCharCount = 1 << (3 - numberOfTrailingZeros);
        this.chunkByteCount = this.bitsPerChar >> numberOfTrailingZeros;
        // The length is a power of two, so length - 1 sets the low bitsPerChar bits, for example
        // 63 for 64 characters.
        this.mask = cArr.length - 1;
        this.reverseLookup = bArr;
        boolean[] zArr = new boolean[this.chunkCharCount];
        while (i < this.chunkByteCount) {
            zArr[MathUtils2.divideCeiling(i * 8, this.bitsPerChar)] = true;
            i++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Alphabet) && Arrays.equals(this.alphabet, ((Alphabet) obj).alphabet);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.alphabet) + 1237;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
