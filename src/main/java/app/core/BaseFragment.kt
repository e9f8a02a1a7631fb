package app.core

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.lorbelio.danskeid.R
import java.lang.reflect.ParameterizedType

/**
 * Base of the PIN screens' fragments: inflates the binding named by the subclass's type argument,
 * styles the layout's [PinView] for the theme (1: dark, 2: light), sends it the key presses that
 * its activity passes on, and hands each PIN it completes to [onPinSubmitted].
 */
abstract class BaseFragment<B : ViewBinding>(private val theme: Int) : BaseBindingFragment<B>(),
    KeyDownHandler, MessageHandler {

    /** The binding of the fragment's view; throws while no view exists. */
    @get:JvmName("requireBinding")
    protected val binding: B
        get() = getBinding()

    private val pinView: PinView?
        get() = view?.findViewById(R.id.pinView)

    abstract fun onPinSubmitted(pin: String)

    /** The theme of the fragment's dialogs: the fragment's own. */
    protected fun createDialogContext(): Int = theme

    @Suppress("UNCHECKED_CAST")
    override fun createBinding(container: ViewGroup?): B {
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<B>
        return bindingClass
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, layoutInflater, container, false) as B
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pinView?.setPinStyle(theme)
        pinView?.setMessageHandler(this)
    }

    override fun handleKeyDown(keyCode: Int) {
        pinView?.onKeyPressed(keyCode)
    }

    /** The PIN view reports each completed PIN as its message. */
    override fun onMessage(message: String) = onPinSubmitted(message)
}
