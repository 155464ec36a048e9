package buffers;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AdColony's in-memory log entry buffer (ad SDK, not served).
 */
public class JsonLogBuffer {
    public final List entries = new ArrayList();
}
