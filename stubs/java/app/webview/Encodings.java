package app.webview;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for AdColony's charset constant (ad SDK, not served).
 */
public class Encodings {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
