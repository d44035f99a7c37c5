/*
 * Holds a feedback reason whose id and dismissible flag are fixed at construction, with an empty
 * descriptions map and scenes list that callers fill in afterwards.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

public final class FeedbackReason {
    public final ArrayMap descriptions;
    public final boolean dismissible;
    public final String id;
    public final ArrayList scenes;

    public FeedbackReason(String id, boolean dismissible) {
        this.id = id;
        this.dismissible = dismissible;
        this.descriptions = new ArrayMap();
        this.scenes = new ArrayList();
    }

    @Override
    public final String toString() {
        return "FeedbackReason{id=" + this.id + ", descriptions=" + this.descriptions + ", scenes=" + this.scenes + '}';
    }
}
