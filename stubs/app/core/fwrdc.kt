// Stand-in (not from the first commit): the obfuscated one-shot library init that CoreApplication
// calls first in onCreate (fwrdc.vnzaa(application)); the first commit holds no such class. The
// date library (org.threeten.bp, served) is the library that wants an init on Android: this loads
// its time-zone rules once, so that later date code finds them ready.
package app.core

import android.app.Application
import org.threeten.bp.zone.ZoneRulesProvider

object fwrdc {
    fun vnzaa(application: Application) {
        ZoneRulesProvider.getAvailableZoneIds()
    }
}
