/*
 * Describes one array type for generic code: a tag, a kind code, an array's length and a factory
 * for new arrays.
 */
package unnamed;

public interface ArrayTypeHandler<T> {
  String getTag();

  int sizeOf(T array);

  int getKind();

  T newArray(int length);
}
