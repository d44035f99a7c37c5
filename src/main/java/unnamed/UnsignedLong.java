/*
 * Wraps a 64-bit value read as unsigned for ordering and decimal text; equals and hashCode use the
 * raw bits, so equal values always match.
 */
package unnamed;

public final class UnsignedLong implements Comparable {
  public final long value;

  public UnsignedLong(long value) {
    this.value = value;
  }

  @Override
  public final int compareTo(Object obj) {
    long other = ((UnsignedLong) obj).value;
    // Flipping the sign bit turns unsigned order into signed order. For example, -1 (2^64-1)
    // becomes Long.MAX_VALUE and sorts above every value that was positive.
    return Equality.compare(this.value ^ Long.MIN_VALUE, other ^ Long.MIN_VALUE);
  }

  @Override
  public final boolean equals(Object obj) {
    if ((obj instanceof UnsignedLong) && this.value == ((UnsignedLong) obj).value) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Long.hashCode(this.value);
  }

  @Override
  public final String toString() {
    long v = this.value;
    // Non-negative values print directly in base 10.
    if (v >= 0) {
      ArrayUtils.checkRadix(10);
      String text = Long.toString(v, 10);
      text.getClass();
      return text;
    }
    // Unsigned division by 10: halve first so the dividend fits in a signed long
    long quotient = (v >>> 1) / 10 << 1;
    // For v = -1 (18446744073709551615): v>>>1 is 9223372036854775807, /10 gives
    // 922337203685477580, and <<1 gives 1844674407370955160. The remainder is 15, so the
    // correction below makes it 5 and the quotient 1844674407370955161, and the text is
    // "1844674407370955161" followed by "5".
    long remainder = v - quotient * 10;
    // Halving floors the estimate, so the quotient can be one short and leave a remainder from 10
    // to 19.
    if (remainder >= 10) {
      remainder -= 10;
      quotient++;
    }
    ArrayUtils.checkRadix(10);
    String high = Long.toString(quotient, 10);
    high.getClass();
    ArrayUtils.checkRadix(10);
    String low = Long.toString(remainder, 10);
    low.getClass();
    return high.concat(low);
  }
}
