/*
 * Merges two OkHttp header sets, so that network values replace original ones for ordinary names
 * while fixed lists of names keep the original values. It can also copy a response without its
 * body. Callers reach the private methods through the companion's wrappers, which take the merger
 * instance explicitly.
 */
package app.core

internal class HeaderMerger {
    /**
     * Returns a copy without a body only when a body is present; a null response, or one with no
     * body, is returned as is.
     */
    private fun stripBody(response: Response?): Response? {
        if (response?.body != null) {
            return response.newBuilder().body(null).build()
        }
        return response
    }

    private fun isAllowedHeader(name: String): Boolean {
        return !TextMatch.sameText(StringTable.lookup(13760), name, true) && !TextMatch.sameText(StringTable.lookup(13761), name, true) && !TextMatch.sameText(StringTable.lookup(13762), name, true) && !TextMatch.sameText(StringTable.lookup(13763), name, true) && !TextMatch.sameText(StringTable.lookup(13764), name, true) && !TextMatch.sameText(StringTable.lookup(13765), name, true) && !TextMatch.sameText(StringTable.lookup(13766), name, true) && !TextMatch.sameText(StringTable.lookup(13767), name, true)
    }

    private fun combineHeaders(original: Headers, network: Headers): Headers {
        val result = okhttp3.Headers.Builder()

        for (i in 0 until original.size) {
            val fieldName = original.name(i)
            val value = original.value(i)

            // An original entry is dropped when its name and value prefix match the fixed pair, or
            // when its name is an ordinary one that the network set also carries. For example, an
            // ordinary name present in both sets loses all its original values and gets only the
            // network values from the second loop.
            if ((!TextMatch.sameText(StringTable.lookup(13755), fieldName, true) || !TextMatch.hasPrefix(value, StringTable.lookup(13756))) && (isBlockedHeader(fieldName) || !isAllowedHeader(fieldName) || network[fieldName] == null)) {
                    result.add(fieldName, value)
            }
        }

        for (i in 0 until network.size) {
            val fieldName = network.name(i)

            // Names in either fixed list never take network values, so for those names only the
            // original entries survive.
            if (!isBlockedHeader(fieldName) && isAllowedHeader(fieldName)) {
                result.add(fieldName, network.value(i))
            }
        }

        return result.build()
    }

    private fun isBlockedHeader(name: String): Boolean {
        return TextMatch.sameText(StringTable.lookup(13757), name, true) || TextMatch.sameText(StringTable.lookup(13758), name, true) || TextMatch.sameText(StringTable.lookup(13759), name, true)
    }

    companion object {
        fun stripBodyOf(merger: HeaderMerger, response: Response?): Response? {
            return merger.stripBody(response)
        }

        fun mergeHeaders(merger: HeaderMerger, original: Headers, network: Headers): Headers {
            return merger.combineHeaders(original, network)
        }
    }
}
