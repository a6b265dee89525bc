/*
 * Runs the engine end to end: a whole bot game, the card swap a lone person gets at the deal,
 * snapshot and restore, what each seat is told of events, and a person's answer or timeout. record
 * hooks a GameListener so a test can read every event emitted after the call. Tests run under
 * runBlocking on one thread, so their loops yield to let the game's coroutines advance.
 */
package unnamed

import kotlin.random.Random
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CardFace.*
import unnamed.Seat.*

@RunWith(RobolectricTestRunner::class)
class EngineGameTest {
    /** Collects what the game emits from now on. */
    private fun record(game: SolitaireGame): MutableList<GameEvent> {
        val seen = mutableListOf<GameEvent>()
        val listener = GameListener()
        // UNDISPATCHED on Unconfined starts the collector at once on this thread. It is already
        // collecting before the listener is attached and record returns.
        CoroutineScope(Dispatchers.Unconfined).launch(start = CoroutineStart.UNDISPATCHED) {
            listener.events.collect { seen += it }
        }
        game.listener = listener
        return seen
    }

    @Test
    fun botOnlyGameIsPlayedToAWinner() = runBlocking {
        val game = SolitaireGame(testChooser(), CandidateStore(PlayerRef.HOT_DEATH), Rules(Random(7)), false, null)
        // The game loop shares runBlocking's thread, so this loop must yield for it to advance.
        // Whenever the game is seen running, it is told to stop playing.
        val loop = launch { game.playLoop() }
        while (loop.isActive) {
            if (game.running) game.stopPlaying()
            yield()
        }
        // The game ends with some seat at 1000 or more, and the winner is the seat with the lowest
        // total.
        assertTrue(game.gameOver)
        assertTrue(game.players.any { it.totalScore >= 1000 })
        assertEquals(game.players.minBy { it.totalScore }.seat, game.winner)
    }

    @Test
    fun aLoneHumanGetsSpecialCardsSwappedInAtTheDeal() = runBlocking {
        val game = table(chooser = testChooser(setOf(SOUTH), 0, PrefsHolder.SWAP_COUNT to "1"))
        val seen = record(game)
        game.dealNewRound()
        yield()
        // There is exactly one swap. SOUTH holds the new card and no longer holds the one it gave.
        val swap = seen.filterIsInstance<CardSwapped>().single()
        assertTrue(game.p(SOUTH).hand.contains(swap.card))
        assertFalse(game.p(SOUTH).hand.contains(swap.given))
        assertTrue(swap.card.face.ordinal in listOf(53, 56, 57, 58, 59, 60, 61, 65, 66, 67, 71, 77))
        // Seen from WEST, the swap hides the new card as -1.
        val other = GameFunctions.toLayoutChange(game, swap, WEST) as CheatEvent
        assertEquals(-1, other.newCard)
    }

    @Test
    fun aRebuiltSnapshotIsTheSameGameAndPlaysOn() = runBlocking {
        val chooser = testChooser()
        val g = table(hand(YELLOW_1_MAD, RED_1), filler(2), filler(2, 2), filler(2, 4), top = YELLOW_5,
            chooser = chooser, strategies = mapOf(SOUTH to Pick(NORTH)))
        // With NORTH picked for the mad one, the turn state aims at NORTH with SOUTH second, and
        // the restored copy must keep both.
        g.playMove(g.card(SOUTH, YELLOW_1_MAD))
        val saved = g.takeSnapshot()
        // The copy gets its own Random, so the match below rests on the snapshot alone. The copy
        // then plays its round out.
        val copy = SolitaireGame(chooser, CandidateStore(saved.deckType), Rules(Random(3)), false, null)
        copy.restore(saved)
        assertEquals(saved, copy.takeSnapshot())
        assertEquals(NORTH, copy.turnState.target?.seat)
        assertEquals(SOUTH, copy.turnState.secondary?.seat)
        copy.simulate()
        assertTrue(copy.roundOver)
    }

    @Test
    fun wireEventsHideCardsFromOtherSeats() {
        val g = table(hand(RED_1), filler(1), chooser = testChooser(setOf(SOUTH)))
        val c = g.card(WEST, YELLOW_9)
        // A dealt card shows its id only to its owner. A card drawn with the flag true shows to
        // NORTH too, and a reveal sends NORTH nothing.
        assertEquals(DealtEvent(-1, SOUTH, WEST, 5), GameFunctions.toLayoutChange(g, CardDealt(c, SOUTH, WEST, false, 5), NORTH))
        assertEquals(DealtEvent(c.id, SOUTH, WEST, 5), GameFunctions.toLayoutChange(g, CardDealt(c, SOUTH, WEST, false, 5), WEST))
        assertEquals(DrawnEvent(c.id, WEST, 5), GameFunctions.toLayoutChange(g, CardDrawn(c, WEST, true, 5), NORTH))
        assertNull(GameFunctions.toLayoutChange(g, CardRevealed(c, 5), NORTH))
        // A refusal reaches only the refused seat, as its turn message.
        val refused = AnnouncementEvent(CardNoGoodMessage(WEST, TurnReason))
        assertNull(GameFunctions.toLayoutChange(g, refused, SOUTH))
        assertEquals(TurnEvent(CardNoGoodMessage(WEST, TurnReason)), GameFunctions.toLayoutChange(g, refused, WEST))
        // South's turn gets a message only while it waits for South's answer.
        assertNull(GameFunctions.toLayoutChange(g, AnnouncementEvent(YourTurn(SOUTH)), SOUTH))
        g.seatStateOf(SOUTH)!!.turnAnswer = CompletableDeferred()
        assertEquals(TurnEvent(YourPlayMessage(SOUTH)), GameFunctions.toLayoutChange(g, AnnouncementEvent(YourTurn(SOUTH)), SOUTH))
        // Reaching the move limit tells any seat of the stalemate.
        assertEquals(TurnEvent(StalemateMessage), GameFunctions.toLayoutChange(g, AnnouncementEvent(MoveLimitReached), EAST))
    }

    @Test
    fun aPersonAnswersOrTimesOutAndABotMovesForThem() = runBlocking {
        // SOUTH is a person with timer 1. On RED_5 only RED_1 is legal.
        val g = table(hand(RED_1, GREEN_7), chooser = testChooser(setOf(SOUTH), 1))
        val seen = record(g)
        val south = g.p(SOUTH)
        var answer = async { south.strategy.chooseAction(g, south) }
        // Waits until the strategy has set up its pending answer, then reads the legal list and
        // the clock.
        while (g.seatStateOf(SOUTH)?.turnAnswer == null) yield()
        val state = GameFunctions.snapshotState(g, SOUTH, listOf(null, null, null, null))
        assertEquals(listOf(g.card(SOUTH, RED_1).id), state.legal)
        assertEquals(SOUTH, state.clock)
        // The green seven is refused and the wait goes on. The red one answers it.
        GameFunctions.handleEvent(g, SOUTH, PlayAction(g.card(SOUTH, GREEN_7).id))
        GameFunctions.handleEvent(g, SOUTH, PlayAction(g.card(SOUTH, RED_1).id))
        assertEquals(Decision.Play(g.card(SOUTH, RED_1)), answer.await())
        yield()
        assertTrue(TurnEvent(CardNoGoodMessage(SOUTH, MatchReason(CardColor.RED, RED_5))) in
            seen.mapNotNull { (it as? Update)?.let { u -> GameFunctions.toLayoutChange(g, u, SOUTH) } })

        // With no answer sent, the wait times out within five seconds but still returns a move.
        // The timeout is announced and its pending handle cleared.
        answer = async { south.strategy.chooseAction(g, south) }
        assertNotNull(withTimeout(5000) { answer.await() })
        assertTrue(AnnouncementEvent(TimedOutMessage(SOUTH)) in seen)
        assertNull(g.seatStateOf(SOUTH)?.pendingTimeout)
    }
}
