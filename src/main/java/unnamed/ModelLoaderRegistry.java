/*
 * Keeps registered loader entries and builds loaders for a model class, optionally narrowed by
 * data class, by asking each matching entry's factory. Factories receive the registry itself, so
 * building may recurse; activeEntries marks entries under construction so a nested call skips them
 * instead of looping, and the synchronized methods' reentrant lock lets that recursion proceed on
 * the same thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ModelLoaderRegistry {

  public static final EmptyModelLoader EMPTY_LOADER = new EmptyModelLoader(2);
  public final ArrayList entries = new ArrayList();
  public final HashSet activeEntries = new HashSet();
  public final FactoryPool factory;

  public ModelLoaderRegistry(FactoryPool factoryPool) {
    factory = factoryPool;
  }

  public final synchronized ModelLoader buildLoader(Class modelClass, Class dataClass) {
    try {
      ArrayList matchingLoaders;
      matchingLoaders = new ArrayList();
      boolean foundActiveEntry = false;
      for (Object item : entries) {
        ModelLoaderEntry entry = (ModelLoaderEntry) item;
        // Any skipped in-progress entry is noted, matching or not, so an empty result inside a
        // nested build returns EMPTY_LOADER instead of throwing.
        if (activeEntries.contains(entry)) {
          foundActiveEntry = true;
          continue;
        }
        if (!entry.modelClass.isAssignableFrom(modelClass)) {
          continue;
        }
        if (!entry.dataClass.isAssignableFrom(dataClass)) {
          continue;
        }
        activeEntries.add(entry);
        ModelLoader loader = entry.factory.build(this);
        activeEntries.remove(entry);
        matchingLoaders.add(loader);
      }

      // Several matches are combined into one MultiModelLoader that uses the registry's factory
      // pool.
      if (matchingLoaders.size() > 1) {
        return new MultiModelLoader(matchingLoaders, this.factory);
      }

      if (matchingLoaders.size() == 1) {
        return (ModelLoader) matchingLoaders.get(0);
      }

      if (foundActiveEntry) {
        return EMPTY_LOADER;
      }

      throw new ModelLoaderNotFoundException("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
    } catch (Throwable t) {
      // On any failure, including a not-found exception from a nested build, the guard set is
      // reset so later calls don't see stale in-progress entries.
      activeEntries.clear();
      throw t;
    }
  }

  public final synchronized ArrayList getModelLoaders(Class modelClass) {
    try {
      ArrayList loaders = new ArrayList();
      for (Object item : entries) {
        ModelLoaderEntry entry = (ModelLoaderEntry) item;
        if (activeEntries.contains(entry)) continue;
        if (entry.modelClass.isAssignableFrom(modelClass)) {
          activeEntries.add(entry);
          loaders.add(entry.factory.build(this));
          activeEntries.remove(entry);
        }
      }
      return loaders;
    } catch (Throwable t) {
      activeEntries.clear();
      throw t;
    }
  }

  public final synchronized ArrayList getDataClasses(Class modelClass) {
    ArrayList result = new ArrayList();
    for (Object item : entries) {
      ModelLoaderEntry model = (ModelLoaderEntry) item;
      // Data classes are listed once each, in registration order.
      if (!result.contains(model.dataClass) && model.modelClass.isAssignableFrom(modelClass)) {
        result.add(model.dataClass);
      }
    }

    return result;
  }

}
