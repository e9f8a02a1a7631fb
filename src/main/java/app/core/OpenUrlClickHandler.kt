/*
 * Click callback that parses the stored URL into a Uri and starts an activity with an intent built
 * from a decoded action string and that Uri.
 */
package app.core

import android.content.Intent
import android.net.Uri
import android.view.View

class OpenUrlClickHandler(private val url: String, private val activity: HomeFragment): (View)->Unit
{
    override fun invoke(it: View) = openUrl(it)
    fun openUrl(it: View) {
        val uri = Uri.parse(url)
        activity.startActivity(Intent(StringDecoder.decode(24219), uri))
    }

}
