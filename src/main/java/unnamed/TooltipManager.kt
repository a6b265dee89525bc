/*
 * One class holds seven untyped fields whose meaning depends on which constructor filled them:
 * tooltip window setup, a card-game move picker, a set of flag-guarded caches, or a client for a
 * multiplayer activity. In the picker role, pickBestCandidate repeatedly deals the cards this seat
 * cannot see into random hands that respect each seat's colour set. It then scores every candidate
 * on the same dealt snapshot and seed through scoreCandidate, and keeps the one whose confidence
 * bound of gain over candidate 0 is best. In the cache role, the first invalidateCaches call
 * creates the cache and registers the observer, and later calls clear every map once the shared
 * flag is set.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.pritenor.hotdeath.MultiplayerActivity
import com.pritenor.hotdeath.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.sqrt
import kotlin.random.Random
import kotlinx.coroutines.coroutineScope

class TooltipManager {
    /**
     * Holds the Context, the game snapshot, the stale flag or the name, depending on the
     * constructor used.
     */
    @JvmField
    val context: Any?

    @JvmField
    var view: Any? = null

    /**
     * Holds the tooltip's TextView, the picking Seat, or a cache map.
     */
    @JvmField
    val messageView: Any?

    @JvmField
    var params: Any? = null

    /**
     * In the picker role this is the Random used for shuffling and seeds.
     */
    @JvmField
    var bounds: Any? = null

    @JvmField
    var location: Any? = null

    /**
     * Holds a BotAgent in the picker role and a fresh identity token in the cache role.
     */
    @JvmField
    var generation: Any? = null

    /**
     * Sets up a translucent sub-panel window that takes no focus and receives no touch events.
     */
    constructor(context: Context) {
        val params = WindowManager.LayoutParams()
        this.params = params
        bounds = Rect()
        location = IntArray(2)
        generation = IntArray(2)
        this.context = context
        val root = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null)
        this.view = root
        messageView = root.findViewById<TextView>(R.id.message)
        params.title = TooltipManager::class.java.simpleName
        params.packageName = context.packageName
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.format = PixelFormat.TRANSLUCENT
        params.windowAnimations = R.style.Animation_AppCompat_Tooltip
        params.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    }

    /**
     * Returns null for an empty list and the only element for a single candidate. Also returns
     * null when fewer than six rounds finish before rounds or the nanoTime deadline ends the loop.
     */
    suspend fun pickBestCandidate(candidates: ArrayList<Int>, rounds: Int, deadline: Long): Int? {
        val random = bounds as Random

        if (candidates.size < 2) {
            return if (candidates.isEmpty()) null else candidates[0]
        }

        // Running sums and sums of squares of the score differences per candidate
        val mean = DoubleArray(candidates.size)
        // Index 0 stays unused, because candidate 0 is the baseline every other candidate is
        // measured against.
        val m2 = DoubleArray(candidates.size)

        var r = 0
        // The deadline is checked only between rounds, so the last round may run past it.
        while (r < rounds && System.nanoTime() < deadline) {
            val game = context as GameSnapshot
            val players = game.players as List<PlayerState>
            // Starts from the draw pile; every card this seat cannot see is added to it.
            val hidden = ArrayList(game.drawPile as List<Int>)
            val handBySeat = ArrayList<ArrayList<Int>>(NUM_PLAYERS)
            for (i in 0 until NUM_PLAYERS) handBySeat.add(ArrayList())
            val hiddenCounts = IntArray(NUM_PLAYERS)

            // Separate this player's hand from unknown cards
            for ((seat, ps) in players.withIndex()) {
                // A non-null faceUp overrides the chooser.
                val canSeeEverything = ps.faceUp ?: (view as Chooser).seesAllCards()
                for (cardId in ps.cardsInHand) {
                    // Seat numbers are one-based, hence the minus one. Own cards, revealed cards
                    // and hands visible through faceUp or the chooser stay where they are.
                    if (seat != (messageView as Seat).number - 1 && !canSeeEverything && cardId !in ps.revealed) {
                        hidden.add(cardId)
                        hiddenCounts[seat]++
                    } else {
                        handBySeat[seat].add(cardId)
                    }
                }
            }

            // Shuffle the hidden cards
            hidden.shuffle(random)

            // Distribute the hidden cards around the table
            for (seat in (0 until NUM_PLAYERS).sortedWith(SeatComparator(this))) {

                val missingColors = (params as ArrayList<*>)[seat] as Set<*>
                var unknownCards = hiddenCounts[seat]

                // If the seat has a colour set, first deal it cards that are neither wild nor of a colour in that set.
                if (missingColors.isNotEmpty()) {
                    // Example: a seat owed 3 cards with set {RED} takes the first two non-red,
                    // non-wild cards found; if only two exist, the third comes from the pile's
                    // end.
                    val it = hidden.iterator()
                    while (unknownCards > 0 && it.hasNext()) {
                        val cardId = it.next()
                        val color = (location as CandidateStore).find(cardId)?.face?.color
                        if (color != CardColor.WILD && color !in missingColors) {
                            handBySeat[seat].add(cardId)
                            it.remove()
                            unknownCards--
                        }
                    }
                }

                // Fill the rest from the end of the shuffled pile
                repeat(unknownCards) {
                    // Whatever stays in hidden after all seats are served becomes the simulated
                    // draw pile.
                    handBySeat[seat].add(hidden.removeAt(hidden.size - 1))
                }
            }

            // Copy the snapshot with the dealt hands and the remaining pile
            val dealtPlayers = ArrayList<PlayerState>(players.size)
            for ((seat, ps) in players.withIndex()) {
                dealtPlayers.add(ps.copy(cardsInHand = handBySeat[seat]))
            }
            val snapshot = game.copy(drawPile = hidden, players = dealtPlayers)

            // Compute baseline score (candidate 0)
            val seed = random.nextInt()
            val z0 = scoreCandidate(snapshot, candidates[0], seed)

            // Compute relative scores for others (lower is better)
            for (i in 1 until candidates.size) {
                val score = scoreCandidate(snapshot, candidates[i], seed)
                // Negative z means the candidate ended better than candidate 0.
                val z = score - z0
                mean[i] += z
                m2[i] += z * z
            }
            r++
        }
        if (r < 6) return null // Too few rounds
        var bestIndex = 0
        // Starting at zero means a candidate replaces candidate 0 only if its bound is positive.
        var bestScore = 0.0
        val n = r.toDouble()

        for (i in 1 until candidates.size) {
            val mu = mean[i] / n
            // Population variance, clamped so rounding cannot make it negative.
            val varZ = max(0.0, (m2[i] / n) - mu * mu)
            // Example: n=6, summed z of -12 and summed squares of 30 give mu=-2 and variance 1.
            // Scaled by 6/5 this is 1.2, so se≈0.447 and lcb≈1.106.
            val se = sqrt(varZ * n / (n - 1)) / sqrt(n)
            val lcb = -mu - 2.0 * se // Lower confidence bound of relative score
            if (lcb > bestScore) {
                bestScore = lcb
                bestIndex = i
            }
        }
        return candidates[bestIndex]
    }

    /**
     * Plays a full game from the snapshot with a Random seeded by seed and a BotStrategy fixed on
     * candidate.
     */
    suspend fun scoreCandidate(snapshot: GameSnapshot, candidate: Int, seed: Int): Double {
        val seat = messageView as Seat
        val random = Random(seed)
        val game = createSimulator(
            snapshot, generation as BotAgent, random, false,
            BotStrategy(random, this, candidate)
        )

        // Play the simulated game through
        coroutineScope { game.simulate() }

        // Score based on own points relative to the other players' average
        val ownPoints = game.playerAt(seat).handPoints
        // Seats are compared by identity, leaving the three other players.
        val others = game.players.filter { it.seat !== seat }
        val othersPoints = others.sumOf { it.handPoints }
        // Example: own 10 points against others with 6, 9 and 15 gives 10-10=0; lower is better.
        return ownPoints - (othersPoints / (NUM_PLAYERS - 1).toDouble())
    }

    fun invalidateCaches(resolver: ContentResolver) {
        val cache = view as HashMap<*, *>?
        val stale = context as AtomicBoolean
        // A null cache marks the first call.
        if (cache == null) {
            // Initialize cached state on first  run
            stale.set(false)
            view = HashMap<Any?, Any?>(16, 1.0f)
            // A new token differs in identity from every earlier one.
            generation = Any()
            resolver.registerContentObserver(
                GservicesContract.CONTENT_URI, true,
                ResolverObserver(stale)
            )
        } else if (stale.getAndSet(false)) {
            // Discard data collected before the flip was made
            (view as HashMap<*, *>).clear()
            (messageView as HashMap<*, *>).clear()
            (params as HashMap<*, *>).clear()
            (bounds as HashMap<*, *>).clear()
            (location as HashMap<*, *>).clear()
            generation = Any()
        }
    }

    /**
     * Picker role: the CandidateStore resolves card ids to faces for the colour checks while
     * dealing.
     */
    constructor(
        snapshot: GameSnapshot, chooser: Chooser, seat: Seat,
        missingColors: ArrayList<MutableSet<CardColor>>?, random: Random?
    ) {
        this.context = snapshot
        view = chooser
        messageView = seat
        params = missingColors
        bounds = random
        location = CandidateStore(snapshot.deckType)
        generation = BotAgent(this)
    }

    /**
     * Cache role; view stays null so the first invalidateCaches call does the setup.
     */
    constructor() {
        context = AtomicBoolean()
        view = null
        messageView = HashMap<Any?, Any?>(16, 1.0f)
        params = HashMap<Any?, Any?>(16, 1.0f)
        bounds = HashMap<Any?, Any?>(16, 1.0f)
        location = HashMap<Any?, Any?>(16, 1.0f)
        generation = null
    }

    /**
     * Client role for a multiplayer activity; context holds the given name.
     */
    constructor(activity: MultiplayerActivity, name: String?) {
        context = name
        view = MessageCodec.createClient(activity.applicationContext)
        messageView = EndpointStore(22)
    }

    private companion object {
        /**
         * Sizes the per-seat hand lists and counts, and gives the divisor of 3 for the others'
         * average.
         */
        const val NUM_PLAYERS = 4
    }
}
