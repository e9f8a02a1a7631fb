package app.core

// The source interface that InputStreamSource implements: the tree's Source (read into a buffer,
// timeout, close).
typealias ByteSource = Source
