package unnamed;

import java.lang.reflect.Field;

/**
 * Reads a field that an ad SDK's object keeps to itself (the GDT loaders read the ad's raw answer this way).
 */
public final class ReflectUtil {

    private ReflectUtil() {
    }

    public static Object getFieldValue(Object target, Class<?> declaringClass, String name) throws Exception {
        Field field = declaringClass.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
