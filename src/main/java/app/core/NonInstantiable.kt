/*
 * Empty class; its private constructor blocks creating instances from outside.
 */
package app.core

class NonInstantiable private constructor()
