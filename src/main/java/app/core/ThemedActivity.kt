/*
 * Base activity that picks a style from the themeRes number passed to its constructor and inflates
 * a shared ThemedActivityBinding. It exposes that binding's loading indicator and spinner through
 * ThemedScreen. onCreate first applies the theme, then hands the same number to
 * binding.content.inflateLayout and colours the container and spinner to match. Key presses are
 * offered to the first fragment that is a KeyDownHandler, before the default handling.
 */
package app.core

import android.os.Bundle
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.lorbelio.danskeid.R

abstract class ThemedActivity(private val themeRes: Int) : BaseActivity(), ThemedScreen {

    /**
     * Lazy, so inflation waits until binding is first read; in onCreate that read comes after
     * setTheme, so the layout picks up the chosen theme.
     */
    private val bindingHolder = lazy { ThemedActivityBinding.inflate(layoutInflater) }

    override val binding: ThemedActivityBinding
        get() = bindingHolder.value
    override val viewBinding: ThemedActivityBinding
        get() = binding
    override val sessionListener: LoadingIndicator
        get() = binding.loadingIndicator
    override val isTimerEnabled = true

    override var isAuthenticated = false

    override val maxAttempts: Int
        get() = getThemeRes()

    override fun hideLoading() {
        binding.spinner.runWhenDetached()
    }

    override fun showLoading() {
        binding.spinner.runWhenLaidOut()
    }

    override fun getThemeRes() = themeRes

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme has to run before super.onCreate and before inflation to take effect; any
        // number other than 1, 2 or 3 leaves the theme unchanged.
        when (getThemeRes()) {
            1 -> setTheme(R.style.DarkTheme)
            2 -> setTheme(R.style.LightTheme)
            3 -> setTheme(R.style.FingerprintDialog)
        }
        super.onCreate(savedInstanceState)

        binding.content.inflateLayout(getThemeRes())
        // 1: dark theme, 2: light theme, 3: fingerprint dialog
        when (getThemeRes()) {
            // Cases 1 and 3 give the same dark background and white spinner, and only case 2 uses
            // white with the regular spinner; other numbers skip this styling.
            1 -> {
                val color = ContextCompat.getColor(this, R.color.colorPrimaryDark)
                binding.container.setBackgroundColor(color)
                binding.spinner.applyStyle(R.drawable.ic_spinner_white, R.color.colorPrimaryDark)
            }
            2 -> {
                val color = ContextCompat.getColor(this, R.color.white)
                binding.container.setBackgroundColor(color)

                binding.spinner.applyStyle(R.drawable.ic_spinner, R.color.white)
            }
            3 -> {
                val color = ContextCompat.getColor(this, R.color.colorPrimaryDark)
                binding.container.setBackgroundColor(color)

                binding.spinner.applyStyle(R.drawable.ic_spinner_white, R.color.colorPrimaryDark)
            }
        }
    }

    /**
     * If no fragment handles key events, none gets the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Passes the key press on to a fragment that handles key events
        supportFragmentManager.fragments
            .filterIsInstance<KeyDownHandler>()
            .firstOrNull()
            ?.handleKeyDown(keyCode)

        // Runs whether or not a fragment received the key, and the result of handleKeyDown is not
        // used.
        return super.onKeyDown(keyCode, event)
    }
}
