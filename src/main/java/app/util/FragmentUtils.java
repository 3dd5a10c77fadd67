/*
 * Every add, load and replace overload funnels into the four-argument addFragment or
 * replaceFragment. Those begin a transaction, add or replace the fragment in the container, and
 * pass it to commit. Commit can put the transaction on the back stack first, so Back reverses it.
 * Forms without addToBackStack pass false.
 */
package app.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** Adds or replaces a fragment in a container; a null fragment is skipped. */
public final class FragmentUtils {
	private FragmentUtils() {
	}

	public static void addFragment(FragmentManager fm, Fragment fragment, int containerId) {
		addFragment(fm, fragment, containerId, false);
	}

	public static void addFragment(FragmentManager fm, Fragment fragment, int containerId, boolean addToBackStack) {
		// A null fragment begins no transaction, so nothing is committed.
		if (fragment != null) commit(fm.beginTransaction().add(containerId, fragment), addToBackStack);
	}

	public static void replaceFragment(FragmentManager fm, Fragment fragment, int containerId) {
		replaceFragment(fm, fragment, containerId, false);
	}

	public static void replaceFragment(FragmentManager fm, Fragment fragment, int containerId, boolean addToBackStack) {
		if (fragment != null) commit(fm.beginTransaction().replace(containerId, fragment), addToBackStack);
	}

	public static void add(FragmentManager fm, Fragment fragment, int containerId) {
		addFragment(fm, fragment, containerId, false);
	}

	public static void add(FragmentManager fm, Fragment fragment, int containerId, boolean addToBackStack) {
		addFragment(fm, fragment, containerId, addToBackStack);
	}

	public static void loadFragment(FragmentManager fm, Fragment fragment, int containerId) {
		addFragment(fm, fragment, containerId, false);
	}

	public static void loadFragment(FragmentManager fm, Fragment fragment, int containerId, boolean addToBackStack) {
		addFragment(fm, fragment, containerId, addToBackStack);
	}

	public static void replace(FragmentManager fm, Fragment fragment, int containerId) {
		replaceFragment(fm, fragment, containerId, false);
	}

	/** The first added fragment of the class, or null. */
	public static Fragment findFragment(FragmentManager fm, Class<? extends Fragment> cls) {
		for (Fragment fragment : fm.getFragments()) {
			// isInstance also matches subclasses and is false for null entries; the search follows
			// the order of fm.getFragments().
			if (cls.isInstance(fragment)) return fragment;
		}
		return null;
	}

	private static void commit(FragmentTransaction transaction, boolean addToBackStack) {
		// The back-stack entry is recorded without a name.
		if (addToBackStack) transaction.addToBackStack(null);
		// commit() is asynchronous, and the fragment library throws if it is called after the
		// host's state has been saved.
		transaction.commit();
	}
}
