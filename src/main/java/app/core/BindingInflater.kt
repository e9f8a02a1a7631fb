/*
 * Inflates a new QrCodePermissionBinding from the host's layoutInflater each time it is invoked.
 */
package app.core

class BindingInflater(private val host: LayoutHost) : () -> QrCodePermissionBinding {
    override fun invoke() = QrCodePermissionBinding.inflate(host.layoutInflater)
}
