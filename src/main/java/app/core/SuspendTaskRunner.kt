package app.core

/** Builds the block that forwards [input] to the emitter's upstream collector. */
internal fun suspendTaskRunner(input: Any?, emitter: JobLaunchingEmitter): suspend (Scope) -> Unit = {
    emitter.upstream.function.adapt()(emitter.upstream.collector, input)
}
