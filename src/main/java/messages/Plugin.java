package messages;

import java.util.HashMap;

public final class Plugin {

    public static final HashMap<String, Object> handlers = new HashMap<>();
}
