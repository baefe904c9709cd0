// Stand-in for the NCG DRM native core (libNCG2_JNI and its Java bindings, a vendor library that cannot be had):
// its helpers: loading the native libraries (the core is this Java stand-in, so there is nothing
// to load), reading a file or URL, and picking tags and attributes out of XML text.
package com.privofen.ncg.jni;

import android.content.Context;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Util {
    private Util() {
    }

    public static boolean loadLibrary(Context context, String name) {
        return true;
    }

    /** Up to maxLen characters of a file or an http(s) URL, or null when it cannot be read. */
    public static String readFile(String pathOrUrl, int maxLen) {
        try (InputStream in = isHttp(pathOrUrl) ? new URL(pathOrUrl).openStream() : new java.io.FileInputStream(pathOrUrl);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            char[] buffer = new char[maxLen];
            int total = 0;
            for (int n; total < maxLen && (n = reader.read(buffer, total, maxLen - total)) > 0; ) total += n;
            return new String(buffer, 0, total);
        } catch (Exception e) {
            return null;
        }
    }

    /** The text inside the first <tag>...</tag>, or null. */
    public static String parserTag(String xml, String tag) {
        if (xml == null) return null;
        Matcher m = Pattern.compile("<" + Pattern.quote(tag) + "(?:\\s[^>]*)?>(.*?)</" + Pattern.quote(tag) + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1).trim() : null;
    }

    /** The value of attr on the first <tag ...>, or null. */
    public static String parserAttr(String xml, String tag, String attr) {
        if (xml == null) return null;
        Matcher t = Pattern.compile("<" + Pattern.quote(tag) + "\\s([^>]*)>").matcher(xml);
        if (!t.find()) return null;
        Matcher a = Pattern.compile("(?:^|\\s)" + Pattern.quote(attr) + "\\s*=\\s*\"([^\"]*)\"").matcher(t.group(1));
        return a.find() ? a.group(1) : null;
    }

    public static boolean isHttp(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }
}
