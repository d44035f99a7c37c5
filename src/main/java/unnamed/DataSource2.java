/*
 * Lists four data origins, from in-memory cache through disk to network.
 */
package unnamed;

public enum DataSource2 {

    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK

}
