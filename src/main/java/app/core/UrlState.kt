package app.core

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A state of the CMA challenge screen (CmaChallengeActivity.handleUrlState): the URL list to load
 * (CmaUrlList) or a plain marker (EmptyContext4, shown once the page is loaded).
 */
abstract class UrlState() {
    constructor(marker: DefaultConstructorMarker?) : this()
}
