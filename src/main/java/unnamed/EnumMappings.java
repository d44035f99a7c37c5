/*
 * Maps StateKind ordinals to switch labels: ordinals 0, 1 and 2 become 1, 2 and 3, and any other
 * slot stays 0.
 */
package unnamed;

public abstract class EnumMappings {

  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[StateKind.values().length];
    try {
      mapping[0] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[1] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[2] = 3;
    } catch (NoSuchFieldError ignored) {}
    $EnumSwitchMapping$0 = mapping;
  }

}
