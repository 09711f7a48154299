package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Wire form of a hit: keys that start with '&' lose it, the others are left out.
 */
public class ParamsEncoder {

    public static Map<String, String> encode(Map<String, String> params) {
        Map<String, String> wire = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey().startsWith("&"))
                wire.put(entry.getKey().substring(1), entry.getValue());
        }
        return wire;
    }
}
