/*
 * Holds a name and an app id and joins them into a storage key with a plus sign, so name "a" and
 * id "b" give "a+b".
 */
package app;

public final class ClientFactory {

    private final String name;
    private final String appId;

    public ClientFactory(String name, String appId) {
        this.name = name;
        this.appId = appId;
    }

    public String getStorageKey() {
        return this.name + "+" + this.appId;
    }
}
