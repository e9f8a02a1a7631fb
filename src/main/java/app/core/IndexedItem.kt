/*
 * Immutable pairing of an integer position with a ByteString value.
 */
package app.core

import app.core.ByteString

class IndexedItem(val index: Int, val value: ByteString)
