package app.picker;

public final class ThemeIds {
    /**
     * Inlined constant: callers must be recompiled after the value changes.
     */
    public static final int id7f14032a = 2132017962;
}
