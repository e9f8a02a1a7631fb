/*
 * Makes ArrayUtilsBase behaviour reachable through the class's companion object, and the private
 * constructor keeps the class itself from being instantiated.
 */
package app.core

class ArrayUtils private constructor() : ArrayUtilsBase() {
    companion object : ArrayUtilsBase()
}
