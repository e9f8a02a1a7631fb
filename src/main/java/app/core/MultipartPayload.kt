package app.core

/**
 * The quoting of a multipart header parameter: the value goes in double quotes, with line feed,
 * carriage return and double quote percent-encoded so that the header line stays whole.
 */
object MultipartPayload {
    @JvmStatic
    fun appendQuoted(builder: StringBuilder, key: String) {
        builder.append('"')
        for (ch in key) {
            when (ch) {
                '\n' -> builder.append("%0A")
                '\r' -> builder.append("%0D")
                '"' -> builder.append("%22")
                else -> builder.append(ch)
            }
        }
        builder.append('"')
    }
}
