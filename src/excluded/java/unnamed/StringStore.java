/*
 * Declares two lookups that map a string key to a StoredValue.
 */
package unnamed;

public interface StringStore {

    StoredValue loadValue(String key);

    StoredValue get(String key);
}
