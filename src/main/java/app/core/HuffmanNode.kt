package app.core

class HuffmanNode {
  val children: Array<HuffmanNode?>?

  /** Symbol in the node, or 0 if it's not a leaf node. */
  val symbol: Int
  val codeLength: Int

  /** Create a leaf node. */
  constructor(symbol: Int, bits: Int) {
    children = null
    this.symbol = symbol
    // The low three bits give the length, and 0 stands for 8, e.g. 3 gives 3 and 8 gives 8.
    this.codeLength = if (bits and 0x7 != 0) bits and 0x7 else 8
  }

  /** Create an internal node. */
  constructor() {
    // One slot for each of the 256 possible byte values.
    children = arrayOfNulls(1 shl 8)
    symbol = 0
    codeLength = 0
  }
}
