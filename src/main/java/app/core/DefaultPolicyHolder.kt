/*
 * Builds one ChannelBuilder from ModuleRegistrar at object initialization; every read returns it.
 */
package app.core

object DefaultPolicyHolder {

  private val policy: ChannelBuilder = channelBuilder(registrar = ModuleRegistrar)

  val defaultPolicy: ChannelBuilder
    get() = policy
}
