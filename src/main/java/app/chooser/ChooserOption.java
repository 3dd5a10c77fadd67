/*
 * Pairs a shown label, returned by toString, with the key the chooser listener matches.
 */
package app.chooser;

public class ChooserOption extends ChooserEntry {
    public String label;
    public String key;

    public ChooserOption(String label, String key) {
        this.label = label;
        this.key = key;
    }

    @Override
    public String toString() {
        return label;
    }
}
