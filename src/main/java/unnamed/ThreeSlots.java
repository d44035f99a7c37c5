/*
 * Mutable holder of three Vec3 references, each null until assigned.
 */
package unnamed;

public final class ThreeSlots {
  public Vec3 first;

  public Vec3 second;

  public Vec3 third;
}
