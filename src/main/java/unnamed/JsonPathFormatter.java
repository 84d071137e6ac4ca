/*
 * Renders a JSON path string from parallel per-level arrays, starting at '$' and adding one
 * segment for each level up to depth.
 */
package unnamed;

public final class JsonPathFormatter {

    public static String format(int depth, int[] depthTypes, String[] depthNames, int[] depthIndexes) {
        StringBuilder builder = new StringBuilder();
        builder.append('$');
        // Each array needs at least depth entries, and depth 0 yields just "$". For example, depth
        // 2, types {1, 3}, indexes {4, 0} and names {null, "id"} give "$[4].id".
        for (int i = 0; i < depth; i++) {
            switch (depthTypes[i]) {
                // array levels: append the index
                case 1:
                case 2:
                    builder.append('[')
                            .append(depthIndexes[i])
                            .append(']');
                    break;

                // named levels: append the name, if any
                case 3:
                case 4:
                case 5:
                    builder.append('.');
                    // A null name still leaves the dot, giving "$." for a single unnamed level;
                    // type codes outside 1 to 5 add nothing.
                    if (depthNames[i] != null) {
                        builder.append(depthNames[i]);
                    }
                    break;
            }
        }
        return builder.toString();
    }
}
