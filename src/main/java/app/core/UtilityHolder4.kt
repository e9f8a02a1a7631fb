/*
 * Declares an empty public class with no members or behavior.
 */
package app.core

public class UtilityHolder4
