/*
 * Converts a running SolitaireGame to a flat GameSnapshot of ids, ordinals and seat numbers, and
 * back again. takeSnapshot reads the game's piles, turn, players and pending penalty. restore
 * looks up each id in the game's CandidateStore and each seat number among its players, then
 * rebuilds the hands and the penalty state. Ids the store cannot find are dropped from piles and
 * hands, and unknown seat numbers become null.
 */
@file:JvmName("Snapshots")

package unnamed

/**
 * One player of a saved game (GameSnapshot.players). Cards are card ids; lastDrawn is -1 for none;
 * revealed are held cards another player has seen; faceUp is true while the whole hand is shown
 * (Glasnost, round end) and null otherwise.
 */
data class PlayerState(
    @JvmField val active: Boolean,
    @JvmField val totalScore: Int,
    @JvmField val lastScore: Int,
    @JvmField val hasTriedDrawing: Boolean,
    @JvmField val lastDrawn: Int,
    @JvmField val virusPenalty: Int,
    @JvmField val lastVirusPenalty: Int,
    @JvmField val cardsOnTable: List<Int>,
    @JvmField val cardsInHand: List<Int>,
    @JvmField val revealed: List<Int>,
    @JvmField val faceUp: Boolean?
)

/**
 * Keeps the collection's iteration order, so piles and hands are saved in the order they are held.
 */
private fun ids(cards: Collection<Card>): List<Int> = cards.map { it.id }

/**
 * The game as numbers: colours and the direction are ordinals (-1 for no colour), seats are seat
 * numbers (0 for none), cards are ids (-1 for none).
 */
fun SolitaireGame.takeSnapshot(): GameSnapshot {
    // Read once, so every penalty field comes from the same turn-state object.
    val stack = turnState
    return GameSnapshot(
        candidateStore.mode, ids(drawPile.cards), ids(history.cards), currentColor?.ordinal ?: -1,
        direction.ordinal, moveCount, roundOver, lastCard?.id ?: -1, previousCard?.id ?: -1,
        currentPlayer?.seat?.number ?: 0, dealer?.seat?.number ?: 0, forcedNext?.seat?.number ?: 0,
        players.map { p ->
            val hand = p.hand
            // revealed keeps only known cards that are still in hand, so cards played since then
            // drop out. faceUp is written as null, not false, when neither faceUp nor revealed is
            // set.
            PlayerState(
                p.inGame, p.totalScore, p.handPoints, p.hasDrawn, p.drawnCard?.id ?: -1, p.penalty,
                p.bonusPoints, ids(hand.played), ids(hand.cards), ids(p.knownCards.filter { hand.cards.contains(it) }),
                if (hand.faceUp || hand.revealed) true else null
            )
        },
        PenaltyState(
            stack.mode.ordinal, stack.stackCount, stack.hasHotDeath, stack.generator?.seat?.number ?: 0,
            stack.target?.seat?.number ?: 0, stack.secondary?.seat?.number ?: 0, stack.original?.id ?: -1
        )
    )
}

/**
 * Puts this game, made for the snapshot's deck type and not yet started, into the saved state;
 * playLoop() then continues it. From Java:
 * `SolitaireGame game = new SolitaireGame(chooser, new CandidateStore(snapshot.deckType), Rules.DEFAULT, true, null);`
 * `Snapshots.restore(game, snapshot);` and run `game.playLoop()` as for a new game.
 */
fun SolitaireGame.restore(snapshot: GameSnapshot) {
    fun card(id: Int): Card? = candidateStore.find(id)
    // Each element is cast to Int, so a list of any other type throws. Ids the store cannot find
    // are skipped by mapNotNull.
    fun cards(list: List<*>): List<Card> = list.mapNotNull { card(it as Int) }
    // Returns the first player with that seat number, or null when no player has it.
    fun seat(number: Int): Player? = players.firstOrNull { it.seat.number == number }
    // Piles are cleared and refilled in place rather than replaced, so the same list objects stay
    // in use.
    drawPile.cards.clear()
    drawPile.cards.addAll(cards(snapshot.drawPile))
    history.cards.clear()
    history.cards.addAll(cards(snapshot.discardPile))
    // getOrNull turns the -1 written for no colour back into null. The direction ordinal on the
    // next line has no such guard and throws if it is out of range.
    currentColor = CardColor.entries.getOrNull(snapshot.currColor)
    direction = Direction.entries[snapshot.direction]
    moveCount = snapshot.cardsPlayed
    roundOver = snapshot.roundComplete
    // dealing follows roundOver, so a snapshot taken at round end restores with dealing set.
    dealing = roundOver
    lastCard = card(snapshot.currCard)
    previousCard = card(snapshot.prevCard)
    currentPlayer = seat(snapshot.currPlayer)
    dealer = seat(snapshot.dealer)
    forcedNext = seat(snapshot.nextPlayerPreset)
    // zip pairs players with saved states by position and stops at the shorter list. Extra entries
    // on either side are ignored, and unmatched players keep their current hands.
    for ((p, s) in players.zip(snapshot.players.map { it as PlayerState })) {
        val hand = Hand(chooser.sortedHands())
        // isHuman comes from the live player's strategy, not from the snapshot.
        hand.isHuman = p.strategy is SeatState
        hand.played.addAll(cards(s.cardsOnTable))
        hand.cards.addAll(cards(s.cardsInHand))
        // At round end every hand is revealed and faceUp is cleared. Otherwise only a saved faceUp
        // of true shows the hand, and null reads as false.
        hand.revealed = roundOver
        hand.faceUp = s.faceUp == true && !roundOver
        p.hand = hand
        p.inGame = s.active
        p.totalScore = s.totalScore
        p.handPoints = s.lastScore
        p.hasDrawn = s.hasTriedDrawing
        p.drawnCard = card(s.lastDrawn)
        p.penalty = s.virusPenalty
        p.bonusPoints = s.lastVirusPenalty
        p.knownCards.clear()
        p.knownCards.addAll(cards(s.revealed))
        // Missing colours are not saved, so each player starts this round with none.
        p.missingColors.clear()
    }
    val penalty = snapshot.penalty
    // reset clears any leftover turn state before the saved fields are written. TurnPhase.entries
    // throws on an unknown type ordinal.
    turnState.reset()
    turnState.mode = TurnPhase.entries[penalty.type]
    turnState.stackCount = penalty.numCards
    turnState.hasHotDeath = penalty.hasHotDeath
    turnState.generator = seat(penalty.generatingPlayer)
    turnState.target = seat(penalty.victim)
    turnState.secondary = seat(penalty.secondaryVictim)
    turnState.original = card(penalty.origCard)
    // The pending card is not stored in the snapshot. It is taken as the top of the restored
    // discard pile, or null when that pile is empty.
    turnState.pendingCard = history.cards.lastOrNull()
    this.snapshot = snapshot
    // resumePending is set last, after all restored state is in place.
    resumePending = true
}

/** A copy of the snapshot with another draw pile and other players (used by the bot search). */
fun GameSnapshot.copy(drawPile: List<Int> = this.drawPile.map { it as Int }, players: List<PlayerState> = this.players.map { it as PlayerState }) =
    GameSnapshot(
        deckType, drawPile, discardPile, currColor, direction, cardsPlayed, roundComplete, currCard, prevCard,
        currPlayer, dealer, nextPlayerPreset, players, penalty
    )
