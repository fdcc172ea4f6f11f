/*
 * Auto-focus states used in frame metadata: locked focused and passive focused.
 */
package internal;

public enum AfState {
    LOCKED_FOCUSED,
    PASSIVE_FOCUSED
}
