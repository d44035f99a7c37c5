/*
 * Single-method callback that receives a Bundle, usable as a lambda target.
 */
package unnamed;

import android.os.Bundle;

public interface BundleConsumer {
    void consume(Bundle bundle);
}
