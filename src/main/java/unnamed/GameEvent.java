package unnamed;

/** Something that happened at the table and is shown to the players. */
public interface GameEvent {
}
