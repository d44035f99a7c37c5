package unnamed;

/**
 * Why the real-name form refused the ID: its format, its birthday, its check digit, or the server.
 * detail and message come with a server error; the toast shows message, else the plain failure.
 */
public enum TaskHandle {
    REX_ERROR,
    AGE_ERROR,
    CHECK_CODE_ERROR,
    SERVE_ERROR;

    public String detail;
    public String message;
}
