package app.webview;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AdColony's on-device-tracking table (ad SDK, not served): rows and column specs.
 */
public class FlagSet {
    public final List<ContentValues> rows = new ArrayList<>();
    public final List<ColumnSpec> columns = new ArrayList<>();

    public String columnName(int index) {
        return columns.get(index).name;
    }
}
