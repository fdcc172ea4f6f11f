/*
 * Auto-exposure states; only the converged state is defined here.
 */
package internal;

public enum AeState {
    CONVERGED
}
