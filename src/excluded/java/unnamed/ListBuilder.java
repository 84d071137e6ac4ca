/*
 * Fluent wrapper over ArrayBuilder; add and addAll append elements in order and return this for
 * chaining, and addAll uses up the iterator.
 */
package unnamed;

import java.util.Iterator;

public final class ListBuilder<E> extends ArrayBuilder<E> {
    public ListBuilder(int capacity) {
        super(4);
    }

    public final ListBuilder<E> addAll(Iterator<? extends E> iterator) {
        while (iterator.hasNext()) {
            super.append(iterator.next());
        }
        return this;
    }

    public final ListBuilder<E> add(E element) {
        super.append(element);
        return this;
    }
}
