/*
 * Holds typed references to the views of the activity_pay layout, so the pay screen reaches its
 * amount texts, channel list, arrow and bottom button without its own lookups. Callers either call
 * inflate, which then calls bind, or pass an already inflated root straight to bind. bind finds
 * each required child by id and throws on the first one missing, so a binding it returns has every
 * field set.
 */
package com.lanvonor.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanvonor.app.caa.R;
import com.synonor.common.widget.CzBottomLCRButton;

/** Binds activity_pay: the amounts, the channel list, the "more channels" arrow and the pay button. */
public final class ActivityPayBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvBeforeAmount;
    @NonNull public final TextView tvAmount;
    @NonNull public final RecyclerView lvPayList;
    @NonNull public final View tvArrowAbove;
    @NonNull public final CzBottomLCRButton componentOrderBottom;

    private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBeforeAmount, @NonNull TextView tvAmount,
                               @NonNull RecyclerView lvPayList, @NonNull View tvArrowAbove, @NonNull CzBottomLCRButton componentOrderBottom) {
        this.rootView = rootView;
        this.tvBeforeAmount = tvBeforeAmount;
        this.tvAmount = tvAmount;
        this.lvPayList = lvPayList;
        this.tvArrowAbove = tvArrowAbove;
        this.componentOrderBottom = componentOrderBottom;
    }

    @Override @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

    @NonNull public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached. A given parent only supplies layout params, and the next
        // line does any attaching.
        View root = inflater.inflate(R.layout.activity_pay, parent, false);
        // When attachToParent is true, parent must be non-null or addView fails here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull public static ActivityPayBinding bind(@NonNull View rootView) {
        // The order of these ids must match the array indices and casts used in the constructor
        // call below.
        int[] ids = {R.id.tvBeforeAmount, R.id.tvAmount, R.id.lvPayList, R.id.tvArrowAbove, R.id.componentOrderBottom};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Stops at the first missing id and puts its resource name in the message. For
            // example, a layout without tvAmount fails on that name before lvPayList is ever
            // looked up.
            if (v[i] == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
        }
        // The casts follow the id order: 0 and 1 are the amount texts, 2 the list, 3 the arrow
        // kept as a plain View, 4 the button. If the layout has a view of another type under one
        // of these ids, this line throws ClassCastException.
        return new ActivityPayBinding((LinearLayout) rootView, (TextView) v[0], (TextView) v[1], (RecyclerView) v[2], v[3], (CzBottomLCRButton) v[4]);
    }
}
