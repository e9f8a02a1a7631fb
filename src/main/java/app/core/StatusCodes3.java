/*
 * Six package-private int status constants declared as 0, with a static initializer that passes
 * this class and 612 to StringTable.initFields.
 */
package app.core;

class StatusCodes3 {
    static {
        StringTable.initFields(StatusCodes3.class, 612);
    }
    static final int STATUS_UNKNOWN = 0;
    static final int STATUS_PENDING = 0;
    static final int STATUS_ACTIVE = 0;
    static final int STATUS_DONE = 0;
    static final int STATUS_FAILED = 0;
    static final int STATUS_CANCELLED = 0;
}
