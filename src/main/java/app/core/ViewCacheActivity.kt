/*
 * Base activity whose presenter is always a new ObserverStub.
 */
package app.core

abstract class ViewCacheActivity : MvpSessionActivity<View2, Presenter<View2>>() {
    override fun createPresenter(): Presenter<View2> = ObserverStub()
}
