/*
 * Implements the single factory method by handing the UUID to a static method and returning its
 * result unchanged.
 */
package unnamed;

import java.util.UUID;

public final class SessionFactory implements com.adsurge.adn.n.l.c {
    @Override
    public final com.adsurge.adn.n.l a(UUID uuid) {
        return com.adsurge.adn.n.n.c(uuid);
    }
}
