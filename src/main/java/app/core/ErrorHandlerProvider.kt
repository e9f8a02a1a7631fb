package app.core

/**
 * Being an object, one provider instance is shared by all callers.
 */
object ErrorHandlerProvider : Provider3<ErrorHandler4>
