package app.core

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import com.lorbelio.danskeid.R

class MainActivity2 : BaseActivity() {

    @JvmField
    var timer: CountDownTimer? = null
    private var intentHandled = false
    private var busy = false

    private val enabled: Boolean = true
    private val retryLimit: Int = 2
    private val screenTag: String = efjll.eyijj(23691)

    override val isAuthenticated: Boolean get() {
        return enabled
    }

    override val maxAttempts: Int get() {
        return retryLimit
    }

    override val screenName: String get() {
        return screenTag
    }

    fun getTimer(): CountDownTimer {
        val currentTimer = timer
        if (currentTimer != null) {
            return currentTimer
        }
        throw UninitializedPropertyAccessException(efjll.eyijj(23692))
    }

    fun setBusy(isBusy: Boolean) {
        busy = isBusy
    }

    override val isTimerEnabled: Boolean get() {
        return busy
    }

    override val sessionListener: Nothing? get() {
        return null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        FragmentTransitions.applySlideFromLeft(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the fragment, so
        // adding it again would show a duplicate.
        if (savedInstanceState == null) {
            FragmentTransitions.addFragment(
                this,
                R.id.fragmentContainer,
                EnrollmentFragment(),
                EnrollmentFragment.fragmentTag()
            )
        }
    }

    override fun onDestroy() {
        Log2.debug(TAG + efjll.eyijj(23694))
        // getTimer throws when no timer is set, so the null check must come first.
        if (timer != null) {
            getTimer().cancel()
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Mark the intent as handled.
        intentHandled = true

        // Get the url from the intent.
        val url = intent?.data.toString()
        Log2.debug(TAG + efjll.eyijj(23695) + url)

        // Check the scheme and host is correct.
        val scheme = getString(R.string.deep_link_scheme)
        val host = getString(R.string.deep_link_host_mitid)
        // Scheme and host are matched as substrings anywhere in the URL, not as parsed URI parts.
        if (url.contains(scheme) && url.contains(host)) {
            BroadcastSender.sendLocalBroadcast(this, url)
        }
    }

    override fun onStart() {
        super.onStart()
        Log2.debug(TAG + efjll.eyijj(23698))

        val fragmentTag = EnrollmentFragment.fragmentTag()
        // The enrollment fragment must already be registered under its tag; if not, this throws.
        val fragment =
            supportFragmentManager.findFragmentByTag(fragmentTag)
                ?: throw NullPointerException(efjll.eyijj(23699))
        val enrollmentFragment = fragment as EnrollmentFragment
        // Starts the timer only after the URL has been opened, and only once, so repeated onStart
        // calls never create a second timer.
        if (enrollmentFragment.urlOpened && timer == null) {
            startTimer()
        }
    }

    fun setTimer(countDownTimer: CountDownTimer) {
        timer = countDownTimer
    }

    /**
     * Creates and starts the count-down timer.
     */
    private fun startTimer() {
        setTimer(ActivityFinishTimer(this))
        getTimer().start()
    }

    companion object {
        private val TAG = MainActivity2::class.java.canonicalName

        fun isIntentHandled(activity: MainActivity2): Boolean = activity.intentHandled

        fun getTag(): String = TAG

        /**
         * Intentionally empty.
         */
        fun warmUp() {}
    }

    /**
     * Created on the first getScreenModel call and reused afterwards.
     */
    private val screenModelLazy: Lazy<ScreenModel> = lazy(ScreenModelFactory(this))

    override val viewBinding: ScreenModel get() {
        return screenModelLazy.value
    }
}
