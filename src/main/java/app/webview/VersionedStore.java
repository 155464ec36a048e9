/*
 * Serializes the store into an AdJson that holds the version plus one object per entry. Each
 * entry's list of KeyedFlags becomes an object that maps each key to an array of text lines. There
 * is one line per row of that key's FlagSet, with the column values joined by commas.
 */
package app.webview;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import common.MergedHelpers;

public final class VersionedStore {
    /**
     * When serializing, keys are read back as strings and values as ArrayLists of KeyedFlags. The
     * concurrent map lets toJson iterate while other threads update it, seeing a weakly consistent
     * view.
     */
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
    public final int version;

    public VersionedStore(int version) {
        this.version = version;
    }

    public final AdJson toJson() {
        AdJson json = new AdJson();
        MergedHelpers.putInt(this.version, json, "version");
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            AdJson tables = new AdJson();
            Iterator flagsIterator = ((ArrayList) entry.getValue()).iterator();
            while (flagsIterator.hasNext()) {
                KeyedFlags keyedFlags = (KeyedFlags) flagsIterator.next();
                WrappedPayload lines = MergedHelpers.newArray();
                FlagSet flags = keyedFlags.flags;
                Character separator = ',';
                // Throws NullPointerException before any output when flags is null.
                flags.getClass();
                // Each row becomes a comma-separated line; columns of type 3 are quoted.
                ArrayList rowLines = new ArrayList();
                int row = 0;
                while (true) {
                    List rows = flags.rows;
                    if (row >= rows.size()) {
                        break;
                    }
                    String line;
                    if (row >= 0 && row < rows.size()) {
                        ContentValues values = (ContentValues) rows.get(row);
                        StringBuilder builder = new StringBuilder();
                        int column = 0;
                        while (true) {
                            List columns = flags.columns;
                            if (column >= columns.size()) {
                                break;
                            }
                            int type;
                            if (column >= 0 && column < columns.size()) {
                                type = ((ColumnSpec) columns.get(column)).type;
                            } else {
                                type = -1;
                            }
                            if (type == 3) {
                                builder.append("\"");
                                // Quoted columns take the raw value: for a row with a = x (type 3)
                                // and b = 5, the line reads "x",5.
                                builder.append(values.get(flags.columnName(column)));
                                builder.append("\"");
                            } else {
                                // getAsString gives null for a missing key, which the builder
                                // appends as the text null.
                                builder.append(values.getAsString(flags.columnName(column)));
                            }
                            // A comma follows every column except the last, so three columns give
                            // two separators.
                            builder.append(column == columns.size() - 1 ? "" : (Object) separator);
                            column++;
                        }
                        line = builder.toString();
                    } else {
                        line = null;
                    }
                    // Lines are gathered first and then copied into the array in row order.
                    rowLines.add(line);
                    row++;
                }
                Iterator lineIterator = rowLines.iterator();
                while (lineIterator.hasNext()) {
                    lines.addString((String) lineIterator.next());
                }
                // The array is stored in this entry's object under the flags' key.
                MergedHelpers.putArray(tables, keyedFlags.key, lines);
            }
            MergedHelpers.putObject(json, (String) entry.getKey(), tables);
        }
        return json;
    }
}
