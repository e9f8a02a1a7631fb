package app.core

public class SuffixComparator2 : Comparator<String> {
    // The first four characters are skipped; on a tie the shorter string sorts first.
    public override fun compare(first: String, second: String): Int {
        val length: Int = Math.min(first.length, second.length)

        // Strings of four characters or fewer skip the loop, so only their lengths decide.
        for (index in 4 until length) {
            val firstChar: Char = first[index]
            val secondChar: Char = second[index]
            if (firstChar != secondChar) {
                // Returns only 1 or -1, never the character difference.
                return if (firstChar.compareTo(secondChar) >= 0) 1 else -1
            }
        }

        return if (first.length != second.length) {
            if (first.length >= second.length) 1 else -1
        } else {
            0
        }
    }
}
