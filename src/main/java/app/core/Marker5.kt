/*
 * Marker interface with no members, so implementing it adds no behaviour.
 */
package app.core

interface Marker5
