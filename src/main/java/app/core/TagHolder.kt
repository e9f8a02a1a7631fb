/*
 * Singleton string holder; first access runs its init block, which hands this class and a table
 * index to StringTable.initFields.
 */
package app.core

object TagHolder {
    // Assigned by StringTable.initFields
    lateinit var TAG: String

    init {
        StringTable.initFields(TagHolder::class.java, 708)
    }
}
