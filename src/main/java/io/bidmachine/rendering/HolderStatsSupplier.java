/*
 * A supplier whose result depends on a kind fixed at construction, so one class can back several
 * lazily supplied values tied to one file holder registry. RenderingFactory uses kind 0 to hand
 * the registry itself to a repository. Every kind except 0 builds a new object on each call, so a
 * caller that needs one shared stats object or scope must keep the first result.
 */
package io.bidmachine.rendering;

import io.bidmachine.util.cache.FileHolderRegistry;
import io.bidmachine.util.cache.HolderStats;

import java.util.Map;

import unnamed.CollectionUtils;
import unnamed.CoroutineUtils;
import unnamed.FunctionLambda;
import unnamed.SdkUtils;
import unnamed.ValueSupplier;

public final class HolderStatsSupplier extends FunctionLambda
        implements ValueSupplier {

    public final FileHolderRegistry holder;
    public final int kind;

    public HolderStatsSupplier(FileHolderRegistry registry, int kind) {
        super(0);
        this.kind = kind;
        this.holder = registry;
    }

    /*
     * Returns, by kind:
     *  0 - the registry itself
     *  1 - HolderStats of the registry
     *  2 - a text listing of the active holds
     *  other - a coroutine scope built with the registry's dispatcher
     */
    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return this.holder;
            case 1: {
                FileHolderRegistry registry = this.holder;
                return new HolderStats(registry.dispatcherSource, registry.statsSource);
            }
            case 2: {
                // The listing is built while holding the registry's lock, so the holds map cannot
                // change during iteration. For example, one file held by a and b yields the
                // header, then a File line with its key, then a Holders line listing a and b
                // joined by comma-space.
                StringBuilder sb = new StringBuilder("Holder stat:");
                FileHolderRegistry registry = this.holder;
                synchronized (registry.lock) {
                    if (registry.holdsByFile.isEmpty()) {
                        sb.append("\n No active holds");
                    } else {
                        // Keys are cast to String and values to Iterable, so the map must hold
                        // only those types.
                        for (Object item : registry.holdsByFile.entrySet()) {
                            Map.Entry entry = (Map.Entry) item;
                            sb.append("\nFile: ")
                                    .append((String) entry.getKey())
                                    .append("\nHolders: [")
                                    .append(
                                            CollectionUtils.join(
                                                    (Iterable) entry.getValue(), ", ",
                                                    null, null, null, 62)
                                    )
                                    .append("]");
                        }
                    }
                }
                return sb.toString();
            }
        }
        // Any kind other than 0, 1 or 2 falls through to here. The new scope pairs a default
        // context with the registry's dispatcher, so each call gives a separate scope bound to
        // that dispatcher.
        return CoroutineUtils.newCoroutineScope(
                SdkUtils.plusContext(SdkUtils.createDefault(),
                        this.holder.dispatcherSource.dispatcher()));
    }
}
