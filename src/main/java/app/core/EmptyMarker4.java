/*
 * A package-private class that declares no members at all.
 */
package app.core;

class EmptyMarker4
{

}
