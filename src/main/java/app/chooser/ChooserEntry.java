package app.chooser;

/** An entry of the web file chooser's list (ChooserOption is the one kind). */
public abstract class ChooserEntry {
}
