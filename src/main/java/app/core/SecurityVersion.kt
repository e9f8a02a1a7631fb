package app.core

/**
 * Version of the stored key format. From [DEK_ENCRYPTION] on, the DEK and the keys stored under
 * it are encrypted in IV mode instead of GCM.
 */
enum class SecurityVersion(val level: Int) {
    DEK_ENCRYPTION(2)
}
