/*
 * A PropertyHolder that also reads and writes a single float value.
 */
package unnamed;

public interface FloatValueHolder extends PropertyHolder {

    void setValue(float f);

    float getValue();
}
