/*
 * Exposes one int constant, zero. Its static initializer also builds a big integer and computes
 * two logarithms, and all three results are discarded.
 */
package unnamed;

import java.math.BigInteger;

public abstract class MathConstants {
    public static final int NONE;

    static {
        NONE = 0;
        new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);
        Math.log(10.0d);
        Math.log(2.0d);
    }
}
