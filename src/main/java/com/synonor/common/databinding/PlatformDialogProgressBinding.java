/*
 * Binds the progress dialog layout, pairing its RoundRelativeLayout root with a ProgressWheel and
 * its text label. inflate creates the tree and bind resolves both children by ID. If either is
 * absent, bind throws with the name of the first missing ID.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.ProgressWheel;
import com.synonor.common.widget.view.widget.RoundRelativeLayout;

import views.ViewFinder;

import res.ResourceId;
import res.LayoutIds;

/**
 * @ClassName PlatformDialogProgressBinding
 */
public final class PlatformDialogProgressBinding implements ViewBinding {
	/**
	 * Typed as RoundRelativeLayout, so getRoot returns that class and bind requires the inflated
	 * root to be one.
	 */
	@NonNull
	private final RoundRelativeLayout rootView;

	@NonNull
	public final ProgressWheel dialogProgress;

	@NonNull
	public final TextView dialogProgressText;

	private PlatformDialogProgressBinding(@NonNull RoundRelativeLayout rootView,
			@NonNull ProgressWheel dialogProgress, @NonNull TextView dialogProgressText) {
		this.rootView = rootView;
		this.dialogProgress = dialogProgress;
		this.dialogProgressText = dialogProgressText;
	}

	@Override
	@NonNull
	public RoundRelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PlatformDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PlatformDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// If attachToParent is true, the parent must be non-null for the addView below.
		View root = inflater.inflate(LayoutIds.platform_dialog_progress, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PlatformDialogProgressBinding bind(@NonNull View rootView) {
		int id;
		// The wheel is looked up first; when it is missing, id stays at ResourceId.dialogProgress
		// and the text is not searched.
		missingId: {
			id = ResourceId.dialogProgress;
			ProgressWheel dialogProgress = (ProgressWheel) ViewFinder.findChildViewById(rootView, id);
			if (dialogProgress == null) {
				break missingId;
			}

			id = ResourceId.dialogProgressText;
			TextView dialogProgressText = (TextView) ViewFinder.findChildViewById(rootView, id);
			if (dialogProgressText == null) {
				break missingId;
			}

			// The root cast runs only after both children are found, so a root of another class
			// throws ClassCastException rather than the missing-view exception.
			return new PlatformDialogProgressBinding((RoundRelativeLayout) rootView, dialogProgress,
					dialogProgressText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
