package app.core

/**
 * Делегирует ожидание результата в [ResultSource.awaitResult].
 */
suspend fun resumeWithNull() =
    ResultSource.awaitResult(null)
