package app.core

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

/**
 * The about screen, opened from the drawer (MainActivity3.showAboutFragment) and by
 * FragmentHostActivity: its heading, announced as a heading, the app's version and the device's
 * serial number, which its presenter reads from the stored enrollment.
 */
class HomeFragment : MvpFragment<AboutBinding, MessageListener, SerialNumberPresenter>(), MessageListener {

    override val screenName: String = HomeFragment::class.java.simpleName

    private val serialNumberPresenter: SerialNumberPresenter by componentScope().inject()

    override fun createPresenter(): SerialNumberPresenter = serialNumberPresenter

    override fun createBinding(container: ViewGroup?): AboutBinding =
        AboutBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setAccessibilityDelegate(requireBinding().aboutTitle, HeadingAccessibilityDelegate(this))
        requireBinding().versionTxt.text = appVersionName()
    }

    /** The serial number that the presenter loaded. */
    override fun onMessage(message: String) {
        requireBinding().serialNumberTxt.text = message
    }

    companion object {
        val TAG: String = HomeFragment::class.java.canonicalName

        /** The version name the build gives the app. */
        @JvmStatic
        fun appVersionName(): String = BuildInfo.versionName
    }
}
