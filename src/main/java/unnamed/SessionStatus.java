package unnamed;

/** News about the players of a multiplayer game, shown on the game screen. */
public interface SessionStatus {
}
