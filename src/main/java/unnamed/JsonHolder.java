package unnamed;

/**
 * The JSON text an EcpmLayerCollector reads.
 */
public final class JsonHolder {
    public Object json;
}
