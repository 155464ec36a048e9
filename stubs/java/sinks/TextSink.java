package sinks;

/**
 * Stand-in for an AdColony text output (ad SDK, not served).
 */
public interface TextSink {
    void write(String text);

    void clear();
}
