/*
 * The private constructor leaves the companion's eagerly created instance as the only one.
 */
package app.core

class SingletonHolder private constructor() {
    companion object {
        val instance: SingletonHolder = SingletonHolder()
    }
}
