/*
 * Non-instantiable holder of shared constants and one instance; loading the companion first fills
 * fields from StringTable.
 */
package app.core

/**
 * Holds shared constants.
 */
class FlowConstants private constructor() {

    companion object {
        init {
            StringTable.initFields(FlowConstants::class.java, 241)
        }

        @JvmField
        internal val instance: FlowConstants = FlowConstants()

        const val NONE = 0

        const val DEFAULT = 0

    }
}
