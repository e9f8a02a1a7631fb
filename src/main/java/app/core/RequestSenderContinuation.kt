package app.core

/**
 * Передаёт поток и аргументы в [RequestSender.config].
 *
 * @param flow Поток, передаваемый дальше
 * @param arguments Массив аргументов
 */
suspend fun RequestSender.sendRequest(flow: Emitter2<Any>, arguments: Array<Any?>) {
    // Forwards both arguments unchanged, so any suspension or exception comes from config.
    config(flow, arguments)
}
