/*
 * Supplies BaseHandler with a Storage over a new Clock and the fixed value 16.
 */
package app.core;

public class DefaultBufferPool extends BaseHandler {

  public DefaultBufferPool() {
    super(new Storage(new Clock()), 16);
  }
}
