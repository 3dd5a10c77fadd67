package app.picker;

public final class StringIds {
    /**
     * Inlined constants: callers must be recompiled after a value changes.
     */
    public static final int id7f130036 = 2131951670;
    public static final int id7f13003c = 2131951676;
    public static final int id7f13010a = 2131951882;
    public static final int id7f13010b = 2131951883;
}
