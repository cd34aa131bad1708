// Stand-in for the AndroidAutoSize library (me.jessyan.autosize): only the members this app calls.
package me.jessyan.autosize;

/**
 * The adaptation settings, one instance per process; setters chain. Nothing here scales the
 * design, so the settings are taken and not kept.
 */
public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** true: text is scaled like the rest, ignoring the system font scale. */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        return this;
    }

    /** true: the design is adapted to the screen width, false: to its height. */
    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        return this;
    }
}
