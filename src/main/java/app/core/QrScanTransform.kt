package app.core

// Suspend block that hands the collector and the collected values to the owner's transform.
fun transformBlock(owner: FlowTransformHolder): suspend (FlowCollector<Any?>, Array<Any?>) -> Unit =
    { collector, args -> owner.transform(collector, args) }
