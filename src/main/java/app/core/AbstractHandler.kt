/*
 * Abstract base combining ErrorHandler3 and ErrorSink, with no members of its own.
 */
package app.core

internal abstract class AbstractHandler : ErrorHandler3(), ErrorSink {
}
