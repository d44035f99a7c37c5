/*
 * Wraps a short and treats its 16 bits as unsigned. Comparison and toString mask the value with
 * 0xFFFF, so a stored -1 prints as 65535 and sorts above 1. Equality and hashing use the raw
 * short, which gives the same results because the mapping is one-to-one.
 */
package unnamed;

public final class UnsignedShort implements Comparable {

   public final short value;


   public UnsignedShort(short value) {
      this.value = value;
   }

   @Override
   public final int compareTo(Object other) {
      short otherValue = ((UnsignedShort)other).value;
      return Equality.compareInts(this.value & '\uffff', otherValue & '\uffff');
   }

   @Override
   public final boolean equals(Object other) {
      if(other instanceof UnsignedShort && this.value == ((UnsignedShort)other).value) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Short.valueOf(this.value).hashCode();
   }

   @Override
   public final String toString() {
      return String.valueOf(this.value & '\uffff');
   }
}
