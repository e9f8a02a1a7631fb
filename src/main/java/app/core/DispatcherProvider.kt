/*
 * Hands out the processing dispatcher from DispatcherFactory.processing().
 */
package app.core

class DispatcherProvider {
    fun getProcessingDispatcher(): WorkDispatcher =
        DispatcherFactory.processing()
}
