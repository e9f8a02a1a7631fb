package app.core

/**
 * Either side may be null; nothing here requires both to be set.
 */
class OptionalPair(val first: Request?, val second: Response?) {
    companion object
}
