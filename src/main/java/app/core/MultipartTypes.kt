package app.core

// The name MultipartBuilder uses for its body: the tree's MultipartBody.
typealias MultipartContent = MultipartBody
