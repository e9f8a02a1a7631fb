/*
 * Enumerates error statuses, each carrying an integer httpCode from 0 to 13 that equals its
 * declaration position.
 */
package app.core

enum class HttpStatus(val httpCode: Int) {
    PROTOCOL_ERROR(0),
    INTERNAL_ERROR(1),
    FLOW_CONTROL_ERROR(2),
    SETTINGS_TIMEOUT(3),
    STREAM_CLOSED(4),
    FRAME_SIZE_ERROR(5),
    UPDATE_CHUNK(6),
    REFUSED_STREAM(7),
    SEGMENT_INFO(8),
    QUERY_PARAM(9),
    BROWSER2(10),
    ENABLE_PUSH(11),
    activityMyDash(12),
    INADEQUATE_SECURITY(13);

    companion object
}
