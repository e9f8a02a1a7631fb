/*
 * Holds one long in a volatile field, so writes are visible across threads.
 */
package app.core;

public class LongCell {
  volatile long value;
  public LongCell(long v)
  {
    value = v;
  }
}
