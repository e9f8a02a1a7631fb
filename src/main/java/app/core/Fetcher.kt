/*
 * Fetches a stream of steps for a page key; its companion is named Default.
 */
package app.core

interface Fetcher {
    fun fetchPage(pageKey: InputSource<Int>): ResultStream<Step>

    companion object Default
}
