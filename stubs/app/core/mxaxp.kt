// Stand-in (not from the first commit): the obfuscated static register that CoreApplication hands
// the resolved connection service to at start (mxaxp.uiret(analytics)); the first commit holds
// neither the class nor any reader of it, so it keeps the component it is given.
package app.core

object mxaxp {
    @Volatile
    var component: Any? = null
        private set

    fun uiret(component: Any) {
        this.component = component
    }
}
