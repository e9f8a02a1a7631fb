package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

/**
 * The about screen that FragmentHostActivity shows (ModuleRegistrar keys a scope by its class). The
 * tree holds no body for it, so this is the plain screen: its heading, read as a heading by
 * accessibility services (HeadingAccessibilityDelegate).
 */
class HomeFragment : Fragment() {

    companion object {
        @JvmField
        val TAG: String = HomeFragment::class.java.canonicalName!!

        /** The fragment's tag, under the name that VersionInfo calls. */
        fun appVersionName(): String = TAG
    }

    private var binding: HomeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = HomeBinding.inflate(inflater, container, false)
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = binding ?: return
        ViewCompat.setAccessibilityDelegate(views.titleText, HeadingAccessibilityDelegate(this))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
