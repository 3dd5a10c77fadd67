/*
 * Holds a scan entry's index, label and count; code starts at 0 and note at null, and nothing in
 * this class assigns either afterwards.
 */
package scan;

public class ScanState {
    public String label;
    public int count;
    public String note;
    public int index;
    public int code = 0;

    public ScanState(int index, String label, int count) {
        this.index = index;
        this.label = label;
        this.count = count;
        this.code = 0;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public String getNote() {
        return note;
    }

    public int getCode() {
        return code;
    }
}
