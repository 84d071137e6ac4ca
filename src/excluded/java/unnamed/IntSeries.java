/*
 * Holds a sequence of ints that is copied on construction, with shared DEFAULT and EMPTY
 * instances. A nested Parser rebuilds a series from a binary stream by reading a leading int count
 * and then that many ints, both big-endian as DataInputStream reads them.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class IntSeries
    extends IntArrayBase {
  @NotNull
  public static final IntSeries.Parser PARSER;

  static {
    PARSER = new IntSeries.Parser(null);
    DEFAULT = new IntSeries(new int[]{1, 0, 7});
    EMPTY = new IntSeries(new int[0]);
  }

  @JvmField
  @NotNull
  public static final IntSeries DEFAULT;
  @JvmField
  @NotNull
  public static final IntSeries EMPTY;

  /**
   * Delegates to contentEquals against the shared DEFAULT instance.
   */
  public boolean isDefault() {
    return this.contentEquals(DEFAULT);
  }

  /**
   * The array is copied, so later writes to the caller's array do not reach the stored values.
   */
  public IntSeries(@NotNull int... numbers) {
    super(Arrays.copyOf(numbers, numbers.length));
    Intrinsics.checkParameterIsNotNull(numbers, "numbers");
  }


  public static final class Parser {
    @NotNull
    public final IntSeries read(@NotNull InputStream stream) throws IOException {
      Intrinsics.checkParameterIsNotNull(stream, "stream");
      DataInputStream data = new DataInputStream(stream);
      // a count, followed by that many ints
      Iterable<Integer> range = new IntRange(1, data.readInt());
      Collection<Integer> collected = new ArrayList<>(CollectionsHelper.collectionSizeOrDefault(range, 10));
      Iterator<Integer> iterator = range.iterator();

      while(iterator.hasNext()) {
        ((IntIterator) iterator).nextInt();
        collected.add(data.readInt());
      }

      int[] values = CollectionsKt___CollectionsKt.toIntArray(collected);
      int[] copy = Arrays.copyOf(values, values.length);
      return new IntSeries(copy);
    }

    public Parser() {
    }

    public Parser(DefaultConstructorMarker marker) {
      this();
    }
  }
}
