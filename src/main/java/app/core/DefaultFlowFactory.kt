/*
 * A factory that returns logging event listeners tied to its dispatcher, which is NOOP unless
 * another is supplied.
 */
package app.core

public open class DefaultFlowFactory @JvmOverloads constructor(private val dispatcher: FlowDispatcher = FlowDispatcher.NOOP) : FlowFactory {
    override fun createFlow(config: FlowConfig): EventListener {
            // Each call builds a new listener with no formatter.
            return LoggingEventListener(
                dispatcher = dispatcher,
                formatter = null
            )
        }

    }
