package app.core

/** A screen that shows a loading indicator while its presenter's requests run ([LoadingPresenter]). */
interface LoadingView : View2 {
    fun showLoading()
    fun hideLoading()
}
