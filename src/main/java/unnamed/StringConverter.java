package unnamed;

/**
 * Hands a value to a protobuf string field, whose setters refuse null: null becomes the empty string.
 */
public final class StringConverter {

    private StringConverter() {
    }

    public static String convert(String value) {
        return value == null ? "" : value;
    }
}
