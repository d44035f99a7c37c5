/*
 * Mutable record of an int code, a target that holds either a String or a URL, and a timestamp.
 */
package unnamed;

import java.net.URL;

public final class TaskRecord {
    public int code;
    /**
     * Readers must check the runtime type, since the constructors store either a String or a URL
     * here.
     */
    public Object target;
    public long timestamp;

    public TaskRecord(String str) {
        code = 0;
        timestamp = 0L;
        target = str;
    }

    public TaskRecord(int i, URL url, long j) {
        code = i;
        target = url;
        timestamp = j;
    }

    public TaskRecord() {
    }
}
