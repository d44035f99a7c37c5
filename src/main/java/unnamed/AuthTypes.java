package unnamed;

/**
 * How a real-name state (1 RealAuth, 2 DatabaseCompareAuth, 3 ServiceAutoPassAuth,
 * 4 LocalIDCardNoAuth, 5 SkippedAuth, 6 UnAuth) is stored as auth_state: a skip is stored as 0
 * (the form's close button), the others as their number.
 */
public final class AuthTypes {
    public static int toCode(int authState) {
        return authState == 5 ? 0 : authState;
    }
}
