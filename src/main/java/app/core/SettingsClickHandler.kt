package app.core

import android.view.View
import androidx.core.view.GravityCompat
import com.lorbelio.danskeid.R

/**
 * The drawer's settings entry: the clicked view is ignored; the drawer closes and the settings
 * screen (BiometricLogonFragment) is shown unless it is already shown, as the about entry does.
 */
class SettingsClickHandler(private val activity: MainActivity3) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START)

        if (!activity.hasFragment(BiometricLogonFragment.tag())) {
            activity.replace(
                R.id.fragmentContainer,
                BiometricLogonFragment(),
                BiometricLogonFragment.tag(),
                animations = FragmentTransitions.getFadeAnimations()
            )
        }
    }
}
