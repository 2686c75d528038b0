/*
 * Stores string values in named private SharedPreferences files and tags each file with a single
 * id under PrefKeys.ID_KEY. putValue writes the id and the value together. getValue returns a
 * value only when the file's id equals the requested one. Because the id covers the whole file, a
 * putValue with a new id makes getValue return null for older keys requested under their old id.
 */
package app.notice;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefStore {

    // Returns the stored value only if the file's saved id matches the requested one
    static String getValue(Context c,
                           String elementFileName, String key, int id) {
        String result;
        if (c != null && !TextUtils.isEmpty(elementFileName)
                && !TextUtils.isEmpty(key)) {
            SharedPreferences p = c.getSharedPreferences(elementFileName, Context.MODE_PRIVATE);
            try {
                // A missing id reads as "0", so id 0 passes on an untouched file; for example,
                // after putValue with "5", id 5 returns the value and id 6 returns null.
                int noticeId = Integer.parseInt(p.getString(PrefKeys.ID_KEY,
                        "0"));
                if (noticeId == id) {
                    String value = p.getString(key, PrefKeys.EMPTY_VALUE);
                    // EMPTY_VALUE is also the default for an absent key, so an absent key and a
                    // stored sentinel both give null.
                    result = PrefKeys.EMPTY_VALUE.equals(value) ? null
                            : value;
                } else {
                    result = null;
                }
            } catch (NumberFormatException ex) {
                result = null;
            } catch (ClassCastException ex) {
                // Raised when ID_KEY or key holds a non-string value in this file.
                result = null;
            }
        } else {
            result = null;
        }

        return result;
    }

    public static void removeValue(Context c, String elementFileName,
                                   String key) {
        if (c != null && !TextUtils.isEmpty(elementFileName)
                && !TextUtils.isEmpty(key)) {
            SharedPreferences p = c.getSharedPreferences(elementFileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = p.edit();
            // Only the key is removed; the file's id stays, so other keys still match it.
            editor.remove(key);
            editor.commit();
        }
    }

    static void putValue(Context c, String elementFileName, String key,
                         String value, String id) {
        if (c != null && !TextUtils.isEmpty(elementFileName)
                && !TextUtils.isEmpty(key) && value != null) {
            SharedPreferences p = c.getSharedPreferences(elementFileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = p.edit();
            // The id and value go in one commit, replacing the id for every key already in the
            // file.
            editor.putString(PrefKeys.ID_KEY, id);
            editor.putString(key, value);
            editor.commit();
        }
    }
}
