/*
 * Sends a full game update through encodeMessage and parseMessage, and requires the state and
 * event that come back to equal the ones sent. Also checks that an unknown message type is refused
 * with a fixed message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The wire codec carries game updates between host and clients and into saved replays.
@RunWith(RobolectricTestRunner.class)
public class MessageCodecTest {
    @Test
    public void gameUpdateWithEventSurvivesTheWire() {
        List<PlayerState2> players = new ArrayList<>();
        for (Seat seat : Seat.values()) {
            // Values differ by seat, so a field written to the wrong player fails the comparison.
            // Only SOUTH's held cards carry ids; the others are hidden as -1.
            players.add(new PlayerState2(seat, seat == Seat.WEST, seat == Seat.SOUTH, 10 * seat.number, seat.number,
                    0, Arrays.asList(seat.number), seat == Seat.SOUTH ? Arrays.asList(3, 7) : Arrays.asList(-1, -1)));
        }
        // Includes a null name and null fields, which must come back as null.
        GameState state = new GameState(Seat.SOUTH, PlayerRef.HOT_DEATH, Arrays.asList("Ann", null, "Cy", "Di"), players,
                41, Arrays.asList(5, 9), Seat.WEST, CardColor.BLUE, 9, false, true, false, null, false, false, true,
                true, true, false, Arrays.asList(3), Seat.WEST, 14000L, new PromptVictim(Arrays.asList(Seat.NORTH, Seat.EAST)),
                new Penalty(PenaltyType.DRAW, 4, 2, Seat.EAST, Seat.WEST), Direction.CLOCKWISE, null, 800L);
        GameEvent event = new TurnEvent(new CardNoGoodMessage(Seat.EAST, new MatchReason(CardColor.RED, CardFace.RED_BACKSTAB)));

        PlayerNameMessage back = (PlayerNameMessage) MessageCodec.parseMessage(
                MessageCodec.encodeMessage(new PlayerNameMessage(state, event)));

        assertEquals(state, back.state);
        assertEquals(event, back.event);
    }

    @Test
    public void unknownMessageTypeIsRefused() {
        try {
            // The t field names the message type. An unknown type throws IllegalArgumentException
            // naming it.
            MessageCodec.parseMessage("{\"t\":\"teleport\"}");
            fail("an unknown message type must not parse");
        } catch (IllegalArgumentException expected) {
            assertEquals("unknown message teleport", expected.getMessage());
        }
    }
}
