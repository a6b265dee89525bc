/*
 * An immutable record of rejoin details. Each string is set once by the constructor and nothing
 * here checks it, so fields a join method does not use may hold null.
 */
package unnamed;

/**
 * What a client needs to take its seat again after losing the game: its token, how it joined
 * ("nearby" or "online"), the host endpoint, the relay URL and the room code.
 */
public final class SessionState {
    public final String token;
    public final String via;
    public final String host;
    public final String url;
    public final String code;

    public SessionState(String token, String via, String host, String url, String code) {
        this.token = token;
        this.via = via;
        this.host = host;
        this.url = url;
        this.code = code;
    }
}
