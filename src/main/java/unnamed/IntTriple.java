/*
 * Holds three mutable int fields; the no-argument constructor leaves each at zero.
 */
package unnamed;

/*
 * Represents a triple of integers.
 */
public final class IntTriple {
  public int xValue;
  public int yValue;
  public int zValue;

  public IntTriple(int xValue, int yValue, int zValue) {
    this.xValue = xValue;
    this.yValue = yValue;
    this.zValue = zValue;
  }

  public IntTriple() {
  }
}
