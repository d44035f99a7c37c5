package com.ixtafen.sdkx.extension

import android.os.SystemClock
import android.util.Log
import com.ixtafen.service.core.ServerSetting
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.concurrent.thread

/**
 * After one successful fetch, time is server time plus monotonic elapsed time, so changes to the
 * device clock do not affect it.
 */
object TimeFetcher {
    private const val TAG = "TimeFetcher"
    private const val NTP_HOST = "pool.ntp.org"
    private const val NTP_PORT = 123
    private const val HTTP_FALLBACK_URL = "https://www.apple.com"
    /**
     * Applied per step. The worst case is NTP 3s plus HTTP connect 3s and read 3s, done twice with
     * a 1s sleep between.
     */
    private const val TIMEOUT_MS = 3000 // 3 seconds timeout for both methods

    @Volatile
    private var hasFetched = false

    @Volatile
    private var lastServerTime = 0L // Unix timestamp in ms

    @Volatile
    private var elapsedSinceBoot = 0L // ElapsedRealtime snapshot

    private fun log(msg: String) {
        Log.i(TAG, msg)
    }

    /**
     * Synchronously fetches the time. This blocks the calling thread
     * and returns null if both methods fail.
     */
    private fun fetchCurrentTimeMillis(): Long? {
        // 1. Try Native NTP first
        var ts = fetchTimeViaNtp()
        // 2. Immediate HTTP HEAD Fallback
        ?: fetchTimeViaHttpHead()

        return ts
    }

    /**
     * Minimal NTPv3 client using Native Java Sockets
     */
    private fun fetchTimeViaNtp(): Long? {
        var socket: DatagramSocket? = null
        try {
            val address = InetAddress.getByName(ServerSetting.host(NTP_HOST))
            // The same buffer serves request and response. receive overwrites it, so the bytes
            // read afterwards are the server's.
            val msg = ByteArray(48)

            // NTP Request Header: 00 011 011 -> (LI=0, VN=3, Mode=3)
            msg[0] = 0x1B

            val request = DatagramPacket(msg, msg.size, address, NTP_PORT)
            socket = DatagramSocket()
            socket.soTimeout = TIMEOUT_MS

            val requestTime = System.currentTimeMillis()
            socket.send(request)

            val response = DatagramPacket(msg, msg.size)
            socket.receive(response)
            // Half of this round trip is assumed to be the return leg.
            val responseTime = System.currentTimeMillis()

            // Offset in NTP payload where the "Transmit Timestamp" (T3) resides
            val offset = 40
            var seconds = 0L
            var fraction = 0L

            // Big-Endian 'highest byte first' formula
            for (i in 0..3) {
                // The 0xFF mask undoes byte sign extension. A byte of -1 would otherwise set every
                // higher bit.
                seconds = (seconds shl 8) or (msg[offset + i].toLong() and 0xFF)
            }
            for (i in 4..7) {
                // The fraction is a 32-bit binary fraction of a second. (fraction * 1000) shr 32
                // gives milliseconds: 0x80000000 becomes 500.
                fraction = (fraction shl 8) or (msg[offset + i].toLong() and 0xFF)
            }

            // Convert T3 (NTP seconds since 1900)
            val arrivalTime = (seconds - 2208988800L) * 1000L + ((fraction * 1000L) shr 32)

            // Estimate: Server Time + Half Of Network Delay
            val estimatedTime = arrivalTime + ((responseTime - requestTime) / 2)

            log("Successfully fetched time via Native NTP ($NTP_HOST)")
            return estimatedTime

        } catch (e: Exception) {
            log("Native NTP fetch failed (${e.localizedMessage}). Falling back to HTTP...")
            return null
        } finally {
            socket?.close()
        }
    }

    /**
     * Native HTTP HEAD Fallback using java.net.HttpURLConnection
     */
    private fun fetchTimeViaHttpHead(): Long? {
        var connection: HttpURLConnection? = null
        return try {
            val url = URL(ServerSetting.url(HTTP_FALLBACK_URL))
            connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "HEAD"
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            // Redirects are not followed, so the Date comes from this host's own response.
            connection.instanceFollowRedirects = false

            // connect() sends the request without downloading a body
            connection.connect()

            val responseCode = connection.responseCode
            val serverDate = connection.date // Returns long (0 if not found)

            // date is 0 when the header is absent or unparsable. Responses outside 200..399 also
            // reach the manual parse, so their Date header is still used.
            if (responseCode in 200..399 && serverDate != 0L) {
                log("Successfully fetched time via Native HTTP HEAD ($HTTP_FALLBACK_URL)")
                return serverDate
            } else {
                // Otherwise, manually parse the "Date" header string
                val dateHeader = connection.getHeaderField("Date")
                if (dateHeader != null) {
                    // Locale.US keeps day and month names English whatever the device locale is.
                    val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
                    format.timeZone = TimeZone.getTimeZone("GMT")
                    format.parse(dateHeader)?.time
                } else {
                    log("HTTP HEAD response missing 'Date' header.")
                    null
                }
            }
        } catch (e: Exception) {
            log("Native HTTP HEAD request failed (${e.localizedMessage})")
            null
        } finally {
            connection?.disconnect()
        }
    }

    /**
     * Returns the current "accurate" time.
     * If the sync was successful, it adds the time passed since the sync to the server time.
     * Otherwise, it returns the standard system time.
     */
    fun currentTimeMillis(): Long {
        // Until a fetch succeeds, the device clock is returned.
        return if (hasFetched) {
            // Anchor + (Current Monotonic - Old Monotonic)
            lastServerTime + (SystemClock.elapsedRealtime() - elapsedSinceBoot)
        } else {
            System.currentTimeMillis()
        }
    }

    /**
     * Check if the background fetch has successfully finished at least once.
     */
    fun isServerTimeFetched(): Boolean = hasFetched

    /**
     * Triggers a background fetch of the network time.
     */
    fun tryFetchTime() {
        // Calls made before the first success each start a thread. After success, the time is
        // never refreshed again.
        if (!hasFetched) {
            thread {
                var networkTime = fetchCurrentTimeMillis()

                // Retry once if both methods failed
                if (networkTime == null) {
                    // Sleeps for 1 second (Blocking, but inside background thread is fine)
                    Thread.sleep(1000)
                    networkTime = fetchCurrentTimeMillis()
                }

                // Success Handling
                if (networkTime != null) {
                    hasFetched = true
                    // Anchor the "Truth" to the device's monotonic clock
                    lastServerTime = networkTime
                    // elapsedRealtime keeps counting through deep sleep, so the anchor stays valid
                    // across sleep.
                    elapsedSinceBoot = SystemClock.elapsedRealtime()
                }
            }
        }
    }
}
