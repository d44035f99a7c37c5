package unnamed;

/**
 * Reports an error when used after it has been released.
 */
public final class ReleaseGuard {

    public volatile boolean released;

    /**
     * Logs an error if released is already true. This method leaves the flag as it is.
     */
    public final void release() { 
        if (released) {
            LogUtils.error("Already released");
        }
    }

}
