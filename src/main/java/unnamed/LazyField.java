/*
 * Adapts protobuf's LazyFieldLite so a lazily parsed message can be held in maps. equals, hashCode
 * and toString all go through getValue2, which asks LazyFieldLite for the message, using the value
 * field as its default instance. LazyIterator wraps a map iterator and hands out LazyEntry views
 * for entries holding a LazyField, so callers see the message rather than the field.
 */
package unnamed;

import com.google.protobuf.LazyFieldLite;
import com.google.protobuf.MessageLite;

import java.util.Iterator;
import java.util.Map;

public class LazyField
    extends LazyFieldLite
{
  public MessageLite value;
  
public boolean equals(Object obj)
  {
    return getValue2().equals(obj);
  }
  
  public int hashCode()
  {
    return getValue2().hashCode();
  }
  
  public String toString()
  {
    return getValue2().toString();
  }
  
  public MessageLite getValue2()
  {
    return getValue(value);
  }
  
  public static class LazyEntry<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, LazyField> entry;
    
    public LazyEntry(Map.Entry<K, LazyField> entry) {
      this.entry = entry;
    }
    
    public K getKey() {
      return this.entry.getKey();
    }
    
    public Object getValue() {
      LazyField field = this.entry.getValue();
      // An entry whose field is null reads as null.
      if ((field == null)) {
        return null;
      }
      return field.getValue2();
    }
    
    /**
     * Only MessageLite values are accepted. The new message goes to LazyFieldLite.setValue, and
     * its return value, the previous message, is passed back.
     */
    public Object setValue(Object value) {
      if (!(value instanceof MessageLite)) {
        throw new IllegalArgumentException(
            "LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
      }
      return (this.entry.getValue().setValue((MessageLite)value));
    }
  }
  
  public static class LazyIterator<K> implements Iterator<Map.Entry<K, Object>> {
    public Iterator<Map.Entry<K, Object>> iterator;
    
    public LazyIterator(Iterator<Map.Entry<K, Object>> iterator) {
      this.iterator = iterator;
    }
    
    
    public boolean hasNext() {
      return this.iterator.hasNext();
    }
    
 
    public Map.Entry<K, Object> next() {
      Map.Entry entry = iterator.next();
      
      // Entries whose value is not a LazyField are returned unchanged.
      if ((entry.getValue() instanceof LazyField)) {
        return new LazyEntry<K>(entry);
      }
      return entry;
    }
    
    public void remove() {
    	iterator.remove();
    }
  }
  
}
