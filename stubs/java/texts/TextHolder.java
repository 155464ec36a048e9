package texts;

import sinks.TextSink;

/**
 * Stand-in for an AdColony holder of a text output (ad SDK, not served).
 */
public class TextHolder {
    public TextSink sink;
}
