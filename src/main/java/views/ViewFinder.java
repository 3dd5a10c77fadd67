package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * The bindings' child lookup (as androidx ViewBindings.findChildViewById): searches the direct
 * children of root and their subtrees, not root itself; null if root is no ViewGroup or none has
 * the id.
 */
public final class ViewFinder {
	private ViewFinder() {
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> T findChildViewById(View root, int id) {
		if (!(root instanceof ViewGroup)) {
			return null;
		}
		ViewGroup group = (ViewGroup) root;
		for (int i = 0, n = group.getChildCount(); i < n; i++) {
			View view = group.getChildAt(i).findViewById(id);
			if (view != null) {
				return (T) view;
			}
		}
		return null;
	}

	public static <T extends View> T find(View root, int id) {
		return findChildViewById(root, id);
	}

	public static <T extends View> T findView(View root, int id) {
		return findChildViewById(root, id);
	}

	public static <T extends View> T findChild(View root, int id) {
		return findChildViewById(root, id);
	}

	public static <T extends View> T findChildView(View root, int id) {
		return findChildViewById(root, id);
	}

	/** As View.findViewById: root itself may be the view. */
	public static <T extends View> T findViewById(View root, int id) {
		return root.findViewById(id);
	}
}
