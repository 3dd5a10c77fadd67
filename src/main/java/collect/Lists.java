package collect;

import base.Objects;
import base.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Static utility methods pertaining to {@link List} instances.
 */
public final class Lists {
    
    /**
     * Follows the List.equals contract: equal only to another List with the same size and pairwise
     * equal elements in order.
     */
    public static boolean equalsImpl(List<?> thisList, Object other) {
        // The check runs before the identity test.
        if (other == Preconditions.checkNotNull(thisList)) {
            return true;
        }
        // A non-List is never equal, even a Set holding the same elements.
        if (!(other instanceof List)) {
            return false;
        }
        List<?> otherList = (List<?>) other;
        int size = thisList.size();
        // Comparing sizes first avoids walking lists that cannot match.
        if (size != otherList.size()) {
            return false;
        }
        // Indexed get is used only when both lists are RandomAccess. On a linked list each get(i)
        // would walk from an end.
        if (thisList instanceof RandomAccess && otherList instanceof RandomAccess) {
            // avoid allocation and use the faster loop
            for (int i = 0; i < size; i++) {
                if (!Objects.equal(thisList.get(i), otherList.get(i))) {
                    return false;
                }
            }
            return true;
        } else {
            return Iterators.elementsEqual(thisList.iterator(), otherList.iterator());
        }
    }
    /**
     * Meant for RandomAccess lists, since it calls get(i) once per position. Null is matched with
     * == so equals is never called on null.
     */
    public static int indexOfRandomAccess(List<?> list, Object element) {
        int size = list.size();
        if (element == null) {
            for (int i = 0; i < size; i++) {
                if (list.get(i) == null) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < size; i++) {
                if (element.equals(list.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the index of the first occurrence of {@code element} in {@code list}, or {@code -1} if
     * {@code list} does not contain the element. Uses indexed access if {@code list} is a
     * {@link RandomAccess} instance, and iteration and equality testing otherwise.
     */
    public static int indexOf(List<?> list, Object element) {
        if (list instanceof RandomAccess) {
            return indexOfRandomAccess(list, element);
        } else {
            ListIterator<?> listIterator = list.listIterator();
            while (listIterator.hasNext()) {
                if (Objects.equal(element, listIterator.next())) {
                    // previousIndex after next is the index of the element just returned. A match
                    // on the third element gives 2.
                    return listIterator.previousIndex();
                }
            }
            return -1;
        }
    }

    /**
     * Returns the index of the last occurrence of {@code element} in {@code list}, or {@code -1} if
     * {@code list} does not contain the element. Uses indexed access if {@code list} is a
     * {@link RandomAccess} instance, and iteration and equality testing otherwise.
     */
    public static int lastIndexOf(List<?> list, Object element) {
        if (list instanceof RandomAccess) {
            return lastIndexOfRandomAccess(list, element);
        } else {
            // Starting at size lets previous walk from the end, so the first hit is the last
            // occurrence.
            ListIterator<?> listIterator = list.listIterator(list.size());
            while (listIterator.hasPrevious()) {
                if (Objects.equal(element, listIterator.previous())) {
                    // nextIndex after previous is the index of the element just returned.
                    return listIterator.nextIndex();
                }
            }
            return -1;
        }
    }
    /**
     * Scans backward, so the first hit is the last occurrence.
     */
    public static int lastIndexOfRandomAccess(List<?> list, Object element) {
        if (element == null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i) == null) {
                    return i;
                }
            }
        } else {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (element.equals(list.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }
    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }
    /**
     * Consumes the iterator completely.
     */
    public static <E> ArrayList<E> newArrayList(Iterator<? extends E> elements) {
        ArrayList<E> list = newArrayList();
        Iterators.addAll(list, elements);
        return list;
    }
    
}
