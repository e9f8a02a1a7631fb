package app.core

typealias LazyHolder<T> = Lazy<T>
