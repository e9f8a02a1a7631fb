/*
 * AbstractNumber subtype holding an AtomicLong count that starts at zero.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;

public class LongCounter extends AbstractNumber {
    final AtomicLong count = new AtomicLong();
}
