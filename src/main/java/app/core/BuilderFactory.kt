/*
 * Private-constructor factory whose newBuilder returns a fresh Builder.create() result.
 */
package app.core

class BuilderFactory private constructor() {
    fun newBuilder(): Builder = Builder.create()
}
