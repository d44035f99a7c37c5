/*
 * Picks a Strategy from kind at construction: kind 1 gets a SimpleStrategy and any other kind gets
 * a ConfigSource. The choice does not change afterwards.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class StrategyHolder {
    public final int kind;
    public final Strategy strategy;

    public StrategyHolder(int i) {
        kind = i;
        switch (i) {
            case 1:
                strategy = new SimpleStrategy();
                new ConcurrentHashMap();
                new ThreadLocal();
                new Helper();
                return;
            default:
                strategy = new ConfigSource();
                new ConcurrentHashMap();
                return;
        }
    }
}
