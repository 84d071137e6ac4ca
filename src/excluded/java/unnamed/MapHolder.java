/*
 * Holds a non-null map of Integer keys to Item values, exposed both as a public field and through
 * a getter.
 */
package unnamed;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class MapHolder {
   @NotNull
   public final Map<Integer, Item> map;

   public MapHolder(@NotNull Map<Integer, Item> map) {
      // The parameter goes through NullChecks before the same reference is stored.
      NullChecks.checkParameter(map, "map");
      this.map = map;
   }

   @NotNull
   public final Map<Integer, Item> getMap() {
      return this.map;
   }
}
