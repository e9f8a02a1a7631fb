/*
 * Copies url and redirectUri from an AsheUrlRest into a new AsheUrlResult; the declared nullable
 * result is never null.
 */
package app.core

import com.lorbelio.danskeid.sdk.enroll.model.AsheUrlResult
import com.lorbelio.danskeid.sdk.enrollment.model.AsheUrlRest

object AsheUrlMapper : (AsheUrlRest) -> AsheUrlResult? {
    override fun invoke(rest: AsheUrlRest): AsheUrlResult? =
            AsheUrlResult(url = rest.url,
                    redirectUri = rest.redirectUri)
}
