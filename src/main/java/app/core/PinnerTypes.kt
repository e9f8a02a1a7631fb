package app.core

// CertificatePinner.kt and PairListBuilder.kt are incomplete copies (no Pin, no Builder) of the
// served pinner and its builder, which the OkHttp client takes.
typealias CertificatePinner = okhttp3.CertificatePinner
