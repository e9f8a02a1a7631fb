/*
 * Single-method callback that receives one String value.
 */
package app.core

interface StringCallback {
    fun onString(content: String)
}
