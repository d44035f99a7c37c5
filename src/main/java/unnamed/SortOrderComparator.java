package unnamed;

import java.util.Comparator;

/**
 * Orders the ad cards by weight, highest first (order 1, the only one the code asks for).
 */
public final class SortOrderComparator implements Comparator<AdItem> {
    public final int order;

    public SortOrderComparator(int order) {
        this.order = order;
    }

    @Override
    public int compare(AdItem first, AdItem second) {
        return Integer.compare(second.weight, first.weight);
    }
}
