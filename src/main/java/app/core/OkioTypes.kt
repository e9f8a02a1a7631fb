package app.core

// Names the code uses for Okio, OkHttp and Retrofit types that the tree holds no class of its own for:
// each stands for the served type.
typealias Buffer = okio.Buffer
typealias Buffer2 = okio.Buffer
typealias ByteString = okio.ByteString
typealias Sink = okio.Sink
typealias BufferedSink = okio.BufferedSink
typealias BufferedSink2 = okio.BufferedSink
typealias ForwardingSink = okio.ForwardingSink
typealias Timeout = okio.Timeout
typealias Request = okhttp3.Request
typealias Response = okhttp3.Response
typealias RequestBody = okhttp3.RequestBody
typealias ResponseBody = okhttp3.ResponseBody
typealias MediaType = okhttp3.MediaType
typealias Headers = okhttp3.Headers
typealias Interceptor = okhttp3.Interceptor
typealias InterceptorChain = okhttp3.Interceptor.Chain
typealias BaseUrl = okhttp3.HttpUrl
typealias FileHandle = okio.FileHandle
typealias RawBody = okhttp3.ResponseBody
typealias BodyConverter<F, T> = retrofit2.Converter<F, T>
typealias TlsVersion = okhttp3.TlsVersion
typealias CipherSuite = okhttp3.CipherSuite
typealias Route = okhttp3.Route
typealias OutputStreamHolder = okhttp3.Route
typealias Address = okhttp3.Address
typealias Settings = okhttp3.internal.http2.Settings
typealias HeadersBuilder2 = okhttp3.Headers.Builder
typealias ResponseBuilder = okhttp3.Response.Builder
typealias ConnectionSpec = okhttp3.ConnectionSpec
typealias Cookie = okhttp3.Cookie
typealias ListProvider = okhttp3.OkHttpClient
typealias ByteCursor = okio.Buffer.UnsafeCursor
typealias TlsConnection = okhttp3.internal.connection.RealConnection
typealias ConnectionHandle = okhttp3.Handshake
typealias PoolCore = okhttp3.internal.connection.RealConnectionPool
typealias ParkMonitor = okhttp3.internal.concurrent.TaskRunner
