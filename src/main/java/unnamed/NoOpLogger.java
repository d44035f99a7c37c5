/*
 * Logger that discards everything: each level check shown returns false, the info and error
 * overloads do nothing, and one shared INSTANCE is used.
 */
package unnamed;

public final class NoOpLogger extends AbstractLogger {
  /**
   * A fixed serialVersionUID keeps the serialized form stable when the class is rebuilt.
   */
  private static final long serialVersionUID = -517220405410904473L;
  public static final NoOpLogger INSTANCE = new NoOpLogger();

  @Override
  public final boolean isErrorEnabled() {
    return false;
  }

  @Override
  public final boolean isTraceEnabled() {
    return false;
  }

  @Override
  public final boolean isWarnEnabled() {
    return false;
  }

  @Override
  public final void info(String message) {
  }

  @Override
  public final void error(Throwable throwable) {
  }

  @Override
  public final boolean isDebugEnabled() {
    return false;
  }

  @Override
  public final boolean isInfoEnabled() {
    return false;
  }
}
