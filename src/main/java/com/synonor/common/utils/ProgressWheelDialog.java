/*
 * Shows a progress dialog with a message line. The text is copied into the view only when
 * createView runs, and updateView does nothing, so setMessage must be called before the view is
 * created to be shown.
 */
package com.synonor.common.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.synonor.base.dialog.BaseDialog;

import res.LayoutIds;
import res.ResourceId;

public class ProgressWheelDialog extends BaseDialog<ProgressWheelDialog>{
    public String message;
    public TextView messageView;

    public ProgressWheelDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view = View.inflate(getContext(), LayoutIds.dialog_progress_wheel, null);
        messageView = view.findViewById(ResourceId.progress_message);
        messageView.setText(message);
        return view;
    }

    @Override
    public void updateView() {

    }

    public void setMessage(String message) {
        this.message = message;
    }

}
