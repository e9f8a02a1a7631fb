/*
 * Supplies the device, network and app parts of a SessionInitRequest; getDevice receives an SDK
 * device id that may be null.
 */
package app.core

import com.lorbelio.danskeid.sdk.session.model.SessionInitRequest

interface SessionInitProvider {

  fun getDevice(sdkDeviceId: String?): SessionInitRequest.Device

  fun getNetwork(): SessionInitRequest.Network

  fun getSessionApp(): SessionInitRequest.SessionApp

}
