package app.connection;

/**
 * Represents connection state.
 */
public enum ConnectionState {
    /**
     * Connection state.
     */
    Connected,

    /**
     * Disconnection state.
     */
    Disconnect
}
