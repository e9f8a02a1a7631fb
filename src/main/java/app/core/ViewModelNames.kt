package app.core

import io.reactivex.Single

/** The view models' base: the subscriptions and the loading flag of [LoadingViewModel]. */
typealias BaseViewModel = LoadingViewModel

typealias EventSingle<T> = Single<T>
