package app.core

/**
 * Inflates MainActivityBinding with the activity's layout inflater.
 */
class InflateBindingInitializer(private val activity: MainActivity3) : () -> MainActivityBinding {
    override fun invoke(): MainActivityBinding {
        // Each call inflates a new binding from the activity's current inflater.
        return MainActivityBinding.inflate(activity.layoutInflater)
    }
}
