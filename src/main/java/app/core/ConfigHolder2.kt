/*
 * Declares an empty class whose private constructor blocks creating instances.
 */
package app.core

class ConfigHolder2 private constructor()
