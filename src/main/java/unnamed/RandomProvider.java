/*
 * getRandom returns whatever randomHolder.get() yields, cast to Random.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends RandomBase {
    public final ThreadLocalRandomHolder randomHolder = new ThreadLocalRandomHolder(0);

    @Override
    public final Random getRandom() {
        Object obj = this.randomHolder.get();
        return (Random) obj;
    }
}
