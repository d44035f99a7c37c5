/*
 * Holds thirteen attribute resource ids in a fixed order; code that reads styled attributes by
 * position depends on that order, so reordering the entries changes what each index returns.
 */
package unnamed;

public abstract class AttrIds {

    public static final int[] ATTRIBUTE_IDS = new int[]{
            16843037,
            2130969638,
            2130969639,
            2130969640,
            2130969641,
            2130969642,
            2130969643,
            2130969644,
            2130969645,
            2130969646,
            2130969647,
            2130969648,
            2130969649,
    };
}
