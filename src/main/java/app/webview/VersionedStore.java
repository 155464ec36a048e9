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
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
    public final int version;

    public VersionedStore(int i) {
        this.version = i;
    }

    /**
     * Builds {"version": v, <entry key>: {<flags key>: [row lines]}}.
     */
    public final AdJson toJson() {
        AdJson adJson = new AdJson();
        MergedHelpers.putInt(this.version, adJson, "version");
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            AdJson adJson2 = new AdJson();
            Iterator it = ((ArrayList) entry.getValue()).iterator();
            while (it.hasNext()) {
                KeyedFlags keyedFlags = (KeyedFlags) it.next();
                WrappedPayload newPayload = MergedHelpers.newArray();
                FlagSet flags = keyedFlags.flags;
                Character separator = ',';
                flags.getClass();
                // Each row becomes a comma-separated line; columns of type 3 are quoted.
                ArrayList rowLines = new ArrayList();
                int i = 0;
                while (true) {
                    List rows = (List) flags.rows;
                    if (i >= rows.size()) {
                        break;
                    }
                    String line;
                    // Always true inside the loop; out-of-range rows would become null lines.
                    if (i >= 0 && i < rows.size()) {
                        ContentValues values = (ContentValues) rows.get(i);
                        StringBuilder builder = new StringBuilder();
                        int i2 = 0;
                        while (true) {
                            List columns = (List) flags.columns;
                            if (i2 >= columns.size()) {
                                break;
                            }
                            int type;
                            if (i2 >= 0 && i2 < columns.size()) {
                                type = ((ColumnSpec) columns.get(i2)).type;
                            } else {
                                type = -1;
                            }
                            // Columns of type 3 are wrapped in quotes but not escaped, so a value
                            // containing a quote or comma passes through as is.
                            if (type == 3) {
                                builder.append("\"");
                                builder.append(values.get(flags.columnName(i2)));
                                builder.append("\"");
                            } else {
                                // A missing value appends the text "null".
                                builder.append(values.getAsString(flags.columnName(i2)));
                            }
                            // No separator follows the last column: values x (type 3) and 5 give
                            // "\"x\",5".
                            builder.append(i2 == columns.size() - 1 ? "" : (Object) separator);
                            i2++;
                        }
                        line = builder.toString();
                    } else {
                        line = null;
                    }
                    rowLines.add(line);
                    i++;
                }
                Iterator it2 = rowLines.iterator();
                while (it2.hasNext()) {
                    newPayload.addString((String) it2.next());
                }
                MergedHelpers.putArray(adJson2, keyedFlags.key, newPayload);
            }
            MergedHelpers.putObject(adJson, (String) entry.getKey(), adJson2);
        }
        return adJson;
    }
}
