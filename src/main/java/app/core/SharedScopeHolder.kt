/*
 * Holds one top-level module value, built by createModule from DependencyModule.
 */
package app.core

val scope: KoinModule = createModule(
    definition = DependencyModule
)
