package app.core

/**
 * Private constructor; newInstance returns a fresh instance on every call.
 */
class SerializerHolder private constructor() : Provider3<Payload> {

    companion object {
        fun newInstance() = SerializerHolder()
    }
}
