/*
 * Computer player for a card game that picks colors, targets, hand sizes and moves by scoring each
 * option with weighted heuristics. Each decision method except chooseHandSize first reloads
 * difficulty and skillLevel for the player's seat from game.chooser and waits one frame, then
 * branches on those values, so the two fields hold state for the current call only. chooseAction
 * scores every legal card through stacked adjustments. At higher difficulty it can refine the top
 * four cards with a time-limited search on a background dispatcher, then plays the highest scorer.
 * The companion helpers for color balance, color choice, fallback targeting and threat are shared
 * by the instance methods.
 */
package unnamed

import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BotStrategy(val rules: Rules) : PlayerStrategy {
    /**
     * difficulty and skillLevel hold whatever updateDifficulty last loaded; before the first call
     * they are 1 and 0.
     */
    private var skillLevel = 0
    private var difficulty = 1

    constructor() : this(Rules.DEFAULT)

    /**
     * Both values come from game.chooser keyed by player.seat, so every threshold below reflects
     * the seat being decided for.
     */
    private fun updateDifficulty(game: SolitaireGame, player: Player) {
        difficulty = game.chooser.difficultyFor(player.seat)
        skillLevel = game.chooser.skillFor(player.seat)
    }

    override suspend fun chooseColor(game: SolitaireGame, p: Player): CardColor {
        updateDifficulty(game, p)
        game.waitForFrame(1)

        // With difficulty 0 both inputs are null, so pickBestColor ranks colors only by card count
        // and the penalty for an absent color.
        return pickBestColor(
            game,
            p,
            if (difficulty >= 1) p.hand.evaluate(null) else null,
            if (difficulty >= 1) Evaluator(game, p) else null
        )
    }

    override suspend fun chooseTargetPlayer(game: SolitaireGame, p: Player, phase: Phase): Seat {
        updateDifficulty(game, p)
        game.waitForFrame(1)

        // Difficulty 0 outside the PING phase ignores hand scores and takes the first other
        // in-game player, scanning forward when skillLevel exceeds 3 and backward otherwise.
        if (difficulty == 0 && phase != Phase.PING) {
            val candidates = if (skillLevel > 3) game.players else game.players.asReversed()
            return candidates.firstOrNull { it !== p && it.inGame }?.seat ?: findFallbackTarget(game, p)
        }

        var bestSeat: Seat? = null
        // A strict < while walking the list in reverse means a tie goes to the player later in
        // game.players.
        var minStrength = Integer.MAX_VALUE
        for (player in game.players.asReversed()) {
            if (player !== p && player.inGame) {
                // Lower strength marks a better target; a critical player is discounted by twice
                // skillLevel, so with skillLevel 3 a critical hand score of 5 counts as -1.
                var strength = player.hand.score
                if (player.isCritical()) {
                    strength -= skillLevel * 2
                }
                if (strength < minStrength) {
                    bestSeat = player.seat
                    minStrength = strength
                }
            }
        }
        return bestSeat ?: findFallbackTarget(game, p)
    }

    override suspend fun chooseHandSize(game: SolitaireGame, p: Player): Int {
        // No updateDifficulty here; the size is five above whatever rules.randomInt(11) returns,
        // independent of game state.
        return rules.randomInt(11) + 5
    }

    override suspend fun chooseAction(game: SolitaireGame, p: Player): Decision {
        updateDifficulty(game, p)
        game.waitForFrame(1)

        val hand = p.hand
        val stack = game.turnState

        // With nothing playable the bot draws, and once it has drawn it passes.
        if (!hand.hasPlayable(game)) {
            return if (!p.hasDrawn) Decision.Draw else Decision.Pass
        }

        // A drawn card skips all scoring: it is played if legal, otherwise the decision is Draw.
        p.drawnCard?.let {
            return if (hand.canPlay(game, it)) Decision.Play(it) else Decision.Draw
        }

        val evaluation = hand.evaluate(null)
        // The evaluator needs difficulty 1 or more and no active stack; when it is null, the color
        // and pressure scoring below is skipped.
        val evaluator = if (difficulty >= 1 && !stack.isActive()) Evaluator(game, p) else null

        // Int.MAX_VALUE when no rival is in game, which turns off every minRivalScore threshold
        // below.
        val minRivalScore = game.players.filter { it !== p && it.inGame }
            .minOfOrNull { it.hand.score } ?: Int.MAX_VALUE
        val myWildCount = hand.count(CardColor.WILD)
        val stackCount = stack.stackCount
        val initialImbalance = colorImbalance(hand, null)

        val targetColor = if (evaluator != null) pickBestColor(game, p, evaluation, evaluator) else null

        val legalMoves = mutableListOf<Pair<Card, Int>>()
        var bestCard: Card? = null
        var maxScore = Int.MIN_VALUE

        for (card in hand.cards) {
            val legality = hand.legalityOf(game, card)
            if (legality == Legality.INVALID) continue
            // At four or more stacked cards a DEFENDER is played at once, before the remaining
            // cards are scored.
            if (legality == Legality.DEFENDER && stackCount >= 4) return Decision.Play(card)

            val cardScore = evaluation.score(card)
            var score = cardScore
            val face = card.face

            // At difficulty 0 a card's score is only its evaluation score.
            if (difficulty != 0) {
                var currentCardColor = face.color
                val type = face.value

                // A wild scores 0 while the bot holds fewer wilds than minRivalScore minus one and
                // more than 15 cards remain to draw, e.g. 1 wild against a rival score of 4.
                if (currentCardColor == CardColor.WILD && myWildCount < minRivalScore - 1 && game.drawPile.cards.size > 15) {
                    score = 0
                }

                if (face == CardFace.GREEN_0_QUITTER && game.countPlayersInGame() > 3) {
                    // Below 10 points adds 100, below 20 adds 70, below 50 resets the score to 0,
                    // and anything higher subtracts 20.
                    val futurePoints = p.hand.evaluate(card).points
                    when {
                        futurePoints < 10 -> score += 100
                        futurePoints < 20 -> score += 70
                        futurePoints < 50 -> score = 0
                        else -> score -= 20
                    }
                }

                if (face == CardFace.YELLOW_69) {
                    // This replaces the score built up so far rather than adding to it, leaving
                    // only the point difference between the two evaluations.
                    score = evaluation.points - p.hand.evaluate(card).points
                }

                if (face == CardFace.SWAP) {
                    game.lastCard?.let {
                        val lastType = it.face.value
                        // The bonus follows the previous card's number: 0 or none gives 0, 1 to 4
                        // gives 15, 5 to 7 gives 30, 8 or more gives 50; a previous YELLOW_69
                        // gives 200.
                        score += if (it.face == CardFace.YELLOW_69) 200 else (lastType.number ?: 0).let { number ->
                            if (number <= 0) 0 else if (number < 5) 15 else if (number < 8) 30 else 50
                        }
                    }
                }

                // Adjustments keyed on the card type
                when (type) {
                    CardValue.BACKSTAB -> {
                        val prev = game.previousPlayer(p)
                        if (prev !== p) {
                            val oppScore = prev.hand.score
                            // A previous player's score up to 3 adds 50 and up to 6 adds 25;
                            // nothing is added when the previous player is p itself.
                            score += if (oppScore <= 3) 50 else if (oppScore <= 6) 25 else 0
                        }
                    }
                    CardValue.SWAP -> {
                        val prev = game.previousPlayer(p)
                        if (prev !== p) {
                            // diff is the previous player's score minus ours: -5 adds 60, -2 adds
                            // 30, 0 to 3 subtracts 10, above 3 subtracts 40.
                            val diff = prev.hand.score - p.hand.score
                            score += if (diff < -3) 60 else if (diff < 0) 30 else if (diff > 3) -40 else -10
                        }
                    }
                    CardValue.CLONE -> {
                        val last = game.lastCard
                        if (last == null) {
                            score -= 10
                        } else {
                            // The bonus depends on the type of the card being copied; with no last
                            // card the CLONE loses 10.
                            score += when (last.face.value) {
                                CardValue.WILD_DRAW -> 80
                                CardValue.DRAW -> 40
                                CardValue.DRAW_SPREAD -> 70
                                CardValue.SKIP, CardValue.SKIP_DOUBLE -> 30
                                else -> 10
                            }
                        }
                    }
                    else -> if (face == CardFace.BLUE_1_PING) {
                        score += 15
                        // PING gets 15, plus 40, 25 or 10 when the lowest rival score is at most
                        // 1, 2 or 3.
                        score += if (minRivalScore <= 1) 40 else if (minRivalScore <= 2) 25 else if (minRivalScore <= 3) 10 else 0
                    }
                }

                // When the next player's score is 2 or less, cards that draw, skip or reverse-skip
                // gain 70; other reverse cards gain 23 only with more than two players in the
                // round.
                game.nextPlayer(p).let { next ->
                    if (next !== p && next.hand.score <= 2) {
                        if (type.isDrawType() || type == CardValue.REVERSE_SKIP || type.isSkipType()) {
                            score += 70
                        } else if (type.isReverseType() && game.countPlayersInGame() > 2) {
                            score += 23
                        }
                    }
                }

                // Integer half of the base score, e.g. a base of 45 adds 22.
                if (minRivalScore <= 2) score += cardScore / 2

                if (face == CardFace.GREEN_4_IRISH) {
                    score += 200
                } else if (!stack.isActive() && (face == CardFace.WILD_HD || face == CardFace.WILD_HOS) && p.hand.score > 3) {
                    score -= 40
                }

                if (difficulty >= 2) {
                    // initialImbalance of 0 is excluded because it is the divisor below.
                    if (minRivalScore + (skillLevel / 3) > 3 && initialImbalance != 0.0) {
                        val afterImbalance = colorImbalance(p.hand, card)
                        // Relative change in imbalance once the card is gone: going from 2.45 to
                        // 1.0 gives about -0.59, which adds 40; growth beyond 25% or 50% is
                        // penalized by the same amounts.
                        val improvement = (afterImbalance - initialImbalance) / initialImbalance
                        if (improvement < -0.5) score += 40
                        else if (improvement < -0.25) score += 20
                        else if (improvement > 0.5) score -= 40
                        else if (improvement > 0.25) score -= 20
                    }
                    // With our own score at 3 or less, attack cards gain points, and a wild loses
                    // 20 while a card of shownColor is still held.
                    if (p.hand.score <= 3) {
                        if (type.isDrawType() || type == CardValue.REVERSE_SKIP) score += 60
                        if (type.isSkipType()) score += 30
                        if (currentCardColor == CardColor.WILD && p.hand.count(game.shownColor) > 0) score -= 20
                    }
                }

                if (evaluator != null) run scoring@{
                    // Difficulty 1 halves the pressure and synergy contribution.
                    val weight = if (difficulty >= 2) 1.0f else 0.5f
                    // A wild is scored as the color pickBestColor chose; with no chosen color the
                    // whole block is skipped.
                    if (currentCardColor == CardColor.WILD) {
                        if (targetColor == null) return@scoring
                        currentCardColor = targetColor
                    }

                    // REVERSE_SKIP walks the turn order backwards, so skipped players and the
                    // pivot are found through previousPlayer.
                    val following = if (type == CardValue.REVERSE_SKIP) game::previousPlayer else game::nextPlayer

                    var pendingSkips: List<Player>? = null
                    var pendingPivot: Player? = null
                    // With fewer than two players in the round, or for WILD_DRAW and DRAW_SPREAD,
                    // pendingSkips stays null and no pressure is added.
                    if (!(game.countPlayersInGame() < 2 || type == CardValue.WILD_DRAW || type == CardValue.DRAW_SPREAD)) {
                        // skipCount is how many players the card passes over; the player reached
                        // after them becomes the pivot.
                        val skipCount = when {
                            type == CardValue.SKIP_DOUBLE && game.countPlayersInGame() > 2 -> 2
                            type.isDrawType() || type == CardValue.REVERSE_SKIP || type == CardValue.DRAW -> 1
                            else -> 0
                        }

                        if (skipCount == 0 && type.isReverseType()) {
                            // With exactly two players in the round the pivot is p itself, which takeIf
                            // below excludes.
                            pendingPivot = if (game.countPlayersInGame() == 2) p else game.previousPlayer(p)
                            pendingSkips = emptyList<Player>()
                        } else {
                            val skips = ArrayList<Player>(skipCount)
                            var curr = following(p)
                            repeat(skipCount) {
                                // p is never counted as skipped when the walk wraps around to it.
                                if (curr !== p) skips.add(curr)
                                curr = following(curr)
                            }
                            pendingPivot = curr
                            pendingSkips = skips
                        }
                    }

                    var pressure = 0.0f
                    if (pendingSkips != null) {
                        for (s in pendingSkips) {
                            pressure += threatLevel(s)
                        }
                        pendingPivot.takeIf { it !== p }?.let {
                            val pivotThreat = threatLevel(it)
                            val matchChance = evaluator.chanceOf(it, currentCardColor, type)
                            // The pivot's threat is scaled by its chance of not matching: a pivot
                            // with hand score 1 (threat 100) and matchChance 0.3 adds 70.
                            pressure = (1.0f - matchChance) * pivotThreat + pressure
                        }
                    }

                    // remaining still contains the card being scored, so a size of 2 means exactly
                    // one card would be left.
                    val remaining = hand.cards
                    if (remaining.size == 2) {
                        val lastC = if (remaining[0] === card) remaining[1] else remaining[0]
                        val lc = lastC.face
                        // A last card that could follow (wild, same color or same type) adds 60;
                        // otherwise 30 is taken off.
                        pressure += if (lc.color == CardColor.WILD || lc.color == currentCardColor || lc.value == type) 60.0f else -30.0f
                    }

                    var synergy = 0
                    for (other in remaining) {
                        if (other !== card) {
                            val oFace = other.face
                            if (oFace.color == currentCardColor || oFace.value == type || oFace.color == CardColor.WILD) {
                                synergy++
                            }
                        }
                    }
                    // Example: synergy 2 and pressure 70 at weight 0.5 give (6 + 70) * 0.5 = 38.
                    score += ((synergy * 3.0f + pressure) * weight).toInt()
                }

                // Under a stack of four or more, draw-four faces, or a WILD_DRAW played on a
                // pending WILD_DRAW, gain 15 per stacked card, e.g. 75 at five.
                if (stackCount >= 4) {
                    val draw4 = face == CardFace.WILD_HD || face == CardFace.WILD_HOS || face == CardFace.GREEN_3_AIDS || face == CardFace.WILD_DB
                    val chainAttack = type == CardValue.WILD_DRAW && (stack.pendingCard?.face?.value == CardValue.WILD_DRAW)
                    if (draw4 || chainAttack) {
                        score += stackCount * 15
                    }
                }
            }

            legalMoves.add(Pair(card, score))
            // With >= a later card in the hand wins a tie; since maxScore starts at Int.MIN_VALUE,
            // the first legal card always sets bestCard, so Pass follows only when no card is
            // legal.
            if (score >= maxScore) {
                maxScore = score
                bestCard = card
            }
        }

        // A null search result keeps the heuristic choice.
        if (difficulty >= 2 && legalMoves.size >= 2 && game.animated && !game.eventsMuted) {
            bestCard = searchBestCard(game, p, legalMoves) ?: bestCard
        }

        return bestCard?.let { Decision.Play(it) } ?: Decision.Pass
    }

    private suspend fun searchBestCard(game: SolitaireGame, player: Player, scored: List<Pair<Card, Int>>): Card? {
        // sortedByDescending is stable, so cards with equal scores keep their hand order before
        // the cut to four.
        val top = scored.sortedByDescending { it.second }.take(4).map { it.first }
        val snap = game.takeSnapshot()
        val missingColors = game.players.map { it.missingColors.toSet() }

        val seed = rules.randomLong()
        // The random 64-bit seed is split into its low and high 32 bits for Bounds.
        val state = SearchState(snap, game.chooser, player.seat, missingColors, Bounds(seed.toInt(), (seed shr 32).toInt()))
        val ids = top.map { it.id }

        // The search gets about 350 ms of budget, measured on the System.nanoTime clock.
        val deadline = System.nanoTime() + 350_000_000L
        // searchTask runs on Dispatchers.Default so the caller's context is not blocked during the
        // search.
        val best = withContext(Dispatchers.Default) {
            searchTask(state, ids, deadline)
        }
        if (best == null) return null

        // The chosen id must match one of the top candidates that is still in the hand; otherwise
        // the result is null.
        return top.firstOrNull { it.id == best && player.hand.contains(it) }
    }

    companion object {
        fun colorImbalance(hand: Hand, exclude: Card?): Double {
            val counts = IntArray(4)
            for (card in hand.cards) {
                // exclude is compared by identity, so only that exact card object is left out.
                if (card !== exclude) {
                    val colorIdx = CardColor.COLORS.indexOf(card.face.color)
                    if (colorIdx >= 0) counts[colorIdx]++
                }
            }
            // The result is the square root of the summed squared deviations from the mean. Counts
            // [3,1,0,0] give mean 1 and sqrt(4+0+1+1) ≈ 2.45. Colors not in CardColor.COLORS are
            // not counted.
            val mean = counts.sum() / 4.0
            var sumSq = 0.0
            for (count in counts) {
                sumSq += (count - mean).pow(2.0)
            }
            return sqrt(sumSq)
        }

        /**
         * Each color scores points/5 plus 10 per card of that color, minus 15 if none are held,
         * plus, when an evaluator is given, half the next player's threat weighted by their chance
         * of not matching; e.g. three cards worth 40 points give 8 + 30 = 38.
         */
        fun pickBestColor(game: SolitaireGame, me: Player, evaluation: Hand2?, evaluator: Evaluator?): CardColor {
            val cards = me.hand.cards
            val nextP = game.nextPlayer(me)

            // RED is returned only if COLORS is empty; otherwise the first color always beats
            // Int.MIN_VALUE.
            var bestColor = CardColor.RED
            var bestScore = Int.MIN_VALUE
            for (color in CardColor.COLORS) {
                var count = 0
                var points = 0
                for (card in cards) {
                    if (card.face.color == color) {
                        count++
                        if (evaluation != null) {
                            points += evaluation.score(card)
                        }
                    }
                }

                var colorScore = points / 5 + count * 10
                if (evaluator != null && nextP !== me) {
                    val threat = threatLevel(nextP)
                    colorScore += ((1.0f - evaluator.chanceOf(nextP, color, null)) * threat / 2.0f).toInt()
                }
                if (count == 0) {
                    colorScore -= 15
                }
                // Strict > keeps the earliest color in CardColor.COLORS on ties.
                if (colorScore > bestScore) {
                    bestColor = color
                    bestScore = colorScore
                }
            }
            return bestColor
        }

        fun findFallbackTarget(game: SolitaireGame, p: Player): Seat {
            // Falls back to p's own seat when no other player is in game.
            return game.players.firstOrNull { it !== p && it.inGame }?.seat ?: p.seat
        }

        /**
         * Maps hand score to a range of 10 to 100: score 1 gives 100, 2 gives 73, 0 gives 10, and
         * 5 or more, or a negative score, gives 17.2.
         */
        fun threatLevel(player: Player): Float {
            val threat = when (player.hand.score) {
                0 -> .0f
                1 -> 1.0f
                2 -> 0.7f
                3 -> 0.4f
                4 -> 0.2f
                else -> 0.08f
            }
            return threat * 90.0f + 10.0f
        }
    }
}
