/*
 * Follows a path of type-argument positions through a class's generic interface declarations and
 * returns the class found at the end. getInterfaceTypeArgument picks one directly declared generic
 * interface by index and checks the path with validateTypeArgs. It then lets resolveTypeArgument
 * step into actualTypeArguments[argIndex] once for each path entry. For class Foo implements
 * Cb<Map<String, List<Integer>>>, interface 0 and path [(0,0),(1,1)] lead to Map, then to
 * List<Integer>, and the raw type List is returned.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class TypeResolver {

    public static Class getInterfaceTypeArgument(Class clazz, int indexOfInterfacesArg, List<TypeArgIndex> typeArgList) {
        // Only interfaces declared on this class itself are seen, not those of superclasses. A
        // null class, or a null or empty path, gives null.
        if (!hasGenericInterfaces(clazz) || typeArgList == null || typeArgList.isEmpty()) {
            return null;
        }
        Type[] genericInterfaces = clazz.getGenericInterfaces();
        int supClassCnt = genericInterfaces.length;
        // A negative or out-of-range interface index also gives null.
        if (indexOfInterfacesArg >= 0) {
            int i2 = indexOfInterfacesArg;
            if (i2 < supClassCnt) {
                validateTypeArgs(typeArgList);
                TypeArgIndex tarFirst = typeArgList.get(0);
                int tarcnt = typeArgList.size();
                return resolveTypeArgument(genericInterfaces[indexOfInterfacesArg], 0, tarcnt, false, typeArgList);
            }
        }
        return null;
    }

    public static Class getObjectTypeArgument(Object obj, int indexOfInterfacesArg, List<TypeArgIndex> typeArgList) {
        if (obj == null) {
            return null;
        }
        return getInterfaceTypeArgument(obj.getClass(), indexOfInterfacesArg, typeArgList);
    }

    public static Class resolveTypeArgument(Type clz, int currentIndex, int tarcnt, boolean currentIsTarFirst, List<TypeArgIndex> tarList) {
        int i = currentIndex;
        if (currentIsTarFirst || i < tarcnt) {
            // With currentIsTarFirst true, entry 0 is reused at every level and the descent
            // continues until it reaches a non-parameterized type, ignoring tarcnt.
            // getInterfaceTypeArgument passes false.
            TypeArgIndex tarCur = currentIsTarFirst ? tarList.get(0) : tarList.get(currentIndex);
            if (clz instanceof ParameterizedType) {
                ParameterizedType type = (ParameterizedType) clz;
                Type[] p = type.getActualTypeArguments();
                int pCnt = p.length;
                // An argIndex outside the argument list ends the walk with null instead of
                // throwing.
                if (tarCur.argIndex < 0 || tarCur.argIndex >= pCnt) {
                    return null;
                }
                int nextIndex = i + 1;
                return resolveTypeArgument(p[tarCur.argIndex], nextIndex, tarcnt, currentIsTarFirst, tarList);
            }
        }
        if (clz instanceof Class) {
            return (Class) clz;
        }
        if (clz instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) clz).getRawType();
        }
        // Type variables, wildcards and generic array types resolve to null.
        return null;
    }

    public static boolean hasGenericInterfaces(Class clazz) {
        if (clazz == null) {
            return false;
        }
        Type[] genericInterfaces = clazz.getGenericInterfaces();
        if (genericInterfaces == null || genericInterfaces.length <= 0) {
            return false;
        }
        return true;
    }

    public static void validateTypeArgs(List<TypeArgIndex> tarList) {
        if (tarList == null || tarList.isEmpty()) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        TypeArgIndex tarFirst = tarList.get(0);
        int tarcnt = tarList.size();
        for (int i = 0; i < tarcnt; i++) {
            // Each entry's index must equal its list position, as in [(0,x),(1,y)], and any
            // mismatch throws IllegalArgumentException.
            if (i != tarList.get(i).index) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
        }
    }

    public static class TypeArgIndex {
        public int argIndex;
        public int index;

        public TypeArgIndex() {
        }

        public TypeArgIndex(int index2, int argIndex2) {
            this.index = index2;
            this.argIndex = argIndex2;
        }
    }
}
