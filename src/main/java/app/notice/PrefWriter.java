/*
 * Typed setters that turn each value into text with String.valueOf and pass it to saveValue, which
 * writes it to PrefStore. PrefReader parses these same forms back; for example, setDouble with 1.5
 * stores "1.5" and setBoolean with true stores "true".
 */
package app.notice;

import android.content.Context;
import android.text.TextUtils;

public class PrefWriter {
    public static void setChar(Context context, String elementFileName,
                               String key, char value, int id) {
        saveValue(context, elementFileName, key, String.valueOf(value), id);
    }

    public static void setDouble(Context context, String elementFileName,
                                 String key, double value, int id) {
        saveValue(context, elementFileName, key, String.valueOf(value), id);
    }

    public static void setFloat(Context context, String elementFileName,
                                String key, float value, int id) {
        saveValue(context, elementFileName, key, String.valueOf(value), id);
    }

    public static void clearValue(Context context, String elementFileName,
                                  String key, int id) {
        // Stores "--" rather than removing the key, so readers see the entry as present but
        // unparsable.
        saveValue(context, elementFileName, key, PrefKeys.EMPTY_VALUE, id);
    }

    public static void setInt(Context context, String elementFileName,
                              String key, int value, int id) {
        saveValue(context, elementFileName, key, String.valueOf(value), id);
    }

    public static void setLong(Context context, String elementFileName,
                               String key, long value, int id) {
        saveValue(context, elementFileName, key, String.valueOf(value), id);
    }

    public static void setString(Context context, String elementFileName,
                                 String key, String value, int id) {
        saveValue(context, elementFileName, key, value, id);
    }

    public static void setBoolean(Context context, String elementFileName,
                                  String key, boolean value, int id) {
        saveValue(context, elementFileName, key, String.valueOf(value), id);
    }

    /**
     * Calls without a context, file name, key or value are dropped silently, as are exceptions
     * from PrefStore, so a failed write gives no signal to the caller.
     */
    private static synchronized void saveValue(Context c,
                                               String elementFileName, String key, String value, int id) {
        if (c != null && !TextUtils.isEmpty(elementFileName)
                && !TextUtils.isEmpty(key) && value != null) {
            try {
                // The int id is passed as its decimal string; for example, 1 becomes "1".
                PrefStore.putValue(c, elementFileName, key,
                        value, id + "");
            } catch (Exception ignored) {
            }
        }
    }
}
