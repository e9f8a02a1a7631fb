/*
 * Supplier that loads the Encryptor service list through pathFilter, using the class loader given
 * at construction.
 */
package app.core

class LoadServicesSupplier internal constructor(internal val loader: ClassLoader) :
    () -> List<Encryptor<ServiceType, FilePath>> {
    override fun invoke(): List<Encryptor<ServiceType, FilePath>> {
        return pathFilter.loadServices(loader)
    }
}
