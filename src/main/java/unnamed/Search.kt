/*
 * Supports the bots' card search. searchTask copies the search state and has TooltipManager try
 * each candidate over many simulated rounds. createSimulator rebuilds a SolitaireGame from a
 * snapshot, with one strategy for the searching seat and another for every other seat, and
 * simulate plays the round out. Bounds gives the search a reproducible random source, and the
 * three-argument BotStrategy forces the candidate as the searching seat's first play.
 */
package unnamed

import kotlin.random.Random

/** The bot search's random source, seeded with the two halves of a 64-bit seed. */
class Bounds(low: Int, high: Int) : Random() {
    /**
     * high fills the upper 32 bits. low is masked so that its sign does not spill into them: high
     * 1 and low -1 give 0x1FFFFFFFF.
     */
    private val source = Random((high.toLong() shl 32) or (low.toLong() and 0xffffffffL))
    /**
     * Every other Random method is built on nextBits, so all of them draw from source.
     */
    override fun nextBits(bitCount: Int): Int = source.nextBits(bitCount)
}

/** What a bot searches from: the game, the table settings, its seat and the colours each seat lacks. */
class SearchState(
    val snapshot: GameSnapshot,
    val chooser: Chooser,
    val seat: Seat,
    val missingColors: List<Set<CardColor>>,
    val bounds: Bounds
)

/**
 * The most rounds pickBestCandidate may run; the deadline can stop it sooner.
 */
private const val SEARCH_ROUNDS = 1000

/**
 * Plays each candidate card (ids) in many imagined deals of the unseen cards until the deadline
 * (System.nanoTime); gives the card that did clearly best, or null when too few rounds ran.
 */
suspend fun searchTask(state: SearchState, ids: List<Int>, deadline: Long): Int? {
    // Copied into fresh mutable sets, so the search can change them without touching
    // state.missingColors.
    val colors = ArrayList<MutableSet<CardColor>>(state.missingColors.map { it.toMutableSet() })
    return TooltipManager(state.snapshot, state.chooser, state.seat, colors, state.bounds)
        .pickBestCandidate(ArrayList(ids), SEARCH_ROUNDS, deadline)
}

/** A game rebuilt from the snapshot in which the searching seat plays by strategy, the others by agent. */
fun createSimulator(
    snapshot: GameSnapshot, agent: BotAgent, random: Random, animated: Boolean, strategy: PlayerStrategy
): SolitaireGame {
    val seat = agent.manager.messageView as Seat
    val game = SolitaireGame(agent.manager.view as Chooser, CandidateStore(snapshot.deckType), random, animated) {
        // The factory is asked for each seat: the searching seat gets strategy, and every other
        // seat shares agent.
        if (it == seat) strategy else agent
    }
    game.restore(snapshot)
    return game
}

/** Plays the current round to its end. */
suspend fun SolitaireGame.simulate() {
    resumePending = false
    playRound()
}

/** The bot that plays the other seats in a simulated round. */
class BotAgent(val manager: TooltipManager) : PlayerStrategy by BotStrategy()

/** Deals to seats that lack the most colours first, while cards they may hold are still left. */
class SeatComparator(private val manager: TooltipManager) : Comparator<Int> {
    override fun compare(a: Int, b: Int): Int {
        // params is read as one set per seat index. With a set of size 3 for a and size 1 for b
        // the result is 1 - 3 = -2, so a sorts first.
        val sets = manager.params as List<*>
        return (sets[b] as Set<*>).size - (sets[a] as Set<*>).size
    }
}

/** The searching seat's bot in a simulated round: its first play is the candidate card when legal. */
fun BotStrategy(random: Random, manager: TooltipManager, candidate: Int): PlayerStrategy {
    val bot = BotStrategy(Rules(random))
    val seat = manager.messageView as Seat
    return object : PlayerStrategy by bot {
        var first = true

        override suspend fun chooseAction(game: SolitaireGame, p: Player): Decision {
            // first is checked inside the predicate and cleared after the first call whatever was
            // found, so only that call can force the candidate, and only for the searching seat.
            val card = p.hand.allCards().firstOrNull { it.id == candidate && first && p.seat == seat }
            first = false
            // When the candidate is missing or canPlay refuses it, the wrapped bot decides as
            // usual.
            return if (card != null && p.hand.canPlay(game, card)) Decision.Play(card) else bot.chooseAction(game, p)
        }
    }
}
