package app.core

/**
 * The private constructor means no instances can be created outside this class.
 */
class EmptyElementKey private constructor() : Provider3<EmptyElement>
