package app.core

// Renamed names of the select types, joined to the served ones.
typealias mjbju<P, Q> = kotlinx.coroutines.selects.SelectClause2<P, Q>
typealias yhcmx<R> = kotlinx.coroutines.selects.SelectInstance<R>
