/*
 * Names the integer codes -1 through 18; lookup builds a map from each value to its constant on
 * first access.
 */
package app.core

enum class StatusCode(val value: Int) {
    NEGATIVE_ONE(-1),
    ZERO(0),
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
    FIVE(5),
    SIX(6),
    SEVEN(7),
    EIGHT(8),
    NINE(9),
    TEN(10),
    ELEVEN(11),
    TWELVE(12),
    THIRTEEN(13),
    FOURTEEN(14),
    FIFTEEN(15),
    SIXTEEN(16),
    SEVENTEEN(17),
    EIGHTEEN(18);


    companion object {
        internal val lookup: Lazy<Map<Int, StatusCode>> = lazy { values().associateBy { it.value } }
    }
}
