/*
 * Builds a table at class load, indexed by StatusKind ordinal, that maps ordinals 0, 2 and 1 to
 * labels 1, 2 and 3. Every other entry stays 0.
 */
package unnamed;

public abstract class SwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[StatusKind.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[1] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
