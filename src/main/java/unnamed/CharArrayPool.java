package unnamed;

public final class CharArrayPool extends ObjectPool {
  /*
   * Creates a new instance of the char array.
   */
  @Override
  public final Object newInstance() {
    // Every newly created buffer is exactly 2048 chars long.
    return new char[2048];
  }

  public CharArrayPool(int capacity) {
    super(capacity);
  }

}
