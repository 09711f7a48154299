package unnamed;

import java.util.UUID;

/**
 * Makes one client id (a random UUID) and keeps it.
 */
public class ClientIdProvider {

    private static final ClientIdProvider INSTANCE = new ClientIdProvider();

    private final String clientId = UUID.randomUUID().toString();

    public static ClientIdProvider getInstance() {
        return INSTANCE;
    }

    /** The kept client id; the key is the hit's "&cid". */
    public String getValue(String key) {
        return clientId;
    }
}
