/*
 * Game rules written as extension functions on SolitaireGame, sharing its turnState penalty stack,
 * currentColor, direction, forcedNext and players. judge decides whether a card may be played, and
 * canPlay uses it to detect a stalemate. applyCardEffect dispatches the effect of the latest card
 * to helpers such as attack, spread, victimFor and swapHands, and resolvePending hands out a
 * penalty that was not answered. The suspending helpers emit an event and draw cards one at a
 * time, so each step can be shown.
 */
package unnamed

/** The face the discard pile counts as: a Clone counts as the card beneath it. */
fun SolitaireGame.topFace(): CardFace? =
    history.cards.lastOrNull { it.face.value != CardValue.CLONE }?.face ?: history.cards.lastOrNull()?.face

/**
 * Whether the owner of hand may play card now, and why not. fresh judges a new turn with no
 * penalty pending (used to see whether anybody at all could still move).
 */
internal fun SolitaireGame.judge(hand: Hand, card: Card, fresh: Boolean): Pair<Legality, CardReason?> {
    // hand must belong to someone in players, matched by identity, or first throws
    // NoSuchElementException.
    val owner = players.first { it.hand === hand }
    val face = card.face
    val stack = turnState
    // After drawing, only the drawn card may still be played.
    if (!fresh && owner.hasDrawn && card !== owner.drawnCard) return Legality.INVALID to null
    // While a penalty is pending, RED_0_HD always defends. The two blue defenders work only
    // against a stack with no WILD_HD in it.
    if (!fresh && stack.isActive()) {
        if (face == CardFace.RED_0_HD ||
            !stack.hasHotDeath && (face == CardFace.BLUE_2_SHIELD || face == CardFace.BLUE_0_FUCKYOU)
        ) return Legality.DEFENDER to null
        // Any draw type, WILD_HD or a clone adds to the stack; every other card is refused with
        // the current stack count as its reason.
        val answers = face.value.isDrawType() || face == CardFace.WILD_HD || face.value == CardValue.CLONE
        return if (answers) Legality.VALID to null else Legality.INVALID to AttackReason(stack.stackCount)
    }
    val top = topFace()
    val color = currentColor
    // YELLOW_0_SHITTER ignores colour: it may go only on a BACKSTAB, GREEN_0_QUITTER or
    // GREEN_4_IRISH top, where a clone counts as the face beneath it.
    if (face == CardFace.YELLOW_0_SHITTER) {
        val onto = top?.value == CardValue.BACKSTAB || top == CardFace.GREEN_0_QUITTER || top == CardFace.GREEN_4_IRISH
        return if (onto) Legality.VALID to null else Legality.INVALID to ShitterReason
    }
    // GREEN_3_AIDS is refused while hand.score is 1.
    if (face == CardFace.GREEN_3_AIDS && hand.score == 1) return Legality.INVALID to AidsReason
    // WILD_DRAW_FOUR is refused while the hand holds any other card of the current colour; the
    // card itself is excluded so it cannot block itself. With red current and a red 5 in hand, the
    // result is HoldsReason(RED).
    if (face == CardFace.WILD_DRAW_FOUR && color != null && color != CardColor.WILD &&
        hand.allCards().any { it !== card && it.face.color == color }
    ) return Legality.INVALID to HoldsReason(color)
    // Wilds always pass, and so does any card when no colour is set or the colour is WILD.
    // Otherwise the card needs the current colour or the top face's value, so a green 7 on a red 7
    // passes by value.
    if (face.color == CardColor.WILD || color == null || color == CardColor.WILD || face.color == color ||
        top != null && face.value == top.value
    ) return Legality.VALID to null
    return Legality.INVALID to MatchReason(color, top)
}

/**
 * Whether the hand has a card it may play. When the draw pile and the discards are used up and
 * nobody in the round holds a card that could ever be played, the round is a stalemate.
 */
fun SolitaireGame.canPlay(hand: Hand): Boolean {
    // A playable card ends the check at once; the stalemate test below runs only for a stuck hand.
    if (hand.hasPlayable(this)) return true
    // A stalemate needs an empty draw pile, at most one discard, and no card in any active hand
    // that a fresh turn would allow. The flag is only ever set here, never cleared.
    if (drawPile.cards.isEmpty() && history.cards.size <= 1 && players.none { p ->
            p.inGame && p.hand.allCards().any { judge(p.hand, it, true).first != Legality.INVALID }
        }
    ) stalemate = true
    return false
}

/** Draws up to n cards into the player's hand. */
suspend fun SolitaireGame.takeCards(player: Player, n: Int) {
    // drawCard returning null stops the drawing, so a player can get fewer than n cards; an n of
    // zero or less draws nothing.
    repeat(n) {
        val card = drawCard() ?: return
        player.hand.add(card)
        emit(CardDrawn(card, player.seat, player.hand.isVisible(card), getStepDelay()))
        waitForFrame(4)
    }
}

/** The pending penalty is settled: its target (and a MAD player) takes the cards. */
suspend fun SolitaireGame.resolvePending() {
    val stack = turnState
    // Without a target, the current player takes the penalty; the !! throws if there is no current
    // player.
    val victim = stack.target ?: currentPlayer!!
    val second = stack.secondary
    val count = stack.stackCount
    val face = stack.original?.face
    // Count, face and both players are read before the reset, so clearing the stack loses none of
    // them.
    stack.reset()
    // The secondary player draws the same count, but only once when it is also the victim: after
    // YELLOW_1_MAD with a stack of 3, both victim and player draw 3.
    for (p in listOfNotNull(victim, second.takeIf { it !== victim })) {
        emitEvent(TakesPenaltyMessage(p.seat, count, face))
        takeCards(p, count)
    }
    // A wild penalty settled by a play: the player who takes it names the colour.
    if (victim !== currentPlayer && currentColor == CardColor.WILD) {
        currentColor = victim.strategy.chooseColor(this, victim)
        showDirectionAndColor(direction, currentColor)
    }
}

/**
 * What the top card does. The card is already on the discard pile and currentColor is its colour;
 * opening is the card turned up at the start of a round, which only colours, attacks and skips.
 */
suspend fun SolitaireGame.applyCardEffect(opening: Boolean) {
    // Nothing happens without a top card or a current player.
    val card = lastCard ?: return
    val p = currentPlayer ?: return
    val stack = turnState
    // answering is read before any branch resets the stack, so the defenders below know whether a
    // penalty was pending.
    val answering = stack.isActive()
    var face = card.face
    // Outside the opening, a clone takes on the face beneath it. Its colour becomes current and a
    // reversing face flips direction here, then the copied face's effect runs below.
    if (face.value == CardValue.CLONE && !opening) {
        val copied = topFace()
        if (copied != null && copied.value != CardValue.CLONE) {
            face = copied
            emitEvent(CloneMessage(copied))
            currentColor = copied.color
            if (copied.value.isReverseType()) toggleDirection()
        }
    }
    // upcoming is who would move before any skip. With seats A, B, C and A playing a skip,
    // upcoming is B and forcedNext becomes C; for the opening card upcoming is the current player
    // itself.
    val upcoming = if (opening) p else nextPlayer(p)
    // Only the first matching branch runs, so order matters: defenders come before draw types, and
    // the opening card stops at the empty branch.
    when {
        face == CardFace.RED_0_HD && answering -> {
            emitEvent(HolyDefenderMessage(p.seat))
            stack.reset()
        }
        face == CardFace.BLUE_2_SHIELD && answering -> {
            emitEvent(HasBlueShieldMessage(p.seat))
            // The shield passes the stack to the next player without changing its size.
            stack.target = nextPlayer(p)
        }
        face == CardFace.BLUE_0_FUCKYOU && answering -> {
            emitEvent(SendingPenaltyMessage(p.seat))
            // Besides retargeting the stack, p is recorded as its source.
            stack.source = p
            stack.target = nextPlayer(p)
        }
        face.value == CardValue.DRAW_SPREAD -> spread(p, answering)
        face.value.isDrawType() || face == CardFace.WILD_HD -> attack(card, face, p, opening)
        face.value == CardValue.SKIP || face.value == CardValue.REVERSE_SKIP -> forcedNext = nextPlayer(upcoming)
        face.value == CardValue.SKIP_DOUBLE -> forcedNext = nextPlayer(nextPlayer(upcoming))
        // With two players left, a reverse acts like a skip: the player who reversed moves again.
        face.value == CardValue.REVERSE && !opening && countPlayersInGame() == 2 -> forcedNext = p
        // The opening card takes none of the effects below.
        opening -> {}
        face == CardFace.RED_5_MAGIC -> {
            emitEvent(Magic5Message)
            forcedNext = p
        }
        face == CardFace.GREEN_4_IRISH -> luckOfIrish(p)
        // Leaving needs cards still in hand and at least three players in the round.
        face == CardFace.GREEN_0_QUITTER -> if (!p.hand.isEmpty() && countPlayersInGame() >= 3) {
            emitEvent(EjectedMessage(p.seat))
            leaveRound(p)
        }
        // Glasnost turns the victim's hand face up and reveals every card it holds.
        face == CardFace.RED_2_GLASNOST -> victimFor(p, Phase.GLASNOST)?.let { v ->
            emitEvent(FaceUpMessage(v.seat))
            v.hand.faceUp = true
            revealCards(v.hand.cards.toList())
        }
        face == CardFace.YELLOW_1_MAD -> victimFor(p, Phase.MAD)?.let { v ->
            stack.mode = TurnPhase.DRAW
            stack.stackCount = 3
            stack.generator = p
            stack.target = v
            stack.secondary = p
            stack.original = card
            stack.pendingCard = card
            forcedNext = v
        }
        face == CardFace.BLUE_1_PING -> victimFor(p, Phase.PING)?.let { v ->
            emitEvent(PingMessage(p.seat, v.seat))
            // A victim with hand score 1, in a round of three or more, is ejected; otherwise it
            // draws 2.
            if (v.hand.score == 1 && countPlayersInGame() >= 3) {
                emitEvent(EjectedByMessage(v.seat, p.seat))
                leaveRound(v)
            } else {
                emitEvent(DrawingMessage(2, v.seat))
                takeCards(v, 2)
            }
        }
        // The guard drops the effect when previousPlayer gives back p itself.
        face.value == CardValue.BACKSTAB -> previousPlayer(p).takeIf { it !== p }?.let { v ->
            emitEvent(DrawingMessage(2, v.seat))
            takeCards(v, 2)
        }
        // Swapping needs a previous player other than p and a non-empty hand for p.
        face.value == CardValue.SWAP -> previousPlayer(p).takeIf { it !== p && !p.hand.isEmpty() }?.let { swapHands(p, it) }
    }
    // A wild card names a colour now, unless it left a penalty pending: then whoever takes the
    // penalty names it.
    if (currentColor == CardColor.WILD && !stack.isActive()) currentColor = p.strategy.chooseColor(this, p)
    showDirectionAndColor(direction, currentColor)
}

/**
 * Adds face's penalty to the stack, or in vanilla mode hands it out at once. Amounts are 4 for
 * WILD_DRAW_FOUR and WILD_HD, 6 for WILD_HOS, 2 to 8 for WILD_MYSTERY, and 2 for any other face.
 * WILD_DB adds 4 to an empty stack and doubles a running one, so 6 becomes 12.
 */
private suspend fun SolitaireGame.attack(card: Card, face: CardFace, p: Player, opening: Boolean) {
    val stack = turnState
    val amount = when (face) {
        CardFace.WILD_DRAW_FOUR, CardFace.WILD_HD -> 4
        CardFace.WILD_HOS -> 6
        CardFace.WILD_MYSTERY -> 2 + random.nextInt(7)
        CardFace.WILD_DB -> if (stack.isActive()) stack.stackCount else 4
        else -> 2
    }
    if (isVanilla()) {
        // No stacking: the next player takes the cards and loses the turn.
        val victim = nextPlayer(p)
        emitEvent(TakesPenaltyMessage(victim.seat, amount, face))
        takeCards(victim, amount)
        forcedNext = nextPlayer(victim)
        return
    }
    // A new stack records its mode, its generator (none for the opening card) and the card that
    // began it; later answers only add to the count.
    if (!stack.isActive()) {
        stack.mode = if (face == CardFace.WILD_HD) TurnPhase.HOT_DEATH else TurnPhase.DRAW
        stack.generator = if (opening) null else p
        stack.original = card
    }
    stack.stackCount += amount
    stack.pendingCard = card
    if (face == CardFace.WILD_HD) stack.hasHotDeath = true
    // The opening card aims the stack at the current player; any other card aims it at the next
    // player.
    stack.target = if (opening) p else nextPlayer(p)
}

/** Draw Spreader: every other player in the round draws 2, or shares a pending penalty plus 2. */
private suspend fun SolitaireGame.spread(p: Player, answering: Boolean) {
    val others = players.filter { it.inGame && it !== p }
    // With nobody else in the round there is nothing to share, and a pending stack stays as it
    // was.
    if (others.isEmpty()) return
    // An answered stack passes on its count plus 2; otherwise every other player draws 2.
    val total = if (answering) turnState.stackCount + 2 else 2 * others.size
    turnState.reset()
    // Ceiling division: a stack of 6 answered gives a total of 8, so each of 3 others draws (8 +
    // 2) / 3 = 3, 9 cards in all.
    val share = (total + others.size - 1) / others.size
    for (o in others) {
        emitEvent(DrawingMessage(share, o.seat))
        takeCards(o, share)
    }
}

/**
 * Picks the player the strategy names. If that is p or someone out of the round, it uses the first
 * other active player instead, and it returns null only when nobody else is in the round.
 */
private suspend fun SolitaireGame.victimFor(p: Player, phase: Phase): Player? {
    val fallback = players.firstOrNull { it !== p && it.inGame } ?: return null
    return playerAt(p.strategy.chooseTargetPlayer(this, p, phase)).takeIf { it !== p && it.inGame } ?: fallback
}

/** The player lays its cards face up on the table and sits out the rest of the round. */
private suspend fun SolitaireGame.leaveRound(p: Player) {
    p.inGame = false
    layCardsFaceUp(p)
    // humansOut is recomputed on every departure and becomes true once hasHumanInGame finds
    // nobody.
    humansOut = !hasHumanInGame()
    emitRefresh()
}

/** Luck of the Irish: one random card of the player's goes back into the draw pile. */
private fun SolitaireGame.luckOfIrish(p: Player) {
    // The message is emitted even when the hand is empty and no card moves.
    emitEvent(LuckOfIrishMessage)
    val rest = p.hand.allCards()
    if (rest.isEmpty()) return
    val card = rest[random.nextInt(rest.size)]
    p.hand.remove(card)
    // nextInt(size + 1) allows every slot including the end, so an empty pile takes the card at
    // position 0.
    drawPile.cards.add(random.nextInt(drawPile.cards.size + 1), card)
    emitRefresh()
}

private fun SolitaireGame.swapHands(p: Player, other: Player) {
    emitEvent(SwapMessage(p.seat, other.seat))
    val a = p.hand
    val b = other.hand
    // p's held and table cards are copied first, because a's lists are overwritten from b's before
    // b receives them.
    val held = ArrayList(a.cards)
    val table = ArrayList(a.played)
    a.cards.clear()
    a.cards.addAll(b.cards)
    a.played.clear()
    a.played.addAll(b.played)
    b.cards.clear()
    b.cards.addAll(held)
    b.played.clear()
    b.played.addAll(table)
    a.refresh()
    b.refresh()
    // Each of the two has seen the cards the other now holds.
    for ((player, hand) in listOf(p to a, other to b)) {
        player.knownCards.clear()
        player.knownCards.addAll(hand.cards)
        // missingColors is emptied for both players along with the reset of knownCards.
        player.missingColors.clear()
    }
    emitRefresh()
}
