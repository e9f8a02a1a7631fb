package app.core

// Names MultipartBuilder uses: its body is the tree's MultipartBody, its parts, media types, request
// bodies, headers and boundary bytes are OkHttp's and okio's served types.
typealias MultipartContent = MultipartBody
typealias MultipartPart = okhttp3.MultipartBody.Part
typealias ContentType = okhttp3.MediaType
typealias RequestPayload = okhttp3.RequestBody
typealias HeaderSet = okhttp3.Headers
typealias ByteSequence = okio.ByteString

// RequestFactory's names for OkHttp's multipart part, its request body and its headers.
typealias FormPart = okhttp3.MultipartBody.Part
typealias PartBody = okhttp3.RequestBody
typealias PartHeaders = okhttp3.Headers
