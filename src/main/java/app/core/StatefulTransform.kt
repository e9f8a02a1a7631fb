/*
 * Combines a value Producer with a three-argument function returning Unit.
 */
package app.core

interface StatefulTransform<D, E, V> : Producer<V>, Function3<D, E, V, Unit>
