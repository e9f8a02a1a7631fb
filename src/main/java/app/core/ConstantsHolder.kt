package app.core

/**
 * An instance of this class cannot be created.
 */
internal class ConstantsHolder private constructor(){

    /**
     * This empty companion is the only object of this type code can reach.
     */
    companion object
}
