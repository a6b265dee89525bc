/*
 * Holds what the replay list needs for one saved replay; id also names its file, and timestamp
 * orders the list.
 */
package unnamed;

/** A saved replay: its file id, the name it was saved under and when. */
public final class Replay {
    public final String id;
    public final String title;
    public final long timestamp;

    public Replay(String id, String title, long timestamp) {
        this.id = id;
        this.title = title;
        this.timestamp = timestamp;
    }
}
