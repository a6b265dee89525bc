/*
 * Holds the engine's mutable game model. Each Player owns a Hand of held and table cards plus
 * scoring fields, TurnState tracks the pending penalty chain, and Hand2 turns a list of cards into
 * points. PlayerStrategy is the suspend interface that bots and people answer through. Rules
 * supplies randomness, Chooser reads the table settings from preferences, and Evaluator estimates
 * from one bot's view what another hand holds. Every play check in Hand goes through
 * SolitaireGame.judge.
 */
package unnamed

import kotlin.random.Random
import kotlinx.coroutines.flow.MutableSharedFlow

/** One seat in the engine: its controller, its hand and its scores. */
class Player(@JvmField val seat: Seat, @JvmField val strategy: PlayerStrategy) {
    /**
     * Starts as an unsorted hand (sorted = false), so this hand never re-sorts until it is
     * replaced with one made from the settings.
     */
    @JvmField var hand = Hand(false)
    /** False once the player has left the current round (Quitter, Ping). */
    @JvmField var inGame = true
    var drawnCard: Card? = null
    var hasDrawn = false
    /** Held cards that another player has seen (after a Swap). */
    val knownCards = LinkedHashSet<Card>()
    /** Colours the player is known to lack: it drew on them. */
    val missingColors = LinkedHashSet<CardColor>()
    /** Points of the last round, the virus charge of the last round, the game total, the virus penalty. */
    var handPoints = 0
    var bonusPoints = 0
    var totalScore = 0
    var penalty = 0

    /** A seat played by a person: its controller is a SeatState that no bot has taken over. */
    fun isHuman(): Boolean = strategy is SeatState && strategy.controller == null

    /** One card left. */
    fun isCritical(): Boolean = hand.score == 1
}

/**
 * The cards of one player: [cards] are held, [played] lie face up on the table in front of the
 * player and can still be played. [faceUp] makes every held card visible to all (Glasnost).
 */
class Hand(val sorted: Boolean) {
    @JvmField val cards = ArrayList<Card>()
    @JvmField val played = ArrayList<Card>()
    var isHuman = false
    var revealed = false
    var faceUp = false

    /** Held cards that every player can already see. */
    val shownCards: List<Card> get() = if (faceUp) cards else emptyList()

    /** Number of cards, held and on the table. */
    val score: Int get() = cards.size + played.size

    /** A person's hand is kept in colour and value order when sorted hands are on. */
    fun refresh() {
        // Enums compare by declaration order, so cards group by CardColor order, then by CardValue
        // order from ZERO to SIXTY_NINE, with id breaking ties between equal faces.
        if (sorted && isHuman) cards.sortWith(compareBy({ it.face.color }, { it.face.value }, { it.id }))
    }

    fun isEmpty(): Boolean = cards.isEmpty() && played.isEmpty()
    /**
     * played comes first in the combined list, ahead of held cards.
     */
    fun allCards(): List<Card> = played + cards
    fun cardCount(): Int = score
    fun contains(card: Card): Boolean = cards.contains(card) || played.contains(card)
    /**
     * Matches by face, so a duplicate face in either list counts.
     */
    fun hasKind(face: CardFace): Boolean = allCards().any { it.face == face }
    fun count(color: CardColor?): Int = allCards().count { it.face.color == color }
    /**
     * Ignores the card argument: either every card in the hand is visible or none is.
     */
    fun isVisible(card: Card): Boolean = faceUp || revealed

    fun add(card: Card) {
        // Each add re-sorts a person's hand at once; remove does not need to, as taking a card out
        // keeps the rest in order.
        cards.add(card)
        refresh()
    }

    fun remove(card: Card) {
        // Held cards are searched first and the table only if the card is not held; a card in
        // neither list is ignored.
        if (!cards.remove(card)) played.remove(card)
    }

    /** Seven or more held cards, all of them special: the round is won on the spot. */
    fun hasLost(): Boolean = cards.size >= 7 && cards.all { it.face.id >= CardFace.FIRST_SPECIAL_ID }

    /**
     * exclude is compared by identity (!==), so only that very Card object is left out; an equal
     * copy stays in.
     */
    fun evaluate(exclude: Card?): Hand2 = Hand2(allCards().filter { it !== exclude })

    /**
     * Both of these call judge afresh with false as the third argument; one takes the first half
     * of the result, the other the second.
     */
    fun legalityOf(game: SolitaireGame, card: Card): Legality = game.judge(this, card, false).first
    fun reasonFor(game: SolitaireGame, card: Card): CardReason? = game.judge(this, card, false).second
    /**
     * DEFENDER counts as playable; only INVALID does not.
     */
    fun canPlay(game: SolitaireGame, card: Card): Boolean = legalityOf(game, card) != Legality.INVALID
    /**
     * True as soon as any held or table card passes canPlay; an empty hand gives false.
     */
    fun hasPlayable(game: SolitaireGame): Boolean = allCards().any { canPlay(game, it) }
}

/** The points of a set of cards; [bonus] counts the AIDS cards among them. */
class Hand2(cards: List<Card>) {
    /**
     * Points are fixed when the Hand2 is built, so later changes to the source list do not alter
     * them.
     */
    val points: Int = cards.sumOf { pointsOf(it.face) }
    val bonus: Int = cards.count { it.face == CardFace.GREEN_3_AIDS }

    /** How much playing this card takes off the hand. */
    fun score(card: Card): Int = pointsOf(card.face)

    companion object {
        /** Number cards count their number (the 69 counts 69), wild cards 50, other cards 20. */
        fun pointsOf(face: CardFace): Int = face.value.number ?: if (face.color == CardColor.WILD) 50 else 20
    }
}

/** A pile of cards; the top is the end of [cards]. */
class CardStack(initialCapacity: Int) {
    val cards = ArrayList<Card>(initialCapacity)

    /**
     * Takes from the end of the list, which is the top, and returns null instead of throwing when
     * the pile is empty.
     */
    fun pop(): Card? = if (cards.isEmpty()) null else cards.removeAt(cards.size - 1)
}

enum class TurnPhase { NONE, DRAW, HOT_DEATH }

/**
 * The pending penalty. [target] must answer it; [generator] started it, [source] sent it back
 * (Fuck You) and [secondary] takes the same cards as the target (MAD).
 */
class TurnState {
    var mode = TurnPhase.NONE
    var stackCount = 0
    var hasHotDeath = false
    var generator: Player? = null
    var source: Player? = null
    var target: Player? = null
    var secondary: Player? = null
    var original: Card? = null
    var pendingCard: Card? = null

    /**
     * Any mode other than NONE means a penalty is pending.
     */
    fun isActive(): Boolean = mode != TurnPhase.NONE

    /**
     * Clearing every field matters: otherwise a Player from the last penalty would stay on as
     * target, source or generator in the next one.
     */
    fun reset() {
        mode = TurnPhase.NONE
        stackCount = 0
        hasHotDeath = false
        generator = null
        source = null
        target = null
        secondary = null
        original = null
        pendingCard = null
    }
}

enum class Legality { VALID, DEFENDER, INVALID }

/** What a player does on its turn. */
sealed class Decision {
    data class Play(val card: Card) : Decision()
    object Draw : Decision()
    object Pass : Decision()
}

/** The controller of a seat: a bot, or the person at it (SeatState). */
interface PlayerStrategy {
    /**
     * All choices are suspend functions, so a seat can wait, for example for a person's input,
     * without blocking a thread.
     */
    suspend fun chooseAction(game: SolitaireGame, p: Player): Decision
    suspend fun chooseColor(game: SolitaireGame, p: Player): CardColor
    suspend fun chooseHandSize(game: SolitaireGame, p: Player): Int
    suspend fun chooseTargetPlayer(game: SolitaireGame, p: Player, phase: Phase): Seat
}

/** The game's source of chance. */
class Rules(private val source: Random) : Random() {
    /**
     * Only nextBits is overridden, so every Random method, randomInt and randomLong included,
     * draws its bits from source; a seeded source gives the same sequence each time.
     */
    override fun nextBits(bitCount: Int): Int = source.nextBits(bitCount)
    /**
     * nextInt(n) needs n > 0 and throws IllegalArgumentException otherwise.
     */
    fun randomInt(n: Int): Int = nextInt(n)
    fun randomLong(): Long = nextLong()

    companion object {
        @JvmField
        val DEFAULT = Rules(Random.Default)
    }
}

/**
 * The table settings of one game: the seats played by people, the turn timer in seconds (0 = off)
 * and the play speed 0..4 every device uses, or -1 to take the speed setting (a multiplayer host
 * passes 1, the default speed).
 */
class Chooser(
    private val prefs: PrefsHolder,
    private val humanSeats: Set<Seat>,
    private val turnTimer: Int,
    private val speed: Int
) {
    /**
     * Returns the same set passed in, not a copy.
     */
    fun localSeats(): Set<Seat> = humanSeats
    fun swapCount(): Int = prefs.getInt(PrefsHolder.SWAP_COUNT, "0")
    fun sortedHands(): Boolean = prefs.preferences.getBoolean(PrefsHolder.SORTED_HANDS, true)
    /**
     * A speed of 0 or more overrides the setting; with -1 the stored speed is read, and its
     * default is 1.
     */
    fun playSpeed(): Int = if (speed >= 0) speed else prefs.getInt(PrefsHolder.SPEED, "1")
    fun seesAllCards(): Boolean = prefs.preferences.getBoolean(PrefsHolder.BOTS_SEE_ALL, false)
    /**
     * The key joins the prefix with the seat's enum name in lower case, so each seat has its own
     * difficulty (default 2) and skill (default 5).
     */
    fun difficultyFor(seat: Seat): Int = prefs.getInt(PrefsHolder.DIFFICULTY_PREFIX + seat.name.lowercase(), "2")
    fun skillFor(seat: Seat): Int = prefs.getInt(PrefsHolder.SKILL_PREFIX + seat.name.lowercase(), "5")
    fun turnTimer(): Int = turnTimer
}

/** Receives the engine's events ([Update]s); the session collects [events]. */
open class GameListener {
    @JvmField
    val events = MutableSharedFlow<GameEvent>(extraBufferCapacity = Int.MAX_VALUE)
}

/** What a bot may assume about another player's hand. */
class Evaluator(private val game: SolitaireGame, private val me: Player) {
    /** Chance that [player] holds a card of [color] (or of value [type], or a wild card). */
    fun chanceOf(player: Player, color: CardColor, type: CardValue?): Float {
        // A card matches by colour, by being wild, or by value; a null type never matches a value.
        val matches = { c: Card -> c.face.color == color || c.face.color == CardColor.WILD || c.face.value == type }
        // A bot sees all of its own cards. For another player it sees the table cards, and every
        // card when that hand is face up or revealed.
        val seen = player.hand.allCards().filter { player === me || it in player.hand.played || player.hand.isVisible(it) }
        // One seen match makes it certain.
        if (seen.any(matches)) return 1.0f
        // hidden is the number of that player's cards the bot cannot see.
        val hidden = player.hand.score - seen.size
        // The unknown pool is the draw pile plus every other player's held cards, the target's
        // included, since the bot cannot tell them apart.
        val unknown = game.drawPile.cards + game.players.filter { it !== me }.flatMap { it.hand.cards }
        if (hidden == 0 || unknown.isEmpty()) return 0.0f
        val share = unknown.count(matches).toDouble() / unknown.size
        // Chance that at least one of the hidden cards matches, taking each as drawn from the
        // pool: with share 0.25 and 3 hidden cards, 1 − 0.75³ ≈ 0.578.
        val chance = 1.0 - Math.pow(1.0 - share, hidden.toDouble())
        // A colour the player drew on is scaled down to a fifth, so 0.578 becomes about 0.116.
        return (if (color in player.missingColors) chance * 0.2 else chance).toFloat()
    }
}
