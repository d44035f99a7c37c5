package unnamed;

import androidx.collection.ArrayMap;

/**
 * An option of a scene, with its texts by locale. An option that finishes leads to the form where
 * the user types a description.
 */
public final class FeedbackOption {
    public final String id;
    public final boolean finishes;
    public final ArrayMap descriptions;

    public FeedbackOption(String id, boolean finishes) {
        this.id = id;
        this.finishes = finishes;
        this.descriptions = new ArrayMap();
    }

    @Override
    public final String toString() {
        return "FeedbackOption{id=" + this.id + ", descriptions=" + this.descriptions + '}';
    }
}
