/*
 * Runs a four-seat card game as a chain of suspend calls. playLoop sets up the players and deals,
 * then repeats playRound until gameOver; between rounds it suspends on a CompletableDeferred in
 * continuation, which stopPlaying completes. Each turn, playTurn asks the current player's
 * strategy for a Decision and routes it to playMove, drawForCurrentPlayer or drawOrPass, and
 * advanceTurn picks the next currentPlayer. Mutable fields such as direction, currentColor,
 * lastCard, turnState and forcedNext are shared by these methods and carry the table state from
 * turn to turn. Every visible change goes out through emit, waitForFrame paces the animation and
 * awaitResume blocks while paused.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlin.math.max
import kotlin.random.Random

class SolitaireGame(
    val chooser: Chooser,
    val candidateStore: CandidateStore,
    val random: Random,
    val animated: Boolean,
    strategyFactory: ((Seat) -> PlayerStrategy?)?
) {
    /**
     * A non-null strategy from strategyFactory takes precedence. Otherwise seats listed by
     * chooser.localSeats get SeatState and all other seats get BotStrategy. The list follows
     * Seat.entries order, and playerAt depends on that order.
     */
    val players: List<Player> = Seat.entries.map { seat ->
        val ai: PlayerStrategy = strategyFactory?.invoke(seat)
            ?: if (chooser.localSeats().contains(seat)) SeatState() else BotStrategy()
        Player(seat, ai)
    }

    /**
     * Set by playLoop when a game resumes with no in-game human; resolveRound clears it.
     */
    var humansOut: Boolean = false
    var humanTurn: Boolean = false
    var prompt: Prompt? = null
    var promptSeat: Seat? = null
    var timedSeat: Seat? = null
    var timerEnd: Long = 0
    var shownColor: CardColor? = null
    /**
     * Retaken at the start of a round, after each turn and at the end of each round.
     */
    @JvmField var snapshot: GameSnapshot? = null
    /**
     * The signal playLoop awaits before dealing the next round; stopPlaying completes it and
     * clears it.
     */
    var continuation: CompletableDeferred<Unit>? = null
    /**
     * When set, playLoop continues from the existing state instead of resetting scores and
     * choosing a dealer.
     */
    var resumePending: Boolean = false
    var listener: GameListener? = null
    var currentPlayer: Player? = null
    var dealer: Player? = null
    /**
     * One-shot override of the next player. advanceTurn consumes it.
     */
    var forcedNext: Player? = null
    /**
     * Set to 7 in vanilla mode; otherwise the dealer's strategy chooses it. dealHands deals four
     * times this many cards.
     */
    var handSize: Int = 0
    var lastCard: Card? = null
    var previousCard: Card? = null
    var currentColor: CardColor? = null
    /**
     * Counts playMove calls in the current round. At 1000 the round is awarded by hand points.
     */
    var moveCount: Int = 0
    @JvmField var stalemate: Boolean = false
    @JvmField var running: Boolean = false
    @JvmField var gameOver: Boolean = false
    var winner: Seat? = null
    /**
     * While set, announcements are dropped and getPlayDelay returns 0. resolveRound clears it.
     */
    @JvmField var eventsMuted: Boolean = false
    var dealing: Boolean = false
    var logger: (String) -> Unit = {}
    val drawPile = CardStack(1)
    /**
     * The discard pile, with its top card last in the list.
     */
    val history = CardStack(1)
    val turnState = TurnState().apply { mode = TurnPhase.NONE }
    var direction: Direction = Direction.NONE
    /**
     * Starts true, so a resumed game that has no round in progress deals a new one.
     */
    var roundOver: Boolean = true
    var shownDirection: Direction = Direction.NONE
    /**
     * awaitResume suspends until this value is false.
     */
    val paused = MutableStateFlow(false)

    /**
     * Moves every card in hand.cards into hand.played and emits one reveal per card. refresh runs
     * before the copy and again after the clear, so the hand's derived data matches each state.
     */
    suspend fun layCardsFaceUp(p: Player) {
        val hand = p.hand
        hand.refresh()
        val cards = hand.cards.toList()
        hand.played.addAll(cards)
        hand.cards.clear()
        hand.refresh()
        revealCards(cards)
    }

    /**
     * Seat numbers start at 1 and match the order of the players list.
     */
    fun playerAt(seat: Seat): Player = players[seat.number - 1]

    /**
     * If a hand is already empty, that player wins the round at once and no card is flipped.
     * Otherwise the method reveals the human hands, runs the single-human swap and flips the
     * opening card.
     */
    suspend fun openRound() {
        for (p in players) {
            if (p.hand.isEmpty()) {
                emitEvent(PlayerWentOut(p.seat))
                resolveRound(p)
                return
            }
        }
        val humans = players.filter { it.isHuman() }
        for (p in humans) {
            p.hand.refresh()
            for (card in p.hand.cards) {
                emit(CardRevealed(card, getStepDelay()))
            }
        }
        if (humans.isNotEmpty()) {
            waitForFrame(1)
        }
        // a single local player may trade cards of certain kinds with the draw pile
        val swapper = humans.singleOrNull()
        // The swap budget applies only when exactly one player is human. The scan runs from the
        // top of the pile (the last index) downward.
        var remaining = if (swapper != null) chooser.swapCount() else 0
        var i = drawPile.cards.size - 1
        while (i >= 0 && remaining > 0) {
            val card = drawPile.cards.getOrNull(i)
            if (card != null) {
                // card kinds that can be swapped
                when (card.face) {
                    CardFace.WILD_DRAW_FOUR, CardFace.WILD_MYSTERY, CardFace.WILD_DB, CardFace.RED_0_HD,
                    CardFace.RED_2_GLASNOST, CardFace.RED_5_MAGIC, CardFace.RED_D_SPREADER, CardFace.GREEN_3_AIDS,
                    CardFace.GREEN_4_IRISH, CardFace.GREEN_D_SPREADER, CardFace.BLUE_2_SHIELD, CardFace.YELLOW_69 -> {
                        // The given card goes back into the slot at index i. The loop has already
                        // passed that slot, so the given card is never rescanned.
                        val index = drawPile.cards.indexOf(card)
                        if (index != -1) {
                            drawPile.cards.removeAt(index)
                        }
                        if (index != -1) {
                            val hand = swapper!!.hand
                            // The empty-hand check at the start of the method ensures cardCount()
                            // is positive here, which nextInt requires.
                            val given = hand.allCards()[random.nextInt(hand.cardCount())]
                            hand.remove(given)
                            hand.add(card)
                            drawPile.cards.add(index, given)
                            emit(CardSwapped(swapper.seat, card, given, getStepDelay()))
                            waitForFrame(2)
                            remaining--
                        }
                    }
                    else -> {}
                }
            }
            i--
        }
        // flip the first card; in vanilla mode wild cards are flipped over again
        do {
            // An empty draw pile stops the flipping loop.
            val card = drawPile.pop() ?: break
            val kind = card.face
            lastCard = card
            currentColor = kind.color
            history.cards.add(card)
            val value = kind.value
            // Outside vanilla mode, an opening reverse card changes direction before the card is
            // shown.
            if ((value == CardValue.REVERSE || value == CardValue.REVERSE_SKIP) && !isVanilla()) {
                toggleDirection()
            }
            applyMove(card, null)
        } while (isVanilla() && currentColor == CardColor.WILD)
        if (!isVanilla()) {
            applyCardEffect(true)
        }
        // Outside vanilla mode with no forced next player, the dealer keeps the first turn.
        // Otherwise advanceTurn moves play on.
        if (forcedNext == null && !isVanilla()) {
            return
        }
        currentPlayer = advanceTurn()
    }

    /**
     * Completing the continuation releases a playLoop suspended at signal.await, which then goes
     * on to dealNewRound.
     */
    fun stopPlaying() {
        if (!running) return
        running = false
        dealing = false
        continuation?.complete(Unit)
        continuation = null
        emitRefresh()
    }

    /** Shuffles all but the top discard back into the draw pile; returns the number of cards moved. */
    fun reshuffleDiscards(refresh: Boolean): Int {
        val size = history.cards.size
        if (size > 1) {
            // The top discard is held back and put back after the shuffle. With 6 discards, 5 are
            // moved into the draw pile and 1 stays.
            val top = history.pop()!!
            val moved = size - 1
            emitEvent(DeckReshuffled(moved))
            while (history.cards.isNotEmpty()) {
                drawPile.cards.add(history.pop()!!)
            }
            drawPile.cards.shuffle(random)
            history.cards.add(top)
            if (refresh) emitRefresh()
            return moved
        }
        // Reached only when there is at most one discard. The DeckEmpty announcement is skipped
        // during a stalemate.
        if (!stalemate) {
            emitRefresh()
            emitEvent(DeckEmpty)
        }
        return 0
    }

    suspend fun playLoop() {
        // A resumed game either waits for confirmation and deals, if the round had ended, or
        // re-announces the current turn and table state.
        if (resumePending) {
            resumePending = false
            if (roundOver) {
                dealing = true
                emitRefresh()
                emitEvent(AwaitingConfirm)
                running = true
                val signal = CompletableDeferred<Unit>()
                continuation = signal
                emitRefresh()
                signal.await()
                dealNewRound()
            } else {
                val player = currentPlayer!!
                emit(TurnChanged(player.seat, Direction.NONE, 0L))
                showDirectionAndColor(direction, currentColor)
                if (!hasHumanInGame()) {
                    humansOut = true
                    emitRefresh()
                }
            }
        } else {
            // A fresh game resets each player's scores and hand before a random dealer is chosen
            // among the four seats.
            gameOver = false
            winner = null
            for (p in players) {
                val sorted = chooser.sortedHands()
                p.handPoints = 0
                p.totalScore = 0
                p.penalty = 0
                val hand = Hand(sorted)
                // A hand counts as human only when its strategy is SeatState.
                hand.isHuman = p.strategy is SeatState
                p.hand = hand
                p.inGame = true
                p.missingColors.clear()
            }
            dealer = players[random.nextInt(4)]
            dealNewRound()
        }
        // Each pass plays one round, then waits on a new continuation before dealing the next.
        // When gameOver is set, the loop returns.
        while (true) {
            if (gameOver) {
                emitRefresh()
                return
            }
            playRound()
            if (!gameOver) {
                emitEvent(AwaitingConfirm)
                running = true
                val signal = CompletableDeferred<Unit>()
                continuation = signal
                emitRefresh()
                signal.await()
                dealNewRound()
            }
        }
    }

    suspend fun playRound() {
        snapshot = takeSnapshot()
        awaitResume()
        while (!roundOver) {
            // After 1000 moves the round is awarded to the in-game player with the fewest hand
            // points.
            // A stalemate ends the round the same way.
            if (moveCount >= 1000 || stalemate) {
                emitEvent(MoveLimitReached)
                // minBy returns the first player with the lowest points in seat order. For
                // example, if two seats tie at 12, the one listed earlier wins.
                val leader = players.filter { it.inGame }.minBy { it.hand.evaluate(null).points }
                resolveRound(leader)
                return
            }
            // false means the round was resolved or a move returned false, so the loop exits
            // without taking another snapshot.
            if (!playTurn()) return
            snapshot = takeSnapshot()
            awaitResume()
        }
    }

    /**
     * Order matters here. The piles are refilled from candidateStore.deck, fresh hands are made,
     * the dealer becomes the current player, and then the pile is shuffled before handSize is
     * chosen and the cards are dealt.
     */
    suspend fun dealNewRound() {
        awaitResume()
        dealing = false
        emitRefresh()
        direction = Direction.CLOCKWISE
        while (drawPile.cards.isNotEmpty()) {
            drawPile.pop()
        }
        drawPile.cards.addAll(candidateStore.deck)
        while (history.cards.isNotEmpty()) {
            history.pop()
        }
        moveCount = 0
        stalemate = false
        roundOver = false
        shownDirection = Direction.NONE
        shownColor = null
        emit(NewRound)
        for (p in players) {
            val sorted = chooser.sortedHands()
            val hand = Hand(sorted)
            hand.isHuman = p.strategy is SeatState
            p.hand = hand
            p.inGame = true
            p.missingColors.clear()
        }
        turnState.reset()
        lastCard = null
        previousCard = null
        forcedNext = null
        val first = dealer
        currentPlayer = first
        emit(TurnChanged(first!!.seat, Direction.NONE, 0L))
        drawPile.cards.shuffle(random)
        val dealerPlayer = dealer!!
        handSize = if (isVanilla()) 7 else dealerPlayer.strategy.chooseHandSize(this, dealerPlayer)
        waitForFrame(2)
        dealHands()
        openRound()
        waitForFrame(1)
    }

    /**
     * The index is seat.number % 4 for clockwise and (number + 2) % 4 otherwise. From seat 1 that
     * gives seat 2 clockwise and seat 4 counterclockwise. Players out of the game are skipped.
     * After four steps with nobody in game, the loop returns to p itself.
     */
    fun nextPlayerInDirection(p: Player, d: Direction): Player {
        var current = p
        for (i in 0 until 4) {
            current = players[(if (d == Direction.CLOCKWISE) current.seat.number else current.seat.number + 2) % 4]
            if (current.inGame) return current
        }
        return current
    }

    suspend fun waitForFrame(divisor: Int) {
        if (animated) {
            // For example, a 1200 ms delay with divisor 60 waits 20 ms, and with divisor 2 it
            // waits 600 ms. No wait happens at all unless animated is set.
            val millis = getPlayDelay() / divisor
            if (millis > 0) delay(millis)
        }
    }

    /** Runs one turn of the current player; returns false when play stops. */
    suspend fun playTurn(): Boolean {
        val p = currentPlayer ?: return false
        if (p.isHuman()) {
            emitEvent(YourTurn(p.seat))
            humanTurn = true
            emitRefresh()
        } else {
            humanTurn = false
            emitRefresh()
        }
        val action: Decision
        // The strategy is asked when no effect is pending or when the hand can play. Otherwise,
        // after one frame, the turn is a forced pass.
        if (!turnState.isActive() || canPlay(p.hand)) {
            action = p.strategy.chooseAction(this, p)
        } else {
            waitForFrame(1)
            action = Decision.Pass
        }
        // A hand that cannot play always goes to drawOrPass, whatever action was chosen.
        if (!canPlay(p.hand) || action == Decision.Pass) {
            drawOrPass()
        } else {
            if (!performAction(action)) return false
        }
        // Every player is checked, not only the current one. An empty or losing hand ends the
        // round only while no effect is pending, and the first such player in seat order is used.
        for (player in players) {
            val hand = player.hand
            val out = hand.isEmpty()
            if (out) {
                emitEvent(PlayerWentOut(player.seat))
            }
            if ((out || hand.hasLost()) && !turnState.isActive()) {
                if (!out) emitEvent(AllBastardCards(player.seat))
                resolveRound(player)
                return false
            }
        }
        return true
    }

    /**
     * A quarter of the play delay; for example, 1200 ms gives 300 ms.
     */
    fun getStepDelay(): Long {
        return if (animated) getPlayDelay() / 4 else 0L
    }

    suspend fun applyMove(c: Card, s: Seat?) {
        emit(CardPlayed(c, s, getStepDelay()))
        waitForFrame(2)
        showDirectionAndColor(direction, currentColor)
    }

    /**
     * With a 1200 ms delay, each card waits 10 ms and the last card waits 600 ms.
     */
    suspend fun revealCards(cards: List<Card>) {
        cards.forEachIndexed { index, card ->
            emit(CardRevealed(card, getStepDelay()))
            waitForFrame(if (index == cards.lastIndex) 2 else 120)
        }
    }

    suspend fun showDirectionAndColor(d: Direction, color: CardColor?) {
        // Emits only on change. dealNewRound clears both cached values so that the next call emits.
        if (d != shownDirection || color != shownColor) {
            shownDirection = d
            shownColor = color
            emit(StateChanged(d, color, getStepDelay()))
            waitForFrame(2)
        }
    }

    /** Suspends while the game is paused. */
    suspend fun awaitResume() {
        paused.first { !it }
    }

    /**
     * Any direction other than CLOCKWISE, including NONE, becomes CLOCKWISE.
     */
    fun toggleDirection() {
        direction = if (direction == Direction.CLOCKWISE) Direction.COUNTERCLOCKWISE else Direction.CLOCKWISE
        logger("direction change \u2192 ${direction}")
    }

    fun emitRefresh() {
        emit(StateRefresh)
    }

    /**
     * Deals round-robin starting with the player after the dealer, handSize cards each. If the
     * pile runs out, a null pop is skipped and the target does not advance, so fewer cards are
     * dealt.
     */
    suspend fun dealHands() {
        awaitResume()
        val dealerPlayer = dealer!!
        emitEvent(Dealing(handSize, dealerPlayer.seat))
        var target = nextPlayer(dealerPlayer)
        val total = handSize * 4
        for (i in 0 until total) {
            val card = drawPile.pop()
            if (card != null) {
                target.hand.add(card)
                emit(CardDealt(card, dealerPlayer.seat, target.seat, target.hand.isVisible(card), getStepDelay()))
                waitForFrame(60)
                target = nextPlayer(target)
            }
        }
        waitForFrame(2)
    }

    fun getPlayDelay(): Long {
        if (eventsMuted) return 0L
        // With no in-game human, a fixed 250 ms is used whatever the speed.
        if (!hasHumanInGame()) return 250L
        return when (chooser.playSpeed()) {
            0 -> 700L
            1 -> 1200L
            2 -> 1700L
            3 -> 2900L
            else -> 4000L
        }
    }

    /** Takes the top card of the draw pile, reshuffling the discards when needed. */
    fun drawCard(): Card? {
        if (drawPile.cards.isEmpty()) {
            if (reshuffleDiscards(true) > 0) {
                return drawPile.pop()
            }
            return null
        }
        val card = drawPile.pop()
        // When this draw empties the pile and at least 5 discards exist, they are reshuffled ahead
        // of time without a refresh.
        if (drawPile.cards.isEmpty() && history.cards.size >= 5) {
            reshuffleDiscards(false)
        }
        return card
    }

    /**
     * tryEmit does not suspend and its result is ignored. With no listener, the event is dropped.
     */
    fun emit(event: GameEvent) {
        val f = listener
        if (f != null) f.events.tryEmit(event)
    }

    fun reset() {
        // The dismissal event is sent only when the prompt is PromptNone. prompt and promptSeat
        // are cleared in every case.
        if (prompt == PromptNone) {
            emit(PromptDismissed(getStepDelay(), false))
        }
        prompt = null
        promptSeat = null
        emitRefresh()
    }

    /**
     * Records the move, updates direction and colour, applies the card's effect and resolves any
     * pending effect. It returns false only when the mover's hand has lost and the round is
     * resolved.
     */
    suspend fun playMove(card: Card): Boolean {
        val player = currentPlayer!!
        val seat = player.seat
        previousCard = lastCard
        lastCard = card
        player.hand.remove(card)
        val kind = card.face
        logger("$seat plays $kind")
        moveCount++
        history.cards.add(card)
        val value = kind.value
        // Reverse faces always turn play around. The listed blue face does so only when the mover
        // is the source or the target of the pending turn state.
        if (value == CardValue.REVERSE || value == CardValue.REVERSE_SKIP ||
            kind == CardFace.BLUE_0_FUCKYOU && (turnState.source == player || turnState.target == player)
        ) {
            toggleDirection()
        }
        currentColor = kind.color
        applyMove(card, seat)
        applyCardEffect(false)
        if (turnState.isActive()) {
            val source = turnState.source
            val current = currentPlayer
            // A pending effect is resolved when play returns to its source, when a BLUE_2_SHIELD
            // is played, or when a sourceless effect targets the current player.
            if (source == current || lastCard?.face == CardFace.BLUE_2_SHIELD || (source == null && turnState.target == current)) {
                resolvePending()
            }
        }
        if (!turnState.isActive()) {
            if (currentPlayer!!.hand.hasLost()) {
                emitEvent(AllBastardCards(currentPlayer!!.seat))
                resolveRound(currentPlayer!!)
                return false
            }
        }
        currentPlayer = advanceTurn()
        return true
    }

    /**
     * Unlike drawOrPass, this clears missingColors, makes no DrewCard announcement and never
     * advances the turn. hasDrawn is set even when no card can be drawn.
     */
    suspend fun drawForCurrentPlayer() {
        val player = currentPlayer!!
        player.hasDrawn = true
        val card = drawCard()
        if (card == null) return
        player.hand.add(card)
        player.drawnCard = card
        player.missingColors.clear()
        emit(CardDrawn(card, player.seat, player.hand.isVisible(card), getStepDelay()))
        waitForFrame(2)
        logger("${player.seat} draws ${card.face}")
    }

    /** Scores the round won by [roundWinner] and reveals all hands. */
    suspend fun resolveRound(roundWinner: Player) {
        eventsMuted = false
        humansOut = false
        emitRefresh()
        humanTurn = false
        emitRefresh()
        showDirectionAndColor(direction, null)
        dealer = roundWinner
        // Indexed by position in players. Players who went out keep 0 points.
        val points = IntArray(4)
        for ((i, p) in players.withIndex()) {
            if (!p.hand.isEmpty()) {
                val score = p.hand.evaluate(null)
                points[i] = score.points
                // The penalty accumulates across rounds as ten times the hand's bonus.
                p.penalty = score.bonus * 10 + p.penalty
            }
        }
        // The floor of 0 keeps negative hand totals from being copied.
        val highest = max(0, points.max())
        for ((i, p) in players.withIndex()) {
            // A hand holding this face is charged the highest hand total of the round.
            if (!p.hand.isEmpty() && p.hand.hasKind(CardFace.YELLOW_0_SHITTER)) {
                points[i] = highest
            }
            p.handPoints = points[i]
            // The winner's penalty is kept in penalty but not added this round. For example, a
            // loser with 15 points and a penalty of 20 gains 35, while the winner gains only its
            // own hand points.
            p.bonusPoints = if (p == roundWinner) 0 else p.penalty
            p.totalScore = p.handPoints + p.bonusPoints + p.totalScore
        }
        roundOver = true
        for (p in players) {
            // Every player is returned to the game, and only cards not already shown are revealed.
            p.inGame = true
            val hand = p.hand
            val toReveal: List<Card> = if (hand.revealed) {
                emptyList()
            } else {
                hand.revealed = true
                hand.refresh()
                hand.cards.filter { !hand.shownCards.contains(it) }
            }
            revealCards(toReveal)
        }
        emitEvent(RoundOver(roundWinner.seat))
        // The game ends once any total reaches 500 in vanilla mode or 1000 otherwise.
        val limit = if (isVanilla()) 500 else 1000
        if (players.any { it.totalScore >= limit }) {
            gameOver = true
        }
        snapshot = takeSnapshot()
        if (!gameOver) {
            dealing = true
            emitRefresh()
        } else {
            // The lowest total wins; on a tie, the first player in seat order wins.
            winner = players.minByOrNull { it.totalScore }!!.seat
        }
        emitRefresh()
    }

    fun countPlayersInGame(): Int {
        var count = 0
        for (p in players) {
            if (p.inGame) count++
        }
        return count
    }

    /**
     * Only players whose strategy makes isHuman true and who are still in the game count.
     */
    fun hasHumanInGame(): Boolean {
        if (players.isEmpty()) return false
        for (p in players) {
            if (p.isHuman() && p.inGame) return true
        }
        return false
    }

    /**
     * A null player means the current player.
     */
    fun nextPlayer(p: Player?): Player {
        return nextPlayerInDirection(p ?: currentPlayer!!, direction)
    }

    /**
     * Uses the opposite of direction. When direction is NONE, this means clockwise, while
     * nextPlayer treats NONE as counterclockwise.
     */
    fun previousPlayer(p: Player): Player {
        return nextPlayerInDirection(p, if (direction == Direction.CLOCKWISE) Direction.COUNTERCLOCKWISE else Direction.CLOCKWISE)
    }

    fun isVanilla(): Boolean {
        return candidateStore.mode == PlayerRef.VANILLA
    }

    /**
     * There are three paths: resolve a pending effect and pass, end the turn after an earlier
     * draw, or draw one card and keep the turn if the hand can now play.
     */
    suspend fun drawOrPass() {
        if (turnState.isActive()) {
            resolvePending()
            // A wild colour left after resolving an effect is chosen by the current player's
            // strategy before the turn moves on.
            if (currentColor == CardColor.WILD) {
                val strategy = currentPlayer!!.strategy
                currentColor = strategy.chooseColor(this, currentPlayer!!)
                showDirectionAndColor(direction, currentColor)
            }
            currentPlayer = advanceTurn()
            return
        }
        // At most one draw per turn, so a second pass ends the turn.
        if (currentPlayer!!.hasDrawn) {
            currentPlayer = advanceTurn()
            return
        }
        val player = currentPlayer!!
        val missing = player.missingColors
        missing.clear()
        // drawing shows the player lacks the current color
        val color = currentColor
        if (color != null && color != CardColor.WILD) {
            missing.add(color)
        }
        player.hasDrawn = true
        val card = drawCard()
        // With nothing to draw, the turn stays, but hasDrawn is now set, so the next pass advances
        // it.
        if (card == null) return
        player.hand.add(card)
        player.drawnCard = card
        emit(CardDrawn(card, player.seat, player.hand.isVisible(card), getStepDelay()))
        waitForFrame(2)
        logger("${player.seat} draws a card")
        emitEvent(DrewCard(player.seat))
        // A playable hand keeps the turn, and playRound's next playTurn asks the same player
        // again.
        if (canPlay(player.hand)) return
        currentPlayer = advanceTurn()
    }

    /**
     * Only a Play can return false; Draw draws at most once per turn and never ends the turn
     * itself.
     */
    suspend fun performAction(action: Decision): Boolean {
        return when (action) {
            is Decision.Play -> playMove(action.card)
            Decision.Draw -> {
                if (!currentPlayer!!.hasDrawn) {
                    drawForCurrentPlayer()
                }
                true
            }
            Decision.Pass -> true
        }
    }

    /**
     * Null when the seat's strategy is not a SeatState.
     */
    fun seatStateOf(seat: Seat): SeatState? = playerAt(seat).strategy as? SeatState

    /**
     * Announcements are wrapped in AnnouncementEvent and dropped while eventsMuted is set.
     */
    fun emitEvent(event: Announcement) {
        if (!eventsMuted) {
            emit(AnnouncementEvent(event))
        }
    }

    /** Ends the current player's turn and returns the next player. */
    suspend fun advanceTurn(): Player {
        var turnDirection = direction
        val current = currentPlayer!!
        current.hasDrawn = false
        current.drawnCard = null
        // A forced next player is used once and announced with Direction.NONE.
        var next = forcedNext
        if (next != null) {
            forcedNext = null
            turnDirection = Direction.NONE
        } else {
            next = nextPlayer(null)
        }
        // No TurnChanged is emitted when the turn stays with the same player.
        if (next != currentPlayer) {
            emit(TurnChanged(next.seat, turnDirection, getStepDelay()))
            waitForFrame(2)
        }
        return next
    }
}
