/*
 * Exception whose message joins a fixed prefix, the callback type name and an optional extra
 * segment.
 */
package com.lorbelio.danskeid.application

import app.core.efjll

/**
 * With a null extraInfo, a different fixed suffix takes the extra segment's place.
 */
class PromonException (
    callbackTypeName: kotlin.String,
    extraInfo: kotlin.String? = null
) : Exception(
    (efjll.eyijj(5219) + callbackTypeName +
        (extraInfo?.let { efjll.eyijj(5220) + it } ?: efjll.eyijj(5221))
    )
)
