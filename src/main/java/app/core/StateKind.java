/*
 * Lists three modes; their declaration order fixes their ordinals as 0, 1 and 2.
 */
package app.core;

public enum StateKind {
    FIRST_MODE,
    SECOND_MODE,
    THIRD_MODE
}
