package app.core

/**
 * A value that stands for "nothing to do"; all callers share the one instance.
 */
class NoopValue private constructor() {
    override fun toString(): String = "NoopValue"

    companion object {
        private val INSTANCE = NoopValue()

        fun create(): NoopValue = INSTANCE
    }
}
