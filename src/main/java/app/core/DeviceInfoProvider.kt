/*
 * Builds the device, network and app sections of a session init request from system services,
 * build properties, a persisted id file, the session store and the SDK config. getDevice pairs a
 * device id with build and locale data and the current time formatted by a table pattern.
 * getNetwork reports the active connection subtype, non-loopback IPv4 addresses and carrier
 * operators. getSessionApp joins the biometrics flag, the app version from the config and an app
 * key obtained by blocking. All fixed strings come from StringTable, loaded once in the companion
 * initializer.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import com.lorbelio.danskeid.sdk.main.SdkConfig
import com.lorbelio.danskeid.sdk.session.model.SessionInitRequest
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal
class DeviceInfoProvider(
    private val context: Context,
    private val sessionStore: SessionStore,
    private val tokenSource: CryptoProvider,
    private val sdkConfig: SdkConfig
) : SessionInitProvider {

    companion object {
        private const val NO_FLAGS = 0
        private const val DEFAULT_TIMEOUT = 0L

        init {
            // Runs when the class is initialised, so the table is loaded before any lookup in the
            // methods below.
            StringTable.load(DeviceInfoProvider::class.java, 162)
        }
    }

    @SuppressLint("HardwareIds")
    override fun getDevice(deviceId: String?): SessionInitRequest.Device {
        return SessionInitRequest.Device(
            pushToken = deviceId,
            id = getOrCreateDeviceId(),
            name = getDeviceName(),
            locale = Locale.getDefault().toLanguageTag(),
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL,
            imeiNumber = null,
            imsiNumber = null,
            unknownSourcesEnabled = false,
            timezone = getHashedIdentifier(),
            os = SessionInitRequest.Device.Os(
                name = StringTable.lookup(11545),
                version = Build.VERSION.SDK_INT.toString(),
                jailbroken = DebugFlags.debugEnabled
            )
        )
    }

    override fun getNetwork(): SessionInitRequest.Network {
        val tm = context.getSystemService(StringTable.lookup(11538)) as TelephonyManager

        val cm = context.getSystemService(StringTable.lookup(11539)) as ConnectivityManager

        val activeNetwork = cm.activeNetworkInfo
        // This default is kept when there is no active network, it is not connected, or its
        // subtype name is empty.
        var networkType = StringTable.lookup(11540)

        if (activeNetwork != null && activeNetwork.isConnected) {
            // takeIf turns an empty subtype name into null, so the Elvis keeps the default instead
            // of sending "".
            networkType = activeNetwork.subtypeName.takeIf(String::isNotEmpty) ?: networkType
        }

        // A result of 0 is PackageManager.PERMISSION_GRANTED. When granted, operators come from
        // all active subscriptions. Otherwise a single operator is read from the telephony
        // manager.
        val hasPermission = ContextCompat.checkSelfPermission(
            context,
            StringTable.lookup(11541)
        ) == 0

        // true keeps only IPv4 addresses. IPv6 ones are dropped.
        val ips = getIpAddresses(true)
        val operators = when {
            hasPermission -> getSubscriptionOperators()
            else -> getOperatorsFromNetwork(tm)
        }

        return SessionInitRequest.Network(
            type = networkType,
            ip = ips,
            operators = operators
        )
    }

    override fun getSessionApp(): SessionInitRequest.SessionApp {
        val identity = sessionStore.isBiometricsEnabled()
        val version = SessionInitRequest.SessionApp.Version(
            versionNumber = sdkConfig.appVersionCode.toString(),
            versionDesc = sdkConfig.appVersionName
        )
        // Blocks the calling thread until getAppKey produces a value.
        val key = getAppKey()

        return SessionInitRequest.SessionApp(
            id = key,
            biometricsEnabled = identity,
            version = version
        )
    }

    private fun getDeviceName(): String {
        return Build.DEVICE
    }

    /**
     * Synchronized so two callers cannot both find the file missing and write it at the same time.
     */
    @Synchronized
    private fun getOrCreateDeviceId(): String {
        val file = File(context.filesDir, StringTable.lookup(11517))

        // On IOException, for example a missing setting or a failed read, a fixed table string is
        // returned and the session store is not updated.
        val id = try {
            if (!file.exists()) {
                // The file is written only once, so later calls return the same id even if the
                // system setting changes afterwards.
                writeAndroidId(context, file)
            }
            val existingId = readFile(file)
            sessionStore.setDeviceId(existingId)
            existingId
        } catch (e: IOException) {
            StringTable.lookup(11518)
        }

        return id
    }

    private fun writeAndroidId(context: Context, file: File) {
        // A null setting throws IOException, which getOrCreateDeviceId turns into its fallback id.
        val androidId = Settings.System.getString(
            context.contentResolver,
            StringTable.lookup(11535)
        )?.toByteArray() ?: throw IOException()
        val fos = FileOutputStream(file)
        fos.use { it.write(androidId) }
    }

    private fun readFile(file: File): String {
        val raf = RandomAccessFile(file, StringTable.lookup(11534))
        // Reads the whole file in one buffer sized from its length and decodes it with the
        // platform default charset.
        val data = ByteArray(raf.length().toInt())
        raf.readFully(data)
        raf.close()
        return String(data)
    }

    private fun getAppKey(): String {
        val tokenResult = tokenSource.readToken()
            .filterFlatMapResult(CoroutineStart2.DEFAULT, FileLookupBlock(sessionStore))
        // The value from blockingGet is cast to String, so any other type throws
        // ClassCastException.
        return sessionStore.getStoredAppKey()
            .orElse(Dispatchers2.DEFAULT, tokenResult)
            .blockingGet() as String
    }

    private fun getOperatorsFromNetwork(tm: TelephonyManager): List<SessionInitRequest.Network.Operator> {
        var networkName = tm.networkOperatorName
        if (networkName.isEmpty()) {
            networkName = StringTable.lookup(11528)
        }

        val mcc: String
        val mnc: String

        // networkOperator is the MCC followed by the MNC. For "23802" this gives MCC "238" and MNC
        // "02".
        if (tm.networkOperator.isNotEmpty()) {
            mcc = tm.networkOperator.substring(0, 3)
            mnc = tm.networkOperator.substring(3)
        } else {
            // With no operator code, MCC and MNC both get the same table default.
            mcc = StringTable.lookup(11533)
            mnc = mcc
        }

        return listOf(
            SessionInitRequest.Network.Operator(
                name = networkName,
                mcc = mcc,
                mnc = mnc
            )
        )
    }

    @RequiresApi(22)
    @RequiresPermission("android.permission.READ_PHONE_STATE")
    private fun getSubscriptionOperators(): List<SessionInitRequest.Network.Operator> {
        val operators = mutableListOf<SessionInitRequest.Network.Operator>()

        val subManager = context.getSystemService(StringTable.lookup(11526)) as SubscriptionManager

        // A null list is treated as empty, so the result is then an empty operator list.
        val subscriptions = subManager.activeSubscriptionInfoList ?: emptyList()

        for (sub in subscriptions) {
            operators.add(
                SessionInitRequest.Network.Operator(
                    name = sub.carrierName.toString(),
                    mcc = sub.mcc.toString(),
                    // From API 29 the MNC is read as text, which keeps a leading zero ("01").
                    mnc = (if (Build.VERSION.SDK_INT >= 29) sub.mncString else null) ?: sub.mnc.toString()
                )
            )
        }

        return operators
    }

    private fun getIpAddresses(useIpv4: Boolean): List<String> {
        val addresses = mutableListOf<String>()

        fun formatAddress(address: InetAddress): String? {
            if (address.isLoopbackAddress) return null
            val hostAddress = address.hostAddress
            // IPv6 text always contains ':', and IPv4 text never does.
            val isIpv4 = hostAddress.indexOf(':') < 0

            return when {
                useIpv4 && isIpv4 -> hostAddress
                useIpv4 && !isIpv4 -> null
                // Reached only when useIpv4 is false and the address is IPv6. For example,
                // "fe80::1%wlan0" becomes "FE80::1".
                !(isIpv4 || useIpv4) -> {
                    // Drop the IPv6 zone suffix before upper-casing
                    val delimIndex = hostAddress.indexOf('%')
                    if (delimIndex < 0) hostAddress.uppercase(Locale.ROOT)
                    else hostAddress.substring(0, delimIndex).uppercase(Locale.ROOT)
                }
                else -> null
            }
        }

        // Any exception while enumerating interfaces is caught. The addresses gathered up to that
        // point are still returned.
        try {
            val networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces())

            for (intf in networkInterfaces) {
                val inetAddresses = Collections.list(intf.inetAddresses)
                    .mapNotNull { addr -> formatAddress(addr) }
                addresses.addAll(inetAddresses)
            }
        } catch (ex: Exception) {
            // Nothing is logged when logsController is null.
            sdkConfig.logsController?.logError(ex, LogLevel.DEBUG)
        }

        return addresses
    }

    private fun getHashedIdentifier(): String {
        // Formats the current instant in the device's default zone with a pattern from the table.
        // The result is sent as the device timezone field.
        return DateTimeFormatter.ofPattern(StringTable.lookup(11515))
            .withZone(ZoneId.systemDefault())
            .format(Instant.now())
    }
}
