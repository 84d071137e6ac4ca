/*
 * Every caller of getStore shares one static, unsynchronized HashMap.
 */
package unnamed;

import java.util.HashMap;

public class SharedDataStore {
    public static HashMap<String, Object> store = new HashMap<>();
    public static HashMap<String, Object> getStore(){
        return store;
    }

}
