/*
 * Lazily adapts a backing iterator: each next applies transform to one element, while hasNext and
 * remove go straight to the backing iterator. The constructor throws NullPointerException for a
 * null iterator.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;

import java.util.Iterator;

@GwtCompatible
public abstract class TransformedIterator<F, T> implements Iterator<T> {
   public final Iterator<? extends F> delegate;

   public TransformedIterator(Iterator<? extends F> backingIterator) {
      this.delegate = Preconditions.checkNotNull(backingIterator);
   }

   public abstract T transform(F from);

   @Override
   public final boolean hasNext() {
      return this.delegate.hasNext();
   }

   @Override
   public final T next() {
      return this.transform(this.delegate.next());
   }

   @Override
   public final void remove() {
      this.delegate.remove();
   }
}
