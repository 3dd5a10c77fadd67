/*
 * Contract for an object that can be dismissed, reporting a boolean result, or cancelled.
 */
package app.dismiss;

public interface Dismissible {
    boolean dismiss();

    void onCancel();
}
