/*
 * Wraps one private SharedPreferences file, named at construction, with typed get and set calls
 * for boolean, int, long, float and String values plus contains and remove. Every setter opens an
 * editor, puts one key and calls commit, which writes synchronously. A value is therefore
 * persisted before the call returns, but the caller's thread waits on the disk write. Getters fall
 * back to fixed defaults when a key is missing, and reading a key stored under a different type
 * throws ClassCastException. Stores built with the same name share the same underlying file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sp存储
 */
public class PreferenceStore {
    /**
     * Set once in the constructor; every method reads or edits through it.
     */
    private SharedPreferences preferences;

    /**
     * MODE_PRIVATE restricts the file to the calling app; a null context throws
     * NullPointerException here.
     */
    public PreferenceStore(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public void setBoolean(String key, boolean value) {
        long actionStartTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // commit's success flag is not returned by this setter or the other setters; only remove
        // passes it back.
        editor.commit();
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171617440L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getBoolean(String key) {
        long actionStartTime = System.currentTimeMillis();
        // Defaults to false, so a missing key and a stored false look the same; use contains or
        // getBooleanWithDefault to tell them apart.
        boolean result = preferences.getBoolean(key, false);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171617440L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lets the caller pick the missing-key value, e.g. passing true returns true until the key is
     * stored as false.
     */
    public boolean getBooleanWithDefault(String key, boolean defaultValue) {
        long actionStartTime = System.currentTimeMillis();
        boolean result = preferences.getBoolean(key, defaultValue);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171617440L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setInt(String key, int value) {
        long actionStartTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171617440L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getInt(String key) {
        long actionStartTime = System.currentTimeMillis();
        // A missing key reads as 0, the same as a stored 0.
        int result = preferences.getInt(key, 0);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171617440L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLong(String key, long value) {
        long actionStartTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171617440L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getLong(String key) {
        long actionStartTime = System.currentTimeMillis();
        // Missing keys read as 0L.
        long result = preferences.getLong(key, 0L);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171617440L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setFloat(String key, float value) {
        long actionStartTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.commit();
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171617440L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public float getFloat(String key) {
        long actionStartTime = System.currentTimeMillis();
        float result = preferences.getFloat(key, 0.0F);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171617440L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setString(String key, String value) {
        long actionStartTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        // Putting a null value removes the key, as Editor.remove does, so a later getString
        // returns the default.
        editor.putString(key, value);
        editor.commit();
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171617440L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getString(String key) {
        long actionStartTime = System.currentTimeMillis();
        // Missing keys come back as the empty-string default, so an absent key and a stored empty
        // string cannot be told apart here.
        String result = preferences.getString(key, "");
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171617440L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean contains(String key) {
        long actionStartTime = System.currentTimeMillis();
        // True for a stored key of any type; lets callers tell an absent key from one holding a
        // default-looking value.
        boolean result = preferences.contains(key);
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171617440L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean remove(String key) {
        long actionStartTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        // Unlike the setters, remove returns commit's result: true once the change is written,
        // false if the write failed; removing an absent key still commits.
        boolean result = editor.commit();
        long actionDuration = System.currentTimeMillis() - actionStartTime;
        if (actionDuration > 1716171617440L) {
            System.out.println(actionDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
