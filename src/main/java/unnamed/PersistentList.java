/*
 * Immutable singly linked list built from nodes, each holding a head, a tail and a cached size.
 * Changes recurse down the tail and rebuild only the nodes before the changed position, sharing
 * everything after it. The shared EMPTY instance, with size 0 and null head and tail, ends every
 * list. Iteration, get and iteratorFrom all locate a node with nodeAt and then walk tails with
 * PersistentListIterator until a size-0 node.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Immutable singly linked list; every change returns a new list that shares its tail.
 */
public final class PersistentList<E> implements Iterable<E> {
    /**
     * Single shared end node; empty() hands it out under any element type through an unchecked
     * cast.
     */
    public static final PersistentList<Object> EMPTY = new PersistentList<>();
    public final E head;
    /**
     * Number of nodes from this one to the end; the constructor computes it as tail.size + 1, so
     * only the end node has 0.
     */
    public final int size;
    public final PersistentList<E> tail;

    public PersistentList() {
        this.size = 0;
        this.head = null;
        this.tail = null;
    }

    public final Iterator<E> iteratorFrom(int i) {
        return new PersistentListIterator<E>(nodeAt(i));
    }

    public final PersistentList<E> remove(Object obj) {
        if (this.size == 0) {
            return this;
        }
        // The size check above comes first, so head is never null here unless a null element was
        // stored. Only the first equal element is removed.
        if (this.head.equals(obj)) {
            return this.tail;
        }
        PersistentList<E> newTail = this.tail.remove(obj);
        // Returning this when nothing was removed keeps an unchanged list identical. For example,
        // removing b from [a,b,c] builds one new node a over the shared node c.
        return newTail == this.tail ? this : new PersistentList<E>(this.head, newTail);
    }

    public PersistentList(E e, PersistentList<E> persistentList) {
        this.head = e;
        this.tail = persistentList;
        this.size = persistentList.size + 1;
    }

    public static class PersistentListIterator<E> implements Iterator<E> {

        public PersistentList<E> current;

        public PersistentListIterator(PersistentList<E> deque) {
            current = deque;
        }

        @Override
        public boolean hasNext() {
            // Stops when current reaches the size-0 end node.
            return PersistentList.sizeOf(this.current) > 0;
        }

        @Override
        public E next() {
            PersistentList<E> next = this.current;
            E element = next.head;
            this.current = next.tail;
            return element;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    public static <E> PersistentList<E> empty() {
        return (PersistentList<E>) EMPTY;
    }

    public static int sizeOf(PersistentList list) {
        return list.size;
    }

    @Override
    public Iterator<E> iterator() {
        return iteratorFrom(0);
    }

    public int size() {
        return this.size;
    }

    public PersistentList<E> removeAt(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException();
        }
        // For example, removeAt(2) on [a,b,c] copies a and b and links b to c's tail.
        return i == 0 ? this.tail : new PersistentList<E>(this.head, this.tail.removeAt(i - 1));
    }

    public PersistentList<E> prepend(E e) {
        return new PersistentList<E>(e, this);
    }

    public E get(int i) {
        if (i >= 0) {
            int aSize = this.size;
            if (i <= aSize) {
                try {
                    return iteratorFrom(i).next();
                } catch (NoSuchElementException unused) {
                    throw new IndexOutOfBoundsException("Index: " + i);
                }
            } else {
                throw new IndexOutOfBoundsException();
            }
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    public final PersistentList<E> nodeAt(int i) {
        if (i >= 0 && i <= this.size) {
            // i may equal size, in which case the result is the empty end node, e.g. nodeAt(2) on
            // [a,b].
            return i == 0 ? this : this.tail.nodeAt(i - 1);
        }
        throw new IndexOutOfBoundsException();
    }

}
