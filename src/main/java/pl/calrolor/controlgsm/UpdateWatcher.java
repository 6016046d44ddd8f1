/*
 * Downloads a small text file over HTTPS and returns its whole body as a string, or null when
 * opening or reading the connection fails for any reason.
 */
package pl.calrolor.controlgsm;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class UpdateWatcher {

    final static String url_s = "https://updates.example/firmware/control_gsm_version.txt";

    public static String getAvailableVersion(){
        try {
            URL url = new URL(url_s);
            URLConnection conn = url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            try (InputStream is = conn.getInputStream()) {
                int ch;
                String body = "";
                do {
                    ch = is.read();
                    if(ch != -1)
                    {
                        // Each byte read becomes one char, so the body is taken as single-byte
                        // text; an empty response gives an empty string, not null.
                        body += (char) ch;
                    }

                }
                while (ch >= 0);
                return body;
            }

        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
