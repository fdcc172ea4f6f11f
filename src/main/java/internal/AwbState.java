/*
 * Auto white balance states; only the converged state is defined here.
 */
package internal;

public enum AwbState {
    CONVERGED
}
