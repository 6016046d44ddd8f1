// Stand-in for the GSM relay controller (not part of the app): answers the app's SMS from its own state.
package pl.calrolor.controlgsm.stubs;

import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Stand-in for the GSM relay controller, not part of the app. It listens at one phone number, reads
 * every SMS the app sent there (recorded by ShadowSmsNetwork), answers from its own state as the
 * controller would, changes that state by what it was told, and delivers each reply to the app as one
 * SMS_RECEIVED broadcast of 3GPP SMS-DELIVER PDUs from its number.
 * Commands: "#pw,get" / "getnames" / "getauto" / "get=n" (Key=value lines), "[sp.]status",
 * "[sp.]out{n}on|off" (a status reply with AutoStatus=1), "#pw,Key=value,…" (OK), "#pw,add=n1,n2…,vip=…,Clip1=…",
 * "mod=n,…", "modall,…", "del=n", "delall", "autoadd=pin,time=h,…", "format=0417", "restart", "QFUPDATE",
 * "setapn=…". Keys are read without regard to case. A new controller (firmware 12r1, CLIP control on
 * outputs 1-3) has no subscribers and answers to the admin password "admin"; with admin subscribers it
 * answers to their passwords. With Silent=1 it sends no confirmations. A wrong password gives
 * ERROR: WRONG COMMAND OR PASSWORD, an unknown command ERROR: COMMAND NOT AVAILABLE.
 */
public class GsmControllerStandIn {

    public static final int MAX_SUBSCRIBERS = 1000;
    static final String WRONG = "ERROR: WRONG COMMAND OR PASSWORD\n";
    static final String NOT_AVAILABLE = "ERROR: COMMAND NOT AVAILABLE\n";
    static final String NOT_EXIST = "ERROR: DOES NOT EXIST\n";
    private static final List<String> QUOTED = List.of("ClipPass", "SmsPass", "SmsOn1", "SmsOn2", "SmsOn3",
            "SmsOff1", "SmsOff2", "SmsOff3", "NameIn1", "NameIn2", "NameIn3", "NameOut1", "NameOut2", "NameOut3", "NameOut4");
    private static final List<String> SUBSCRIBER_KEYS = List.of("Clip1", "Clip2", "Clip3", "Clip4", "Sms1", "Sms2",
            "Sms3", "Sms4", "Status1", "Status2", "Status3", "In1Act", "In2Act", "In3Act", "In1Deact", "In2Deact", "In3Deact");
    private static int reference;

    private final String number;
    private int seen = ShadowSmsNetwork.SENT.size();
    private final List<String> received = new ArrayList<>();
    private final Map<String, String> settings = new LinkedHashMap<>();
    private final Map<String, String> names = new LinkedHashMap<>();
    private final Map<String, String> auto = new LinkedHashMap<>();
    private int autoHours;
    private final String[] inputs = {"OFF", "OFF", "OFF"};
    private final String[] outputs = new String[4];
    private final Map<String, Map<String, String>> subscribers = new LinkedHashMap<>();
    private final Map<String, String> adminPasswords = new LinkedHashMap<>();

    /** A new controller listening at {@code number}. */
    public GsmControllerStandIn(String number) {
        this.number = number;
        factory();
    }

    private void factory() {
        String firmware = settings.getOrDefault("Frm", "12r1");   // the firmware stays
        settings.clear();
        put(settings, "Frm", firmware, "ClipPass", "", "SmsPass", "", "ClipGuest", "0", "SmsGuest", "0");
        for (String k : new String[] {"ClipC", "SmsC", "StopC"})   // outputs 3 and 4 are not both controlled by a call
            for (int i = 1; i <= 4; i++) settings.put(k + i, k.equals("StopC") || k.equals("ClipC") && i == 4 ? "0" : "1");
        put(settings, "TimeC1", "0", "TimeC2", "0", "AutoAck", "0", "AutoStatus", "1", "Lang", "EN", "UserNotify", "1",
                "Silent", "0", "Subscr.", "", "Vips", "", "Ext", "0");
        for (int i = 1; i <= 3; i++) settings.put("SmsOn" + i, "");
        for (int i = 1; i <= 3; i++) settings.put("SmsOff" + i, "");
        for (int i = 1; i <= 3; i++) settings.put("Type" + i, "NO");
        names.clear();
        for (int i = 1; i <= 3; i++) names.put("NameIn" + i, "Input" + i);
        for (int i = 1; i <= 4; i++) names.put("NameOut" + i, "Output" + i);
        auto.clear();
        auto.put("PIN", "0000");
        autoHours = 0;
        for (String k : new String[] {"ClipA1", "ClipA2", "ClipA3", "ClipA4", "SmsA1", "SmsA2", "SmsA3", "SmsA4",
                "StatusA1", "StatusA2", "StatusA3"}) auto.put(k, "0");
        java.util.Arrays.fill(outputs, "OFF");
        subscribers.clear();
        adminPasswords.clear();
    }

    private static void put(Map<String, String> map, String... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
    }

    // ---- SMS in and out

    /**
     * Answers every SMS the app sent to this number since the last call, and those the app sends
     * while it takes the replies in, until none is left. Returns how many it handled.
     */
    public int answer() {
        int handled = 0;
        for (int pass = 0; pass < 100; pass++) {
            List<String> texts = new ArrayList<>();
            synchronized (ShadowSmsNetwork.SENT) {
                for (; seen < ShadowSmsNetwork.SENT.size(); seen++) {
                    String[] sms = ShadowSmsNetwork.SENT.get(seen);
                    if (number.equals(sms[0])) texts.add(sms[1]);
                }
            }
            if (texts.isEmpty()) break;
            for (String text : texts) {
                handled++;
                String reply = reply(text);
                if (reply != null) {
                    RuntimeEnvironment.getApplication().sendBroadcast(smsIntent(number, reply));
                    Shadows.shadowOf(Looper.getMainLooper()).idle();
                }
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    /** Reads one SMS text as the controller does, changes the state and returns the reply (null: none). */
    public String reply(String text) {
        received.add(text);
        String t = text.trim();
        if (!t.startsWith("#")) return userCommand(t);
        int comma = t.indexOf(',');
        if (comma < 0 || !acceptsAdmin(t.substring(1, comma))) return WRONG;
        return adminCommand(split(t.substring(comma + 1)));
    }

    private boolean acceptsAdmin(String password) {
        return adminPasswords.isEmpty() ? password.equals("admin") : adminPasswords.containsValue(password);
    }

    private String userCommand(String t) {
        Matcher m = Pattern.compile("(?:(.*)\\.)?(status|out([1-4])(on|off))", Pattern.CASE_INSENSITIVE).matcher(t);
        if (!m.matches()) return NOT_AVAILABLE;
        if (!(m.group(1) == null ? "" : m.group(1)).equals(settings.get("SmsPass"))) return WRONG;
        if (m.group(3) == null) return status();
        outputs[Integer.parseInt(m.group(3)) - 1] = m.group(4).toUpperCase(Locale.ROOT);
        return settings.get("AutoStatus").equals("1") ? status() : null;
    }

    private String adminCommand(List<String> tokens) {
        if (tokens.isEmpty()) return NOT_AVAILABLE;
        String first = tokens.get(0), lower = first.toLowerCase(Locale.ROOT);
        switch (lower) {
            case "get": return print(settings);
            case "getnames": return print(names);
            case "getauto": return print(auto);
            case "delall":
                subscribers.clear();
                adminPasswords.clear();
                return confirm("ALL SUBSCRIBERS DELETED");
            case "format=0417": {     // factory state; the inputs are wired, they stay
                String[] in = inputs.clone();
                factory();
                System.arraycopy(in, 0, inputs, 0, in.length);
                return "DATA CLEANED\n";
            }
            case "restart": return confirm("OK");
            case "qfupdate": return "Update not available\n";
            case "modall": return subscriberCommand(tokens);
        }
        if (lower.startsWith("add=") || lower.startsWith("mod=")) return subscriberCommand(tokens);
        if (lower.startsWith("setapn=")) return confirm("OK");
        if (lower.startsWith("autoadd=")) return autoadd(tokens);
        if (lower.startsWith("get=") || lower.startsWith("del=")) {
            String n = first.substring(4).trim();
            if (!subscribers.containsKey(n)) return NOT_EXIST;
            if (lower.startsWith("get=")) return print(subscribers.get(n));
            subscribers.remove(n);
            adminPasswords.remove(n);
            return confirm("SUBSCRIBER DELETED");
        }
        Map<String, String> values = new LinkedHashMap<>();
        for (String token : tokens) {
            String key = token.contains("=") ? key(token, settings, names) : null;
            if (key == null || key.equals("Frm") || key.equals("Ext") || key.equals("Subscr.") || key.equals("Vips"))
                return NOT_AVAILABLE;
            String value = value(token);
            values.put(key, key.startsWith("Type") || key.equals("Lang") ? value.toUpperCase(Locale.ROOT) : value);
        }
        for (Map.Entry<String, String> e : values.entrySet())
            (names.containsKey(e.getKey()) ? names : settings).put(e.getKey(), e.getValue());
        return confirm("OK");
    }

    /** add=n1,n2…,vip="pw",Clip1=…  /  mod=n,…  /  modall,… */
    private String subscriberCommand(List<String> tokens) {
        String first = tokens.get(0);
        boolean all = first.equalsIgnoreCase("modall"), add = first.toLowerCase(Locale.ROOT).startsWith("add=");
        List<String> numbers = new ArrayList<>();
        int i = 1;
        if (!all) {
            numbers.add(first.substring(4).trim());
            for (; i < tokens.size() && !tokens.get(i).contains("="); i++) numbers.add(tokens.get(i));
            if (numbers.contains("")) return NOT_AVAILABLE;
        }
        String vip = null;
        Map<String, String> values = new LinkedHashMap<>();
        for (; i < tokens.size(); i++) {
            String token = tokens.get(i);
            if (token.toLowerCase(Locale.ROOT).startsWith("vip=")) { vip = value(token); continue; }
            String key = null;
            for (String k : SUBSCRIBER_KEYS) if (token.contains("=") && k.equalsIgnoreCase(token.substring(0, token.indexOf('=')).trim())) key = k;
            if (key == null) return NOT_AVAILABLE;
            values.put(key, value(token));
        }
        if (all) numbers.addAll(subscribers.keySet());
        for (String n : numbers) if (add == subscribers.containsKey(n)) return add ? "ERROR: ALREADY EXIST\n" : NOT_EXIST;
        if (add && subscribers.size() + numbers.size() > MAX_SUBSCRIBERS) return "ERROR: MEMORY FULL\n";
        for (String n : numbers) {
            Map<String, String> s = subscribers.get(n);
            if (s == null) {
                s = new LinkedHashMap<>();
                put(s, "Num", n, "Vip", "No");
                for (String k : SUBSCRIBER_KEYS) s.put(k, "0");
                subscribers.put(n, s);
            }
            s.putAll(values);
            if (vip != null && !all) {
                s.put("Vip", vip.isEmpty() ? "No" : "Yes");
                if (vip.isEmpty()) adminPasswords.remove(n); else adminPasswords.put(n, vip);
            }
        }
        return confirm(add ? "SUCCESSFULLY ADDED" : "SUCCESSFULLY MODIFIED");
    }

    /** autoadd=<pin>,time=<h>,Clip1=1,…,Status3=0 (the Clip/Sms fields not given are 0). */
    private String autoadd(List<String> tokens) {
        Map<String, String> next = new LinkedHashMap<>(auto);
        for (String k : next.keySet()) if (k.startsWith("ClipA") || k.startsWith("SmsA")) next.put(k, "0");
        next.put("PIN", value(tokens.get(0)));
        int hours = 0;
        for (String token : tokens.subList(1, tokens.size())) {
            String key = token.contains("=") ? token.substring(0, token.indexOf('=')).trim() : "";
            if (key.equalsIgnoreCase("time")) {
                Matcher m = Pattern.compile("\\d+").matcher(value(token));
                hours = m.lookingAt() ? Integer.parseInt(m.group()) : 0;
                continue;
            }
            String k = key(key.replaceAll("\\d$", "A$0") + "=", next);
            if (k == null || k.equals("PIN")) return NOT_AVAILABLE;
            next.put(k, value(token));
        }
        auto.putAll(next);
        autoHours = hours;
        return confirm(hours > 0 ? "AUTOADD ON" : "AUTOADD OFF");
    }

    private String status() {
        StringBuilder b = new StringBuilder("Status:\n");
        for (int i = 1; i <= 3; i++) b.append(label("NameIn" + i)).append("(IN").append(i).append('=').append(inputs[i - 1]).append(")\n");
        for (int i = 1; i <= 4; i++) b.append(label("NameOut" + i)).append("(OUT").append(i).append('=').append(outputs[i - 1]).append(")\n");
        return b.toString();
    }

    private String label(String key) {
        return names.get(key).isEmpty() ? "" : names.get(key) + " ";
    }

    /** One "Key=value" line per entry (Subscr., Vips and TIME computed). */
    private String print(Map<String, String> map) {
        StringBuilder b = new StringBuilder();
        for (String key : map.keySet()) {
            b.append(key).append('=').append(printed(key, map)).append('\n');
            if (key.equals("PIN")) b.append("TIME=").append(printed("TIME", map)).append('\n');
        }
        return b.toString();
    }

    private String printed(String key, Map<String, String> map) {
        switch (key) {
            case "Subscr.": return String.valueOf(subscribers.size());
            case "Vips": return String.valueOf(adminPasswords.size());
            case "TIME": return String.format(Locale.ROOT, "%02dh:00min", autoHours);
        }
        return QUOTED.contains(key) ? "\"" + map.get(key) + "\"" : map.get(key);
    }

    private String confirm(String text) {
        return settings.get("Silent").equals("1") ? null : text + "\n";
    }

    /** The canonical key of "key=value" among the maps' keys, read without regard to case; null if none. */
    @SafeVarargs
    private static String key(String token, Map<String, String>... maps) {
        String k = token.substring(0, token.indexOf('=')).trim();
        for (Map<String, String> map : maps) for (String key : map.keySet()) if (key.equalsIgnoreCase(k)) return key;
        return null;
    }

    /** The value of "key=value", without enclosing quotes. */
    private static String value(String token) {
        String v = token.substring(token.indexOf('=') + 1).trim();
        return v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
    }

    /** Splits at commas outside quotes; parts trimmed, empty parts dropped. */
    private static List<String> split(String text) {
        List<String> parts = new ArrayList<>();
        StringBuilder b = new StringBuilder();
        boolean quoted = false;
        for (char c : text.toCharArray()) {
            if (c == '"') quoted = !quoted;
            if (c == ',' && !quoted) { parts.add(b.toString().trim()); b.setLength(0); } else b.append(c);
        }
        parts.add(b.toString().trim());
        parts.removeIf(String::isEmpty);
        return parts;
    }

    // ---- state, for tests

    public String number() { return number; }

    /** "ON" or "OFF" of output n (1-4). */
    public String output(int n) { return outputs[n - 1]; }

    /** "ON" or "OFF" of input n (1-3). */
    public String input(int n) { return inputs[n - 1]; }

    /** Sets input n (1-3), as a wire on the terminal would: "ON" or "OFF". */
    public void setInput(int n, String state) { inputs[n - 1] = state; }

    /** Sets the firmware the get reply prints as Frm ("version r module"), as another model would: "19r3" is an LTE module. */
    public void setFirmware(String frm) { settings.put("Frm", frm); }

    /** A value as the get, getnames or getauto reply prints it (quotes included), e.g. "SmsPass", "TIME"; null if none. */
    public String setting(String key) {
        for (Map<String, String> map : List.of(settings, names, auto)) {
            String k = key(key + "=", map);
            if (k != null) return printed(k, map);
        }
        return key.equalsIgnoreCase("TIME") ? printed("TIME", auto) : null;
    }

    /** A name (NameIn1..3, NameOut1..4) without quotes. */
    public String name(String key) { return names.get(key(key + "=", names)); }

    /** The subscriber as the get=<n> reply prints it (Num, Vip, Clip1.., In3Deact); null when absent. */
    public Map<String, String> subscriber(String number) {
        return subscribers.containsKey(number) ? new LinkedHashMap<>(subscribers.get(number)) : null;
    }

    /** The admin password it answers to: "admin" without admin subscribers, else the first admin's. */
    public String adminPassword() {
        return adminPasswords.isEmpty() ? "admin" : adminPasswords.values().iterator().next();
    }

    /** The text of the last SMS received; null before the first. */
    public String lastCommand() { return received.isEmpty() ? null : received.get(received.size() - 1); }

    /** Every SMS text received, in order. */
    public List<String> received() { return new ArrayList<>(received); }

    // ---- PDUs

    /** An SMS_RECEIVED broadcast of {@code text} from {@code from}, as the phone delivers it. */
    public static Intent smsIntent(String from, String text) {
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        intent.putExtra("pdus", (Serializable) pdus(from, text));
        intent.putExtra("format", "3gpp");
        return intent;
    }

    private static final String GSM = "@\u00a3$\u00a5\u00e8\u00e9\u00f9\u00ec\u00f2\u00c7\n\u00d8\u00f8\r\u00c5\u00e5"
            + "\u0394_\u03a6\u0393\u039b\u03a9\u03a0\u03a8\u03a3\u0398\u039e\u001b\u00c6\u00e6\u00df\u00c9"
            + " !\"#\u00a4%&'()*+,-./0123456789:;<=>?\u00a1ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00d1\u00dc\u00a7"
            + "\u00bfabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00f1\u00fc\u00e0";
    private static final String GSM_EXT = "\f^{}\\[~]|\u20ac";
    private static final int[] GSM_EXT_CODES = {0x0A, 0x14, 0x28, 0x29, 0x2F, 0x3C, 0x3D, 0x3E, 0x40, 0x65};

    /**
     * 3GPP SMS-DELIVER PDUs of {@code text} from {@code from}: GSM 7-bit when the text fits the
     * default alphabet, else UCS2; several parts with a concatenation header when it needs them.
     */
    public static byte[][] pdus(String from, String text) {
        List<Integer> septets = new ArrayList<>();
        for (char c : text.toCharArray()) {
            int i = GSM.indexOf(c), e = GSM_EXT.indexOf(c);
            if (i >= 0 && i != 0x1B) septets.add(i);
            else if (e >= 0) { septets.add(0x1B); septets.add(GSM_EXT_CODES[e]); }
            else { septets = null; break; }
        }
        List<Object> parts = new ArrayList<>();
        if (septets != null) {
            int max = septets.size() <= 160 ? 160 : 153, start = 0;
            do {
                int end = Math.min(start + max, septets.size());
                if (end < septets.size() && septets.get(end - 1) == 0x1B) end--;
                parts.add(septets.subList(start, end));
                start = end;
            } while (start < septets.size());
        } else {
            int max = text.length() <= 70 ? 70 : 67, start = 0;
            do {
                int end = Math.min(start + max, text.length());
                if (end < text.length() && Character.isHighSurrogate(text.charAt(end - 1))) end--;
                parts.add(text.substring(start, end));
                start = end;
            } while (start < text.length());
        }
        int ref;
        synchronized (GsmControllerStandIn.class) { ref = reference = (reference + 1) & 0xFF; }
        byte[][] pdus = new byte[parts.size()][];
        for (int i = 0; i < pdus.length; i++) {
            byte[] udh = pdus.length == 1 ? new byte[0] : new byte[] {5, 0, 3, (byte) ref, (byte) pdus.length, (byte) (i + 1)};
            pdus[i] = deliverPdu(from, udh, parts.get(i));
        }
        return pdus;
    }

    @SuppressWarnings("unchecked")
    private static byte[] deliverPdu(String from, byte[] udh, Object part) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(0x00);                                  // no SMSC address
        b.write(udh.length > 0 ? 0x44 : 0x04);          // SMS-DELIVER, no more messages, UDHI
        String digits = from.replaceAll("[^0-9]", "");
        b.write(digits.length());
        b.write(from.startsWith("+") ? 0x91 : 0x81);
        for (int i = 0; i < digits.length(); i += 2) {
            int hi = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            b.write((hi << 4) | (digits.charAt(i) - '0'));
        }
        b.write(0x00);                                  // PID
        b.write(part instanceof String ? 0x08 : 0x00);  // DCS: UCS2 or GSM 7-bit
        Calendar now = Calendar.getInstance();
        for (int v : new int[] {now.get(Calendar.YEAR) % 100, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND), 0})
            b.write(((v % 10) << 4) | (v / 10));
        if (part instanceof String) {
            byte[] body = ((String) part).getBytes(StandardCharsets.UTF_16BE);
            b.write(udh.length + body.length);
            b.write(udh, 0, udh.length);
            b.write(body, 0, body.length);
        } else {
            List<Integer> septets = (List<Integer>) part;
            int offset = udh.length * 8 + (7 - udh.length * 8 % 7) % 7;   // header plus fill bits
            byte[] data = new byte[(offset + septets.size() * 7 + 7) / 8];
            System.arraycopy(udh, 0, data, 0, udh.length);
            for (int i = 0; i < septets.size(); i++) {
                int bit = offset + i * 7, v = septets.get(i) << (bit % 8);
                data[bit / 8] |= (byte) v;
                if (bit / 8 + 1 < data.length) data[bit / 8 + 1] |= (byte) (v >> 8);
            }
            b.write(offset / 7 + septets.size());
            b.write(data, 0, data.length);
        }
        return b.toByteArray();
    }
}
