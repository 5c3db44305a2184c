// Part of the backend stand-ins: reads a multipart/form-data request body into fields and files.
package server;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public class Multipart {

    /** Text parts (decoded with their charset, UTF-8 by default) to fields, parts with a filename to files. */
    public static void parse(byte[] body, String contentType, Map<String, String> fields, Map<String, byte[]> files) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            int end = indexOf(body, nextDelim, headEnd + 4);
            if (end < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, end);
            String name = attr(head, "name");
            if (name != null) {
                if (attr(head, "filename") != null) {
                    files.put(name, content);
                } else {
                    String charset = attr(head, "charset");
                    fields.put(name, new String(content, charset == null ? StandardCharsets.UTF_8 : Charset.forName(charset)));
                }
            }
            pos = end + 2;
        }
    }

    /** The value of key="v" or key=v in a part header. */
    private static String attr(String head, String key) {
        String lower = head.toLowerCase(Locale.US);
        int i = -1;
        for (int from = 0; (from = lower.indexOf(key + "=", from)) >= 0; from++) {
            if (from == 0 || !Character.isLetter(lower.charAt(from - 1))) {
                i = from + key.length() + 1;
                break;
            }
        }
        if (i < 0) return null;
        if (i < head.length() && head.charAt(i) == '"') return head.substring(i + 1, head.indexOf('"', i + 1));
        int end = i;
        while (end < head.length() && ";\r\n ".indexOf(head.charAt(end)) < 0) end++;
        return head.substring(i, end);
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
