/*
 * Routes each message either through OutputComposer's own write when enabled, or straight to the
 * inherited writer's writeRaw when not.
 */
package unnamed;

public final class FilteredLogger extends OutputComposer {
    public final boolean enabled;

    public FilteredLogger(OutputWriter delegate, boolean enabled) {
        super(delegate);
        this.enabled = enabled;
    }

    @Override
    public final void write(String message) {
        // Forces a NullPointerException for a null message on both paths.
        message.getClass();
        if (enabled) {
            super.write(message);
        } else {
            ((OutputWriter) writer).writeRaw(message);
        }
    }
}
