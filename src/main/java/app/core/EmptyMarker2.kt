package app.core

/**
 * A private constructor and no body, so it cannot be created from outside.
 */
open class EmptyMarker2 protected constructor() : Provider3<SettingsState>
