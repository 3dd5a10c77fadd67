package app.navigator;

/** Where one tab title sits: its bounds and the bounds of its text. */
public class PositionData {
    public int left, top, right, bottom;
    public int contentLeft, contentTop, contentRight, contentBottom;

    public int width() { return right - left; }
    public int contentWidth() { return contentRight - contentLeft; }
    public int horizontalCenter() { return left + width() / 2; }
}
