/*
 * Returns the entry at an index by scanning all cnt entries of eight longs in b, so the memory
 * read does not depend on the index, then combines its two halves through the engine.
 */
package app.core;

public class BitSlicedTable implements LookupTable {

  final long[] b;

  final Cipher3 eng;

  final int cnt;

  BitSlicedTable(Cipher3 eng, int cnt, long[] b) {
    this.eng = eng;
    this.cnt = cnt;
    this.b = b;
  }

  @Override
  public int getCount() {
    return cnt;
  }

  @Override
  public Value lookup(int i) {
    long[] p0 = Words.newWords(),
        p1 = Words.newWords();

    int idx = 0;

    for (int j = 0; j < cnt; ++j, idx += 8) {
      long m = ((j ^ i) - 1) >> 31; // -1 if i == j else 0

      for (int k = 0; k < 4; ++k) {
        // Words 0 to 3 of a row go to p0 and words 4 to 7 to p1; rows that do not match are masked
        // to zero and change nothing.
        p0[k] ^= (b[idx + k] & m);
        p1[k] ^= (b[idx + 4 + k] & m);
      }
    }

    Block c0 = new Block(p0), c1 = new Block(p1);

    return eng.combine(c0, c1, false);
  }
}
