package unnamed;

import com.fineboost.sdk.dataacqu.YFDataAgent;

/**
 * The ad card's own instance of the EasPro data agent, made on its first event.
 */
public final class EasProAgentHolder {
    public static YFDataAgent agent;
}
