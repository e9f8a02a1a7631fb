/*
 * Builds a URL string from string resources and StringTable entries.
 */
package app.core

import android.content.Context

import com.lorbelio.danskeid.R

/**
 * Builds the ID URL from the scheme, host and path resources.
 */
class IdUrlBuilder {

    private var context: Context? = null

    fun setContext(context: Context) {
        this.context = context
    }

    /**
     * Call setContext first: with no context, each resource part is appended as the text "null",
     * because a null String is appended that way.
     */
    fun buildIdUrl(): String = StringBuilder()
        .append(context?.getString(R.string.https_scheme))
        .append(StringTable.get(201))
        .append(context?.getString(R.string.danske_id_host))
        .append(context?.getString(R.string.mit_id_path))
        .append(StringTable.get(202))
        .toString()
}
