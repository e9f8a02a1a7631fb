package app.core

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment2<B : ViewBinding, V : View2, P : MvpPresenter<V>> : BaseMvpFragment<V, P>() {

    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    private var binding: B? = null

    open var keepBinding: Boolean = false

    private var detachPending: Boolean = false

    open fun isKeepBinding(): Boolean = keepBinding

    protected fun requireBinding(): B {
        return binding!!
    }

    abstract val screenName: String
    abstract fun createBinding(container: ViewGroup?): B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps this fragment instance across configuration changes, while the binding is
        // recreated with each new view.
        retainInstance = true
        val b = createBinding(container)
        binding = b
        return b.root
    }

    /**
     * The binding and cached views are dropped with the view, so requireBinding throws until
     * onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        clearViewCache()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Below API 28, onSaveInstanceState runs before onStop, so the presenter detaches here and
        // onStop skips a second detach.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            markDetached()
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        AppDynamicsReporter.leaveBreadcrumb(StringTable.get(5432) + screenName)
        val activity: androidx.fragment.app.FragmentActivity = requireActivity()
        ActivityHelper.configure(activity, isKeepBinding())
        // Reset so that the next onStop detaches again.
        detachPending = false
        presenter.attach()
    }

    override fun onStop() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && detachPending) {
            // already handled via onSaveInstanceState
        } else {
            markDetached()
        }
        AppDynamicsReporter.leaveBreadcrumb(StringTable.get(5434) + screenName)
        super.onStop()
    }

    private fun markDetached() {
        detachPending = true

        presenter.detach()
    }

    /**
     * Looks up a view of the fragment's root by id; found views are cached.
     *
     * @param viewId
     */
    open fun findCachedView(viewId: Int): View? {
        // Only found views are cached; a missing id is looked up again on every call.
        var cached = viewCache[viewId]
        if (cached == null) {
            cached = view?.findViewById(viewId) ?: return null
            viewCache[viewId] = cached
        }
        return cached
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Does nothing when the context is not a BackNextListener.
     */
    protected fun requestBack() {
        (context as? BackNextListener)?.onBack()
    }

    protected fun requestNext() {
        (context as? BackNextListener)?.onNext()
    }
}
