package app.core

// Names the code uses for Okio, OkHttp and Retrofit types that the tree holds no class of its own for:
// each stands for the served type.
typealias Buffer = okio.Buffer
typealias ByteString = okio.ByteString
typealias Sink = okio.Sink
typealias BufferedSink = okio.BufferedSink
typealias ForwardingSink = okio.ForwardingSink
typealias Timeout = okio.Timeout
typealias Request = okhttp3.Request
typealias Response = okhttp3.Response
typealias RequestBody = okhttp3.RequestBody
typealias ResponseBody = okhttp3.ResponseBody
typealias MediaType = okhttp3.MediaType
typealias Headers = okhttp3.Headers
typealias Interceptor = okhttp3.Interceptor
typealias FileHandle = okio.FileHandle
typealias TlsVersion = okhttp3.TlsVersion
typealias CipherSuite = okhttp3.CipherSuite
typealias Route = okhttp3.Route
typealias Address = okhttp3.Address
typealias Settings = okhttp3.internal.http2.Settings
typealias ConnectionSpec = okhttp3.ConnectionSpec
typealias Cookie = okhttp3.Cookie
