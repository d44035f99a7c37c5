/*
 * Holds a bit pattern and its width, appends that many bits to a BitArray, and prints them as
 * zero-padded binary.
 */
package unnamed;

public final class BitField extends EncodingToken {
    public final short bits;
    public final short width;

    public BitField(final EncodingToken previous, final int n, final int n2) {
        super(previous);
        this.bits = (short)n;
        this.width = (short)n2;
    }

    @Override
    public final void writeTo(final BitArray bitArray, final byte[] array) {
        bitArray.appendBits(this.bits, this.width);
    }

    @Override
    public final String toString() {
        final short width = this.width;
        // OR-ing in bit width adds a leading 1 that substring(1) drops: bits 5, width 4 gives
        // 10101, printed <0101>.
        return '<' + Integer.toBinaryString(this.bits & (1 << width) - 1 | (1 << width | 1 << width)).substring(1) + '>';
    }
}
