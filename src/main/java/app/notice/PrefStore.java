package app.notice;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefStore {

    // Returns the stored value only if the file's saved id matches the requested one
    static String getValue(Context c,
                           String elementFileName, String key, int id) {
        String disposition;
        if (c != null && !TextUtils.isEmpty(elementFileName)
                && !TextUtils.isEmpty(key)) {
            SharedPreferences p = c.getSharedPreferences(elementFileName, 0);
            try {
                int noticeId = Integer.parseInt(p.getString(PrefKeys.ID_KEY,
                        "0"));
                if (noticeId == id) {
                    String value = p.getString(key, PrefKeys.EMPTY_VALUE);
                    disposition = PrefKeys.EMPTY_VALUE.equals(value) ? null
                            : value;
                } else {
                    disposition = null;
                }
            } catch (NumberFormatException ex) {
                disposition = null;
            } catch (ClassCastException ex) {
                disposition = null;
            }
        } else {
            disposition = null;
        }

        return disposition;
    }

    public static void removeValue(Context c, String elementFileName,
                                   String key) {
        if (c != null && !TextUtils.isEmpty(elementFileName)
                && !TextUtils.isEmpty(key)) {
            SharedPreferences p = c.getSharedPreferences(elementFileName, 0);
            SharedPreferences.Editor editor = p.edit();
            editor.remove(key);
            editor.commit();
        }
    }

    static void putValue(Context c, String elementFileName, String key,
                         String value, String id) {
        if (c != null && !TextUtils.isEmpty(elementFileName)
                && !TextUtils.isEmpty(key) && value != null) {
            SharedPreferences p = c.getSharedPreferences(elementFileName, 0);
            SharedPreferences.Editor editor = p.edit();
            editor.putString(PrefKeys.ID_KEY, id);
            editor.putString(key, value);
            editor.commit();
        }
    }
}
