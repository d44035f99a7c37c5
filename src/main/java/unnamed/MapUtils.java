package unnamed;

import java.util.HashMap;

public class MapUtils {
    public static <K, V> HashMap<K, V> hashMapOf(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * The code a policy dialog's disagree state (1 to 4) is stored and configured under: its number.
     */
    public static int getCode(int state) {
        return state;
    }
}
