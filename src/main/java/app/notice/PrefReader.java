/*
 * Typed getters over PrefStore.getValue: each fetches the stored string through getRawValue and
 * converts it, returning the caller's default when nothing is stored or the conversion throws.
 * Values are kept as text, so each getter parses the form that the matching PrefWriter setter
 * produces.
 */
package app.notice;

import android.content.Context;
import android.text.TextUtils;

public class PrefReader {
    public static char getChar(Context context, String elementFileName,
                               String key, char defaultValue, int id) {
        try {
            String value = getRawValue(context, elementFileName, key, id);
            if (value != null) {
                // An empty stored string makes charAt(0) throw, and the catch turns that into the
                // default.
                defaultValue = value.charAt(0);
            }
        } catch (Exception ignored) {
        }

        return defaultValue;
    }

    public static double getDouble(Context context, String elementFileName,
                                   String key, double defaultValue, int id) {
        try {
            String value = getRawValue(context, elementFileName, key, id);
            if (value != null) {
                // A cleared entry holds "--", which fails to parse, so the default is returned;
                // getFloat, getInt and getLong behave the same way.
                defaultValue = Double.parseDouble(value);
            }
        } catch (NumberFormatException ignored) {
        } catch (Exception ignored) {
        }

        return defaultValue;
    }

    public static float getFloat(Context context, String elementFileName,
                                 String key, float defaultValue, int id) {
        try {
            String value = getRawValue(context, elementFileName, key, id);
            if (value != null) {
                defaultValue = Float.parseFloat(value);
            }
        } catch (NumberFormatException ignored) {
        } catch (Exception ignored) {
        }

        return defaultValue;
    }

    public static int getInt(Context context, String elementFileName,
                             String key, int defaultValue, int id) {
        try {
            String value = getRawValue(context, elementFileName, key, id);
            if (value != null) {
                defaultValue = Integer.parseInt(value);
            }
        } catch (Exception ignored) {
        }

        return defaultValue;
    }

    public static long getLong(Context context, String elementFileName,
                               String key, long defaultValue, int id) {
        try {
            String value = getRawValue(context, elementFileName, key, id);
            if (value != null) {
                defaultValue = Long.parseLong(value);
            }
        } catch (NumberFormatException ignored) {
        } catch (Exception ignored) {
        }

        return defaultValue;
    }

    /**
     * Null here means "use the default": a null context or an empty file name or key never reaches
     * PrefStore. Because it is static synchronized, it locks on PrefReader's class, a different
     * lock from PrefWriter.saveValue.
     */
    private static synchronized String getRawValue(Context c,
                                                   String elementFileName, String key, int id) {
        String value;
        if (c != null && !TextUtils.isEmpty(elementFileName)
                && !TextUtils.isEmpty(key)) {
            value = PrefStore.getValue(c, elementFileName, key, id);
        } else {
            value = null;
        }
        return value;
    }

    public static String getString(Context context, String elementFileName,
                                   String key, String defaultValue, int id) {
        try {
            String value = getRawValue(context, elementFileName, key, id);
            if (value != null) {
                // Unlike the numeric getters, a cleared entry comes back as "--" rather than as
                // the default.
                defaultValue = value;
            }
        } catch (Exception ignored) {
        }

        return defaultValue;
    }

    public static boolean getBoolean(Context context, String elementFileName,
                                     String key, boolean defaultValue, int id) {
        try {
            String value = getRawValue(context, elementFileName, key, id);
            if (value != null) {
                // Only "true" or "1" read as true; any other stored text, such as "--" or "yes",
                // yields false rather than the default.
                defaultValue = "true".equals(value) || "1".equals(value);
            }
        } catch (Exception ignored) {
        }

        return defaultValue;
    }
}
