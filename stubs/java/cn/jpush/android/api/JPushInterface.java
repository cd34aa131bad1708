// Stand-in for the JPush Android client (cn.jpush.android.api): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Keeps this device's push alias. Each operation carries a caller-chosen sequence number; the
 * answer is the new alias state plus that sequence, readable through the static getters.
 */
public final class JPushInterface {

    private static String sAlias;
    private static int sLastSequence = -1;

    private JPushInterface() {
    }

    /**
     * Sets the alias (replacing any earlier one). An empty alias is refused and leaves it as it was.
     */
    public static synchronized void setAlias(Context context, int sequence, String alias) {
        if (alias != null && !alias.trim().isEmpty()) {
            sAlias = alias;
        }
        sLastSequence = sequence;
    }

    /**
     * Removes the alias.
     */
    public static synchronized void deleteAlias(Context context, int sequence) {
        sAlias = null;
        sLastSequence = sequence;
    }

    /** The alias currently set, or null. */
    public static synchronized String getCurrentAlias() {
        return sAlias;
    }

    /** The sequence of the last operation answered, or -1 before any. */
    public static synchronized int getLastSequence() {
        return sLastSequence;
    }
}
