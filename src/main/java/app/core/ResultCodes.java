/*
 * Declares five public int status constants and a private constructor, so the class cannot be
 * instantiated from outside; its static block calls StringPool.initClass.
 */
package app.core;

public final class ResultCodes {

  public static final int STATUS_UNKNOWN = 0;

  public static final int STATUS_RUNNING = 0;

  public static final int STATUS_CANCELLED = 0;

  public static final int STATUS_DONE = 0;

  public static final int STATUS_FAILED = 0;

  static {
    StringPool.initClass(ResultCodes.class, 542);
  }

  private ResultCodes() {
    // no creation
  }
}
