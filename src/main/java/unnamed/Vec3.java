package unnamed;

/**
 * Represents a three-dimensional vector.
 */
public final class Vec3 {
  public float x = 0.0f;
  public float y = 0.0f;
  public float z = 0.0f;

  public Vec3() {
  }

  /**
   * The int argument is ignored, and all components stay zero.
   */
  public Vec3(int i) {
  }
}
