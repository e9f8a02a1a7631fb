/*
 * An immutable holder for one Int index, exposed as a plain field.
 */
package app.core

import kotlin.jvm.JvmField

public class IndexHolder (@JvmField public val index: Int)
