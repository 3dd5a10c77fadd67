/*
 * Supplies a navigator with a tab count, a title view for each index and one indicator; observers
 * registered here hear every notifyDataSetChanged call through a DataSetObservable.
 */
package app.navigator;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/** Gives a CommonNavigator its titles and its indicator. */
public abstract class NavigatorAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract PagerTitleView getTitleView(Context context, int index);

    public abstract PagerIndicator getIndicator(Context context);

    public final void registerDataSetObserver(DataSetObserver observer) { observable.registerObserver(observer); }

    public final void unregisterDataSetObserver(DataSetObserver observer) { observable.unregisterObserver(observer); }

    /**
     * Call this after the count or the titles change, so that the registered observers are told.
     */
    public final void notifyDataSetChanged() { observable.notifyChanged(); }
}
