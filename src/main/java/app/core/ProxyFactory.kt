/*
 * A class with a private constructor and an empty companion object.
 */
package app.core

class ProxyFactory private constructor() {

    companion object
}
