/*
 * Builds engine tables for tests: preferences with a chooser, a bot with a fixed victim, a round
 * with chosen hands, card lookup by seat and face, and filler cards. table takes each named card
 * out of one copy of the deck, so no card sits in two places, then shuffles the rest with a fixed
 * seed.
 */
package unnamed

import kotlin.random.Random
import org.robolectric.RuntimeEnvironment

/** Table settings from a fresh preferences file; values are (key, string) pairs. */
fun testChooser(humans: Set<Seat> = emptySet(), timer: Int = 0, vararg values: Pair<String, String>): Chooser {
    val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("engine_test", 0)
    // Commits at once, so the Chooser built next reads these values.
    prefs.edit().clear().apply { values.forEach { putString(it.first, it.second) } }.commit()
    return Chooser(PrefsHolder(prefs), humans, timer, 1)
}

/** A bot that always picks the given victim. */
class Pick(private val victim: Seat) : PlayerStrategy by BotStrategy() {
    override suspend fun chooseTargetPlayer(game: SolitaireGame, p: Player, phase: Phase): Seat = victim
}

/**
 * A round in progress: hands in seat order (SOUTH, WEST, NORTH, EAST), top on the discard pile,
 * SOUTH to play clockwise; the rest of the deck shuffled into the draw pile.
 */
fun table(
    vararg hands: List<CardFace>, top: CardFace = CardFace.RED_5,
    chooser: Chooser = testChooser(), strategies: Map<Seat, PlayerStrategy> = emptyMap()
): SolitaireGame {
    val game = SolitaireGame(chooser, CandidateStore(PlayerRef.HOT_DEATH), Rules(Random(1)), false) {
        // A strategy given for a seat wins. Otherwise local seats get SeatState, which later marks
        // the hand as human, and the others get a bot.
        strategies[it] ?: if (it in chooser.localSeats()) SeatState() else BotStrategy()
    }
    val pool = game.candidateStore.deck.toMutableList()
    // take removes the first card of that face from the pool, and throws NoSuchElementException if
    // none is left.
    fun take(face: CardFace) = pool.first { it.face == face }.also { pool.remove(it) }
    for ((i, p) in game.players.withIndex()) {
        p.hand = Hand(false).apply { isHuman = p.strategy is SeatState }
        hands.getOrElse(i) { emptyList() }.forEach { p.hand.add(take(it)) }
    }
    val first = take(top)
    game.history.cards.add(first)
    game.lastCard = first
    game.currentColor = first.face.color
    // Random(2) fixes the draw order, so draws repeat from run to run.
    game.drawPile.cards.addAll(pool.shuffled(Random(2)))
    game.direction = Direction.CLOCKWISE
    // EAST deals, and SOUTH, the seat after it, moves first.
    game.dealer = game.players[3]
    game.currentPlayer = game.players[0]
    game.roundOver = false
    return game
}

fun SolitaireGame.p(seat: Seat): Player = playerAt(seat)

/**
 * Throws NoSuchElementException if the seat holds no card of that face.
 */
fun SolitaireGame.card(seat: Seat, face: CardFace): Card = p(seat).hand.allCards().first { it.face == face }

fun hand(vararg faces: CardFace): List<CardFace> = faces.toList()

/**
 * filler cycles through this list from index from. filler(2, 2) gives BLUE_7 and YELLOW_8,
 * filler(2, 4) gives GREEN_9 and BLUE_8, and index 6 wraps back to YELLOW_9.
 */
private val FILL = listOf(CardFace.YELLOW_9, CardFace.GREEN_8, CardFace.BLUE_7, CardFace.YELLOW_8, CardFace.GREEN_9, CardFace.BLUE_8)

/** n plain cards that match neither red nor 5 (at most 12 over one table). */
fun filler(n: Int, from: Int = 0): List<CardFace> = List(n) { FILL[(from + it) % FILL.size] }
