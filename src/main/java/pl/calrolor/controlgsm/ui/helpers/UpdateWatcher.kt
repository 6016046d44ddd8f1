package pl.calrolor.controlgsm.ui.helpers

import java.net.URL
import java.net.URLConnection

class UpdateWatcher {
    companion object {
        val url_s = "https://updates.example/firmware/control_gsm_version.txt"

        /**
         * This is a blocking network read, so Android forbids it on the main thread. Any
         * exception, including a 5000 ms connect or read timeout, returns null.
         */
        fun getAvailableVersion(): String? {
            try {
                // The JVM system property controlgsm.update.url, when set, replaces the address
                val url_v: URL = URL(System.getProperty("controlgsm.update.url") ?: url_s)
                val url_vc: URLConnection = url_v.openConnection()
                url_vc.connectTimeout = 5000
                url_vc.readTimeout = 5000

                val istream = url_vc.getInputStream()
                var version = ""
                var buff: Int
                // Reads until read() returns -1 and appends each byte as one char. An empty body
                // returns "".
                istream.use {
                    do {
                        buff = istream.read()
                        if (buff != -1) {
                            version += buff.toChar()
                        }
                    } while (buff >= 0)
                }

                return version
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return null
        }
    }
}
