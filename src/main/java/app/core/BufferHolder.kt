package app.core

/** A cursor over a buffer's segments: okio's, which `Bits` hands out fresh or shared. */
typealias BufferHolder = okio.Buffer.UnsafeCursor
