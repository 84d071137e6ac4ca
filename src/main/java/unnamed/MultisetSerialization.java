/*
 * Writes Guava maps, multisets and multimaps to Java object streams and reads them back, each as a
 * leading count followed by its entries, so every read method must mirror the layout of its write
 * method. Multisets are stored as element-then-count pairs, maps as key-then-value pairs, and
 * multimaps as a key, a value count, then that many values. Each read method takes the leading
 * count from the stream and passes it to the matching populate method, which adds into a
 * collection the caller supplies. ReadCount wraps a declared field, made accessible, for assigning
 * values by reflection.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

@GwtIncompatible
public final class MultisetSerialization {
   /**
    * Writes the number of distinct keys, then for each key the key, its value count and each
    * value, the order readMultimap expects. Example: {a=[1,2]} becomes 1, a, 2, 1, 2.
    */
   public static <K, V> void writeMultimap(Multimap<K, V> multimap, ObjectOutputStream stream) throws IOException {
      stream.writeInt(multimap.asMap().size());

      for (Map.Entry<K, Collection<V>> entry : multimap.asMap().entrySet()) {
         stream.writeObject(entry.getKey());
         stream.writeInt(entry.getValue().size());

         for (V value : entry.getValue()) {
            stream.writeObject(value);
         }
      }
   }

   /**
    * Looks up a field declared directly on clazz, so inherited fields are not found. A missing
    * name becomes an AssertionError rather than a checked exception.
    */
   public static <T> ReadCount<T> newFieldSetter(Class<T> clazz, String fieldName) {
      try {
         Field field = clazz.getDeclaredField(fieldName);
         return new ReadCount<>(field);
      } catch (NoSuchFieldException e) {
         throw new AssertionError(e);
      }
   }

   /**
    * Reads one int, the same width every write method uses for its counts.
    */
   public static int readCount(ObjectInputStream stream) throws IOException {
      return stream.readInt();
   }

   /**
    * Reads the distinct-element count written by writeMultiset, then delegates to
    * populateMultiset.
    */
   public static <E> void readMultiset(Multiset<E> multiset, ObjectInputStream stream) throws IOException, ClassNotFoundException {
      int distinctElements = stream.readInt();
      populateMultiset(multiset, stream, distinctElements);
   }

   /**
    * Each entry is written as element then occurrence count, so {x, x, y} writes 2, x, 2, y, 1.
    */
   public static <E> void writeMultiset(Multiset<E> multiset, ObjectOutputStream stream) throws IOException {
      int entryCount = multiset.entrySet().size();
      stream.writeInt(entryCount);

      for (Multiset.Entry<E> entry : multiset.entrySet()) {
         stream.writeObject(entry.getElement());
         stream.writeInt(entry.getCount());
      }
   }

   /**
    * Adds occurrences to whatever the multiset already holds, so reading into a non-empty multiset
    * sums the counts. The cast is unchecked, so the element type is not verified here.
    */
   public static <E> void populateMultiset(Multiset<E> multiset, ObjectInputStream stream, int count) throws IOException, ClassNotFoundException {
      for(int i = 0; i < count; ++i) {
         E element = (E) stream.readObject();
         int occurrences = stream.readInt();
         multiset.add(element, occurrences);
      }
   }

   public static <K, V> void readMap(Map<K, V> map, ObjectInputStream stream) throws IOException, ClassNotFoundException {
      int size = stream.readInt();
      populateMap(map, stream, size);
   }

   /**
    * Writes the size, then alternating key and value objects, which readMap reads back in the same
    * order.
    */
   public static <K, V> void writeMap(Map<K, V> map, ObjectOutputStream stream) throws IOException {
      stream.writeInt(map.size());

      for (Map.Entry<K, V> entry : map.entrySet()) {
         stream.writeObject(entry.getKey());
         stream.writeObject(entry.getValue());
      }
   }

   /**
    * Uses put, so for a key repeated in the stream or already in the map, the last value read
    * wins.
    */
   public static <K, V> void populateMap(Map<K, V> map, ObjectInputStream stream, int size) throws IOException, ClassNotFoundException {
      for(int i = 0; i < size; ++i) {
         K key = (K) stream.readObject();
         V value = (V) stream.readObject();
         map.put(key, value);
      }
   }

   public static <K, V> void readMultimap(Multimap<K, V> multimap, ObjectInputStream stream) throws IOException, ClassNotFoundException {
      int keyCount = stream.readInt();
      populateMultimap(multimap, stream, keyCount);
   }

   /**
    * Values are added through the view collection returned by multimap.get(key), which inserts
    * them into the multimap. A key with a value count of zero adds nothing.
    */
   public static <K, V> void populateMultimap(Multimap<K, V> multimap, ObjectInputStream stream, int keyCount) throws IOException, ClassNotFoundException {
      for(int i = 0; i < keyCount; ++i) {
         K key = (K) stream.readObject();
         Collection<V> values = multimap.get(key);
         int valueCount = stream.readInt();

         for(int j = 0; j < valueCount; ++j) {
            V value = (V) stream.readObject();
            values.add(value);
         }
      }

   }

   /**
    * Holds one Field, made accessible when constructed, and assigns it on a given instance. Access
    * failures become AssertionError.
    */
   public static final class ReadCount<T> {
      public final Field field;

      public ReadCount(Field field) {
         this.field = field;
         field.setAccessible(true);
      }

      public void set(T instance, Object value) {
         try {
            this.field.set(instance, value);
         } catch (IllegalAccessException e) {
            throw new AssertionError(e);
         }
      }

      public void setInt(T instance, int value) {
         try {
            // The int is boxed and handed to Field.set, which unboxes it for a primitive int
            // field.
            this.field.set(instance, value);
         } catch (IllegalAccessException e) {
            throw new AssertionError(e);
         }
      }
   }
}
