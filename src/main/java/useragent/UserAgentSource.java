/*
 * Marker interface for a source of user agent values.
 */
package useragent;

public interface UserAgentSource {
}
