package app.core

/**
 * Reading a key before it has been set throws UninitializedPropertyAccessException.
 */
object KeyConstants {
        lateinit var KEY_1: String
        lateinit var KEY_2: String
        lateinit var KEY_3: String
        lateinit var KEY_4: String
        lateinit var KEY_5: String

        init {
                // The string pool sets the fields above.
                StringPool.register(KeyConstants::class.java, 108)
        }
}
