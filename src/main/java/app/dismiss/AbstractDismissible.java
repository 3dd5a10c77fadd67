/*
 * Base class whose dismiss always reports true, leaving onCancel to subclasses.
 */
package app.dismiss;

public abstract class AbstractDismissible implements Dismissible {
    @Override
    public boolean dismiss() {
        return true;
    }
}
