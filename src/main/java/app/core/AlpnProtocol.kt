package app.core

/**
 * The protocols a connection can speak, each with the identifier that ALPN and TlsVersionParser use.
 */
enum class AlpnProtocol(val protocol: String) {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    SPDY_3("spdy/3.1"),
    HTTP_2("h2"),
    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"),
    QUIC("quic"),
}
