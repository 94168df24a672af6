/*
 * Stand-in for the Sigmob ad SDK (not served here): why a load or a play failed.
 */
package com.sigmob.windad;

public class WindAdError {
    private final String message;

    public WindAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
