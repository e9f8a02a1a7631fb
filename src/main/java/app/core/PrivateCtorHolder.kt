package app.core

/**
 * The private constructor means only code inside this class can create an instance.
 */
class PrivateCtorHolder private constructor()
