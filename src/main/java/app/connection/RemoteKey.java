package app.connection;

/**
 * Remote keys; value is the whole shell command that presses the key on the TV.
 */
public enum RemoteKey {
    UP(19),
    DOWN(20),
    LEFT(21),
    RIGHT(22),
    ENTER(23),
    BACK(4),
    HOME(3),
    MENU(82),
    REWIND(89),
    PLAYPAUSE(85),
    FORWARD(90),
    SEARCH(84),
    BACK_SPACE(67);

    public final String value;

    RemoteKey(int keyCode) {
        this.value = "input keyevent " + keyCode;
    }
}
