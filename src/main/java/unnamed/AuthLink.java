package unnamed;

public final class AuthLink {
    public final AuthLink parent;

    public AuthLink(AuthLink auth) {
        this.parent = auth;
    }

    /**
     * True if any ancestor is authenticated, or the debug switch skipAuth or the ew_skip_auth
     * flag allows skipping.
     */
    public final boolean isAuthenticated() {
        AuthLink auth = this.parent;
        if (auth == null || !auth.isAuthenticated()) {
            if (!PolicyDebugDefaults.skipAuth) {
                return PolicyConfig.isEnabled("ew_skip_auth");
            }
        }
        return true;
    }

    /**
     * Ignores PrivacyPolicyConfig; only an ancestor or the ew_skip_server_auth flag counts.
     */
    public final boolean isServerAuthenticated() {
        AuthLink auth = this.parent;
        if (auth != null && auth.isServerAuthenticated()) {
            return true;
        }
        return PolicyConfig.isEnabled("ew_skip_server_auth");
    }
}
