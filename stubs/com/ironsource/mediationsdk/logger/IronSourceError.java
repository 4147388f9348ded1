// Stand-in for the IronSource error (not served here).
package com.ironsource.mediationsdk.logger;

/**
 * Holds a code and a message, and toString prints them as code: message.
 */
public final class IronSourceError {
    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
