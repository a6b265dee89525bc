/*
 * Converts card lists to JSON and reads a whole saved game back into a GameSnapshot. readSnapshot
 * walks the root's state, penalty, players, pile and deckType entries. For each player it splits
 * the single card array back into table and held lists. A missing key or wrong type becomes an
 * IllegalStateException wrapping the JSONException, so a bad save fails as a whole rather than
 * giving a partial game.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The saved game ("gamestate") as JSON: card lists, and the whole game read back. */
public final class CardListJson {
    /**
     * The private constructor keeps this a holder of static helpers.
     */
    private CardListJson() {
    }

    /** The card ids, in order. */
    public static JSONArray toJsonArray(List ids) {
        // JSONArray's collection constructor wraps each element, so a list of Integers becomes an
        // array of numbers in the same order.
        return new JSONArray(ids);
    }

    /** The game saved by GameActivity.onPause, with the keys written there. */
    public static GameSnapshot readSnapshot(String text) {
        try {
            JSONObject root = new JSONObject(text);
            JSONObject state = root.getJSONObject("state");
            JSONObject penalty = root.getJSONObject("penalty");
            JSONArray playersJson = root.getJSONArray("players");
            ArrayList<PlayerState> players = new ArrayList<>(playersJson.length());
            for (int i = 0; i < playersJson.length(); i++) {
                JSONObject player = playersJson.getJSONObject(i);
                JSONObject hand = player.getJSONObject("hand");
                // The table cards come first, numCardsOnTable of them, then the held cards.
                List<Integer> cards = MessageCodec.readIntList(hand.getJSONArray("cards"));
                // onTable must lie between 0 and the card count, or subList throws
                // IndexOutOfBoundsException, which is not caught here. With five ids and
                // numCardsOnTable 2, the first two go to the table and the last three are held.
                int onTable = hand.getInt("numCardsOnTable");
                // The subList views are copied into new ArrayLists so each player owns its lists.
                // A save without a faceUp key gives null, not false.
                players.add(new PlayerState(player.getBoolean("active"), player.getInt("totalScore"),
                        player.getInt("lastScore"), player.getBoolean("hasTriedDrawing"), player.getInt("lastDrawn"),
                        player.getInt("virusPenalty"), player.getInt("lastVirusPenalty"),
                        new ArrayList<>(cards.subList(0, onTable)),
                        new ArrayList<>(cards.subList(onTable, cards.size())),
                        MessageCodec.readIntList(hand.getJSONArray("revealed")),
                        hand.has("faceUp") ? Boolean.valueOf(hand.getBoolean("faceUp")) : null));
            }
            // deckType is resolved through PlayerRef.fromKey. drawPile and discardPile are objects
            // whose cards arrays hold ids in their saved order.
            return new GameSnapshot(PlayerRef.fromKey(root.getString("deckType")),
                    MessageCodec.readIntList(root.getJSONObject("drawPile").getJSONArray("cards")),
                    MessageCodec.readIntList(root.getJSONObject("discardPile").getJSONArray("cards")),
                    state.getInt("currColor"), state.getInt("direction"), state.getInt("cardsPlayed"),
                    state.getBoolean("roundComplete"), state.getInt("currCard"), state.getInt("prevCard"),
                    state.getInt("currPlayer"), state.getInt("dealer"), state.getInt("nextPlayerPreset"),
                    players,
                    new PenaltyState(penalty.getInt("type"), penalty.getInt("numcards"),
                            penalty.getBoolean("hasHotDeath"), penalty.getInt("generatingPlayer"),
                            penalty.getInt("victim"), penalty.getInt("secondaryVictim"),
                            penalty.getInt("origCard")));
        } catch (JSONException e) {
            // Covers every JSON read above, so a single malformed field aborts the whole load.
            throw new IllegalStateException(e);
        }
    }
}
