package unnamed;

import com.ixtafen.lib.config.abtest.info.ABValueInfo;

/**
 * Told when the stored A/B test history has been loaded, and when the user joins a test.
 */
public interface ABTestListener {
    void onInit();

    void onJoin(ABValueInfo info);
}
