/*
 * Defers one of six static calls on the object in the logger field, each taking the tag and the
 * message, as a Runnable. value selects the call: 0 to 4 each map to a different method, and any
 * other value maps to the sixth.
 */
package unnamed;

public final class StringPairTask implements Runnable {
    public final int value;
    public final com.inmobi.media.va logger;
    public final String tag;
    public final String message;

    /**
     * The int selector comes last in the signature; the strings are stored as given, without
     * checks.
     */
    public StringPairTask(com.inmobi.media.va vaVar, String str, String str2, int i) {
        this.value = i;
        this.logger = vaVar;
        this.tag = str;
        this.message = str2;
    }

    @Override
    public final void run() {
        int i = this.value;
        String str = this.message;
        String str2 = this.tag;
        com.inmobi.media.va vaVar = this.logger;
        switch (i) {
            case 0:
                com.inmobi.media.va.b(vaVar, str2, str);
                break;
            case 1:
                com.inmobi.media.va.d(vaVar, str2, str);
                break;
            case 2:
                com.inmobi.media.va.f(vaVar, str2, str);
                break;
            case 3:
                com.inmobi.media.va.e(vaVar, str2, str);
                break;
            case 4:
                com.inmobi.media.va.a(vaVar, str2, str);
                break;
            default:
                com.inmobi.media.va.c(vaVar, str2, str);
                break;
        }
    }
}
