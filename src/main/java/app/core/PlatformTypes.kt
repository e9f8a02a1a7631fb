package app.core

// Names the OkHttp platform copies use for the served platform types: Logger4 is OkHttp's platform
// base (Logger4.get().log, isAndroid, alpnProtocolNames), SocketAdapter its socket adapter and
// PlatformSocketAdapter the Android 10 adapter that SdkGate builds.
typealias Logger4 = okhttp3.internal.platform.Platform
typealias SocketAdapter = okhttp3.internal.platform.android.SocketAdapter
typealias PlatformSocketAdapter = okhttp3.internal.platform.android.Android10SocketAdapter
// The platform that SocketAdapterFinder builds when Jetty's ALPN boot classes are present.
typealias ReflectedAdapter = okhttp3.internal.platform.Jdk8WithJettyBootPlatform
// The task of OkHttp's task runner, which DelayedAction runs once.
typealias QueueTask = okhttp3.internal.concurrent.Task
