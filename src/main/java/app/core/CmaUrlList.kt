/*
 * A UrlState variant whose only data is a list of CmaUrl values.
 */
package app.core

import com.lorbelio.danskeid.sdk.cma.model.CmaUrl

class CmaUrlList(val urls: List<CmaUrl>) : UrlState()
