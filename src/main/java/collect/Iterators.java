/*
 * Static helpers that read, compare, search, copy into collections, print or wrap Iterator
 * objects, plus read-only iterators over an array window or a single value. The consuming helpers
 * drive the given iterator only through hasNext and next, and through remove where they delete.
 * They leave it partly or fully used up, and it cannot be rewound. Array iterators pass length and
 * start position to AbstractIndexedListIterator and supply only get(index), while emptyIterator
 * shares one zero-length instance.
 */
package collect;

import base.Objects;
import base.Preconditions;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Static utility methods for {@link Iterator} instances. */
public final class Iterators {

    /**
     * Adds all elements in {@code iterator} to {@code collection}. The iterator will be left
     * exhausted: its {@code hasNext()} method will return {@code false}.
     */
    public static <T> boolean addAll(Collection<T> addTo, Iterator<? extends T> iterator) {
        Preconditions.checkNotNull(addTo);
        Preconditions.checkNotNull(iterator);
        boolean wasModified = false;
        while (iterator.hasNext()) {
            // The |= keeps the flag true once any add succeeds; adding [a, a] to an empty set
            // gives true then false, and the method still returns true.
            wasModified |= addTo.add(iterator.next());
        }
        return wasModified;
    }

    /** Removes every remaining element of {@code iterator}. */
    public static void advance(Iterator<?> iterator) {
        Preconditions.checkNotNull(iterator);
        while (iterator.hasNext()) {
            iterator.next();
            // remove follows the next call for the same element, as Iterator requires; an iterator
            // without remove support throws on the first element.
            iterator.remove();
        }
    }

    /** Returns {@code true} if {@code iterator} contains {@code element}. */
    public static boolean contains(Iterator<?> iterator, Object element) {
        // null is matched by ==, so equals is never called on a null target; otherwise
        // element.equals decides each match.
        if (element == null) {
            while (iterator.hasNext()) {
                if (iterator.next() == null) {
                    return true;
                }
            }
        } else {
            while (iterator.hasNext()) {
                if (element.equals(iterator.next())) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Walks both iterators in step, comparing pairs with Objects.equal, and is true only if all
     * pairs match and both run out together. For [a, b] against [a, b, c], the loop ends after b
     * and the final check sees c left, so the result is false.
     */
    public static boolean elementsEqual(Iterator<?> iterator1, Iterator<?> iterator2) {
        while (iterator1.hasNext()) {
            if (!iterator2.hasNext()) {
                return false;
            }
            Object o1 = iterator1.next();
            Object o2 = iterator2.next();
            if (!Objects.equal(o1, o2)) {
                return false;
            }
        }
        return !iterator2.hasNext();
    }
    /**
     * The unchecked cast works for any T because the shared instance never yields an element.
     */
    @SuppressWarnings("unchecked")
    public static <T> UnmodifiableListIterator<T> emptyIterator() {
        return (UnmodifiableListIterator<T>) ArrayIterator.EMPTY_ITERATOR;
    }
    /**
     * Position i reads array[offset + i], so offset 2 and length 3 over a six-element array expose
     * array[2] to array[4]. The array is held by reference, so later writes to it show through.
     */
    public static final class ArrayIterator<T> extends AbstractIndexedListIterator<T> {
        public static final UnmodifiableListIterator<Object> EMPTY_ITERATOR = new ArrayIterator<>(new Object[0], 0, 0, 0);

        public final T[] array;
        public final int offset;

        public ArrayIterator(T[] array, int offset, int length, int position) {
            super(length, position);
            this.array = array;
            this.offset = offset;
        }

        @Override
        public T get(int index) {
            return array[offset + index];
        }
    }

    /**
     * Returns an iterator over the {@code length} elements of {@code array} starting at
     * {@code offset}, positioned at {@code index}. The array is not copied.
     */
    public static <T> UnmodifiableListIterator<T> forArray(T[] array, int offset, int length, int index) {
        // Length, the offset window against array.length, and the start index against length are
        // validated before anything is built; zero length then returns the shared empty iterator.
        Preconditions.checkArgument(length >= 0);
        Preconditions.checkPositionIndexes(offset, offset + length, array.length);
        Preconditions.checkPositionIndex(index, length);

        return (length == 0) ? emptyIterator() : new ArrayIterator<T>(array, offset, length, index);
    }
    @SafeVarargs
    public static <T> UnmodifiableIterator<T> forArray(T... array) {
        return forArray(array, 0, array.length, 0);
    }
    /**
     * Calls next until hasNext is false and returns the last value read; an empty iterator throws
     * from the first next, as the Iterator contract requires.
     */
    public static <T> T getLast(Iterator<T> iterator) {
        while (true) {
            T current = iterator.next();
            if (!iterator.hasNext()) {
                return current;
            }
        }
    }
    /**
     * A second element turns into an IllegalArgumentException listing at most five elements, then
     * ", ..." if more remain. For 1 to 7 the message reads "expected one element but was: <1, 2,
     * 3, 4, 5, ...>".
     */
    public static <T> T getOnlyElement(Iterator<T> iterator) {
        T first = iterator.next();
        if (!iterator.hasNext()) {
            return first;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("expected one element but was: <").append(first);
        for (int i = 0; i < 4 && iterator.hasNext(); i++) {
            sb.append(", ").append(iterator.next());
        }
        if (iterator.hasNext()) {
            sb.append(", ...");
        }
        sb.append('>');

        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Removes every element contained in {@code elementsToRemove} from the iterator. The iterator
     * will be left exhausted: its {@code hasNext()} method will return {@code false}.
     *
     * @param removeFrom the iterator to (potentially) remove elements from
     * @param elementsToRemove the elements to remove
     * @return {@code true} if any element was removed from {@code iterator}
     */
    public static boolean removeAll(Iterator<?> removeFrom, Collection<?> elementsToRemove) {
        Preconditions.checkNotNull(elementsToRemove);
        boolean modified = false;
        while (removeFrom.hasNext()) {
            // Each element is tested with elementsToRemove.contains and, on a match, deleted
            // through the iterator, so the collection behind it changes in place.
            if (elementsToRemove.contains(removeFrom.next())) {
                removeFrom.remove();
                modified = true;
            }
        }
        return modified;
    }
    public static <T> UnmodifiableIterator<T> singletonIterator(final T value) {
        return new UnmodifiableIterator<T>() {
            public boolean done;

            @Override
            public boolean hasNext() {
                return !done;
            }

            @Override
            public T next() {
                if (done) {
                    throw new NoSuchElementException();
                }
                done = true;
                return value;
            }
        };
    }
    /**
     * Consumes the iterator; StringBuilder.append prints null as "null", so [1, null] becomes "[1,
     * null]" and an empty iterator gives "[]".
     */
    public static String toString(Iterator<?> iterator) {
        StringBuilder sb = new StringBuilder();
        sb.append('[');

        boolean first = true;
        while (iterator.hasNext()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(iterator.next());
        }

        sb.append(']');
        return sb.toString();
    }
    @SuppressWarnings("unchecked")
    public static <T> UnmodifiableIterator<T> unmodifiableIterator(final Iterator<? extends T> iterator) {
        Preconditions.checkNotNull(iterator);
        // An iterator that is already an UnmodifiableIterator comes back as is. Any other is
        // wrapped in a view forwarding hasNext and next, so both share one cursor.
        if (iterator instanceof UnmodifiableIterator) {
            return (UnmodifiableIterator<T>) iterator;
        }
        return new UnmodifiableIterator<T>() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public T next() {
                return iterator.next();
            }

        };
    }

}
