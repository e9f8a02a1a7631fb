/*
 * An empty sealed class; being sealed, it is abstract and never instantiated directly.
 */
package app.core

internal sealed class NonInstantiableBase
