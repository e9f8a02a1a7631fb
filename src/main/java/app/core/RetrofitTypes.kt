package app.core

// Names the code uses for Retrofit types: ApiClient.java is an incomplete copy of the served
// retrofit2.Retrofit (no ServiceMethod, Platform or factories), so its users take the served class.
typealias ApiClient = retrofit2.Retrofit
typealias Builder2 = retrofit2.Retrofit.Builder
typealias ConverterFactory = retrofit2.Converter.Factory
typealias TokenService = retrofit2.Converter.Factory
typealias ClientBuilder = okhttp3.OkHttpClient.Builder
