/*
 * Base fragment that creates a ViewBinding for each view lifecycle and clears it, along with a
 * cache of looked-up views, when the view is destroyed. It also tracks whether instance state has
 * been saved. onStart leaves a breadcrumb, configures the host activity, resets the saved flag and
 * subscribes to the view model's loading flow, adding the subscription to a shared
 * CompositeDisposable. onStop leaves a breadcrumb, marks the state saved and clears those
 * subscriptions.
 */
package app.core

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.disposables.CompositeDisposable

abstract class BaseBindingFragment<B : ViewBinding> : Fragment() {

    private var _binding: B? = null
    private var isStateSaved = false

    abstract val screenName: String
    abstract val viewModel: BaseViewModel
    abstract fun createBinding(container: ViewGroup?): B

    open var isEnabled: Boolean = false

    protected val disposables = CompositeDisposable()

    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        retainInstance = true
        // Stores the binding before returning its root, so getBinding works from onViewCreated
        // onward.
        return createBinding(container).also { _binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Cached views belong to the destroyed hierarchy, so the cache is emptied together with
        // the binding.
        clearViewCache()
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    protected fun getBinding(): B = _binding!!

    override fun onSaveInstanceState(outState: Bundle) {
        // Below API 28 this runs before onStop, so the flag is set here and onStop sets it only if
        // it is still unset.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            markStateSaved()
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        AppDynamicsReporter.leaveBreadcrumb(efjll.eyijj(4253) + screenName)
        ActivityHelper.configure(requireActivity(), isEnabled)
        isStateSaved = false
        viewModel.loadingFlow
            .applyFlowableSchedulers()
            .subscribeBy(onError = {}, onNext = {
            })
            .addTo(disposables)
    }

    override fun onStop() {
        AppDynamicsReporter.leaveBreadcrumb(efjll.eyijj(4255) + screenName)
        // Since API 28 onSaveInstanceState runs after onStop, so the state is marked here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            if (!isStateSaved) {
                markStateSaved()
            }
        } else {
            markStateSaved()
        }
        // clear disposes the onStart subscriptions but keeps the container usable, so the next
        // onStart can add to it again.
        disposables.clear()
        super.onStop()
    }

    private fun markStateSaved() {
        isStateSaved = true
    }

    protected fun notifyHostDetached() {
        (context as? BaseActivity)?.onSessionResumed()
    }

    protected fun notifySessionExpired() {
        (context as? BaseActivity)?.onSessionExpired()
    }

    open fun findCachedView(viewId: Int): View? {
        // Only successful lookups are cached: with no view or an unknown id, null is returned
        // without storing anything, so a later call tries again.
        return viewCache.getOrPut(viewId) {
            view?.findViewById<View>(viewId) ?: return null
        }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }
}
