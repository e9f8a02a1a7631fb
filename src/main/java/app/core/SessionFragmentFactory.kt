/*
 * Builds SessionFragments whose arguments carry the given class name under one fixed key;
 * fragmentTag is always SessionFragment.className.
 */
package app.core

import android.os.Bundle

class SessionFragmentFactory private constructor() {

    val fragmentTag: String
        get() = SessionFragment.className

    fun newInstance(fragmentClassName: String): SessionFragment {
        return SessionFragment().apply {
            val bundle = Bundle().apply {
                putString(StringPool.get(11174), fragmentClassName)
            }
            arguments = bundle
        }
    }

}
