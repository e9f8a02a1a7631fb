package app.core

/**
 * A private constructor and no body, so it cannot be created from outside.
 */
class EmptyMarker2 private constructor() : Provider3<SettingsState>
