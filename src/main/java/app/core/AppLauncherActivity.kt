package app.core

import android.app.Activity
import android.os.Bundle

/** Opens the installed app whose package the splash hands over, then closes. */
class AppLauncherActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(StringTable.get(9281))
            ?.let { packageManager.getLaunchIntentForPackage(it) }
            ?.let { startActivity(it) }
        finish()
    }
}
