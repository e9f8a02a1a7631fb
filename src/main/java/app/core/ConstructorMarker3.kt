/*
 * Class whose only constructor is private, so no code outside it can create one.
 */
package app.core

class ConstructorMarker3 private constructor()
