package unnamed;

import com.ixtafen.sdkx.SdkxKt;

/**
 * The policy dialogs' online parameters.
 */
public final class PolicyConfig {
    public static final PolicyConfig INSTANCE = new PolicyConfig();

    /**
     * The online parameter as a number; 0 when it is unset or not a number.
     */
    public final int getInt(String key) {
        try {
            return Integer.parseInt(SdkxKt.getSdkX().getOnlineParam(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
