/*
 * Operators for combining flows. mapAndMerge and mapAndConcatenate map each upstream value to an
 * inner flow, then either merge those flows concurrently or concatenate them. mapValues and
 * flatMapValues both build on transformValues: the first emits one result per value, the second
 * emits every value of an inner flow. mergeOf and mergeAll merge a fixed group of flows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.BuilderInference

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

// Number of inner flows collected at the same time when no level is given
@FlowPreview
val defaultConcurrency: Int = systemProperty("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Int.MAX_VALUE)

@FlowPreview
fun <T> Flow<Flow<T>>.concatenate(): Flow<T> = ConcatenatedFlow(this)

/**
 * The concurrency check runs when this is called, not when collected, because mergeConcurrently is
 * applied eagerly.
 */
@FlowPreview
fun <T, R> Flow<T>.mapAndMerge(
    concurrency: Int = defaultConcurrency,
    transform: suspend (value: T) -> Flow<R>
): Flow<R> = map(transform).mergeConcurrently(concurrency)

/**
 * The vararg array is wrapped as an Iterable; with no arguments, an empty group is merged.
 */
@ExperimentalCoroutinesApi
fun <T> mergeOf(vararg flows: Flow<T>): Flow<T> = flows.asIterable().mergeAll()

@FlowPreview
fun <T, R> Flow<T>.mapAndConcatenate(transform: suspend (value: T) -> Flow<R>): Flow<R> =
    map(transform).concatenate()

@ExperimentalCoroutinesApi
fun <T, R> Flow<T>.transformValues(
    @BuilderInference transform: suspend FlowCollector<R>.(value: T) -> Unit
): Flow<R> = CollectorTransformFlow(transform, this)

@ExperimentalCoroutinesApi
fun <T> Iterable<Flow<T>>.mergeAll(): Flow<T> = IterableMergeFlow(this)

@ExperimentalCoroutinesApi
fun <T, R> Flow<T>.flatMapValues(@BuilderInference transform: suspend (value: T) -> Flow<R>): Flow<R> =
    transformValues { emitAll(transform(it)) }

// A level of 1 collects the inner flows one after another
@FlowPreview
fun <T> Flow<Flow<T>>.mergeConcurrently(concurrency: Int = defaultConcurrency): Flow<T> {
    // Checked eagerly. For example, mergeConcurrently(0) throws IllegalArgumentException with
    // "Expected positive concurrency level, but had 0".
    require(concurrency > 0) { "Expected positive concurrency level, but had $concurrency" }
    // Any level of 2 or more goes to ConcurrentMergeFlow.
    return if (concurrency == 1) concatenate() else ConcurrentMergeFlow(this, concurrency)
}

@ExperimentalCoroutinesApi
fun <T, R> Flow<T>.mapValues(@BuilderInference transform: suspend (value: T) -> R): Flow<R> =
    transformValues { emit(transform(it)) }
