/*
 * Gives access to a held value, its class and its size, and a recycle call that releases it.
 */
package app.resource;

public interface Resource<Z> {
    Class<Z> getResourceClass();

    Z get();

    int getSize();

    void recycle();
}
