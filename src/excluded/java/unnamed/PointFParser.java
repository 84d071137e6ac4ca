/*
 * Turns a JSON value into a scaled PointF, handing arrays and objects to PointParser and reading
 * bare numbers itself.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements ValueParser<PointF> {
    public static final PointFParser instance = new PointFParser();

    @Override public PointF parse(JsonReader reader, float scale) throws IOException {
        JsonReader.Token token = reader.peek();
        if (token == JsonReader.Token.BEGIN_ARRAY) {
            return PointParser.parse(reader, scale);
        }
        if (token == JsonReader.Token.BEGIN_OBJECT) {
            return PointParser.parse(reader, scale);
        }
        if (token != JsonReader.Token.NUMBER) {
            throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
        }
        // Arguments evaluate left to right, so the first number is x; numbers 2 and 3 at scale 1.5
        // give (3.0, 4.5).
        PointF point = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
        // Loops until 俎韤镮搴 returns false.
        while (reader.俎韤镮搴()) {
            reader.溔杙();
        }
        return point;
    }
}
