package app.core

import io.reactivex.Single

interface NameProvider {
    /**
     * Gives the names wrapped in a Single of String values.
     */
    fun names(): Single<String>
}
