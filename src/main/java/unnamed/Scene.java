/*
 * Value holder for a scene: a fixed id and skippable flag, plus a map of descriptions and a list
 * of subtypes that start empty and stay mutable. toString prints the id, descriptions and subtypes
 * but not skippable.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

public final class Scene {
    public final ArrayMap descriptions;
    public final ArrayList subtypes;
    public final String id;
    public final boolean skippable;

    public Scene(final String id, final boolean skippable) {
        this.descriptions = new ArrayMap();
        this.subtypes = new ArrayList();
        this.id = id;
        this.skippable = skippable;
    }

    @Override
    public final String toString() {
        return "Scene{id=" + this.id + ", descriptions=" + this.descriptions + ", subtypes=" + this.subtypes + '}';
    }
}
