package com.lorbelio.danskeid.sdk.enrollment.model

/**
 * Object with parameters about the client requesting to deactivate a device.
 */
data class DeleteDeviceRequest(
    val serialNumber: String,
    val reason: DeactivationReason
)
