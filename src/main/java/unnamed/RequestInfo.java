package unnamed;

/**
 * One file download: the address it comes from and the local path it is saved to.
 */
public final class RequestInfo {
    public final String url;
    public final String path;

    public RequestInfo(String url, String path) {
        this.url = url;
        this.path = path;
    }
}
