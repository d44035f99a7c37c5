/*
 * Checked exception carrying an optional message or cause through three constructors.
 */
package unnamed;

public final class ApiException2 extends Exception {
    public ApiException2() {
    }

    public ApiException2(String str) {
        super(str);
    }

    public ApiException2(Throwable th) {
        super(th);
    }
}
