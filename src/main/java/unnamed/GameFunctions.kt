/*
 * Turns the engine's SolitaireGame into per-seat views and routes player input back into it.
 * snapshotState builds a whole GameState for one seat, toLayoutChange maps each engine Update to a
 * wire event, and handleEvent completes the answer the engine awaits from that seat. seesHeld and
 * canSee decide card visibility for both outbound paths. mayDraw and mayPass feed both the canDraw
 * and canPass flags and the checks in handleEvent, so what the screen offers matches what is
 * accepted.
 */
package unnamed

import kotlin.math.max

/** What one seat sees of a running game, and what it may do to it. */
object GameFunctions {
    /** The table as seat sees it: others' held cards are -1 unless shown to everybody. */
    @JvmStatic
    fun snapshotState(game: SolitaireGame, seat: Seat, names: List<String?>): GameState {
        val me = game.playerAt(seat)
        val stack = game.turnState
        // A seat is on turn only while it is the current player and its turnAnswer is non-null; a
        // current turn that resolves without input gives false.
        val myTurn = game.currentPlayer === me && game.seatStateOf(seat)?.turnAnswer != null
        // Only the seat the prompt concerns receives it; every other seat gets null.
        val prompt = game.prompt.takeIf { game.promptSeat == seat }
        // The timed seat is reported only while its timeout is still pending.
        val timed = game.timedSeat?.takeIf { game.seatStateOf(it)?.pendingTimeout != null }
        val players = game.players.map { p ->
            val shown = seesHeld(game, seat, p)
            PlayerState2(
                p.seat, p.inGame, p.isHuman(), p.totalScore, p.handPoints, p.penalty,
                p.hand.played.map { it.id }, p.hand.cards.map { if (shown) it.id else -1 }
            )
        }
        // No Penalty unless the stack is active; PenaltyType.valueOf throws if the stack mode's
        // name matches no PenaltyType constant.
        val penalty = if (!stack.isActive()) null else Penalty(
            PenaltyType.valueOf(stack.mode.name), stack.stackCount, stack.original?.id ?: -1,
            stack.target?.seat, stack.generator?.seat
        )
        // Arguments follow the GameState constructor order. clockMs is clamped at zero, so a
        // timerEnd 400 ms in the past gives 0, not -400. legal lists the held cards canPlay
        // accepts, and only on this seat's turn.
        return GameState(
            seat, game.candidateStore.mode, names, players, game.drawPile.cards.size,
            game.history.cards.map { it.id }, game.currentPlayer?.seat, game.currentColor, game.lastCard?.id ?: -1,
            game.roundOver, game.dealing, game.gameOver, game.winner, game.eventsMuted,
            game.running && me.isHuman(), game.humansOut && !game.eventsMuted && !game.roundOver && me.isHuman(),
            myTurn, myTurn && mayDraw(game, me), myTurn && mayPass(game, me),
            if (myTurn) me.hand.allCards().filter { me.hand.canPlay(game, it) }.map { it.id } else emptyList(),
            timed, if (timed == null) 0L else max(0L, game.timerEnd - System.currentTimeMillis()),
            prompt, penalty, game.shownDirection, game.shownColor, game.getPlayDelay()
        )
    }

    /** The wire event seat gets for an engine event, with the ids of cards it may not see as -1. */
    @JvmStatic
    fun toLayoutChange(game: SolitaireGame, update: Update, seat: Seat): GameEvent? = when (update) {
        is CardRevealed -> if (canSee(game, seat, update.card)) FlipEvent(update.card.id, update.delay) else null
        is CardSwapped -> if (update.seat == seat) CheatEvent(update.card.id, update.given.id, update.delay)
            else CheatEvent(-1, -1, update.delay)
        is CardPlayed -> CardPlayedEvent(update.card.id, update.seat, update.delay)
        is CardDealt -> DealtEvent(
            if (update.visible || update.target == seat) update.card.id else -1, update.dealer, update.target, update.delay
        )
        is CardDrawn -> DrawnEvent(if (update.visible || update.seat == seat) update.card.id else -1, update.seat, update.delay)
        is TurnChanged -> PointerMoved(update.seat, update.direction, update.delay)
        is StateChanged -> IndicatorEvent(update.direction, update.color, update.delay)
        is NewRound -> ResetEvent
        is PromptDismissed -> if (update.seat == null || update.seat == seat) ColorChooserState(update.delay, update.show) else null
        is AnnouncementEvent -> message(game, update.announcement, seat)?.let { TurnEvent(it) }
        else -> null
    }

    /**
     * Returns the message this seat should see, or null to send nothing. The CardNoGoodMessage
     * case must stay above the general ServerMessage case, or that rejection would reach every
     * seat.
     */
    private fun message(game: SolitaireGame, a: Announcement, seat: Seat): ServerMessage? = when (a) {
        // Only a turn that waits for the seat's answer gets a message, not one that passes by itself.
        is YourTurn -> if (a.seat != seat || game.seatStateOf(seat)?.turnAnswer == null) null
            else if (game.canPlay(game.playerAt(seat).hand)) YourPlayMessage(seat) else TapDrawPile
        is CardNoGoodMessage -> a.takeIf { it.seat == seat }
        is ServerMessage -> a
        is Dealing -> DealingMessage(a.count, a.seat)
        is DrewCard -> PlayerDrawsCardMessage(a.seat)
        is RoundOver -> RoundWonAction(a.seat)
        is DeckReshuffled -> ShufflingDiscardMessage(a.count)
        is DeckEmpty -> DiscardEmptyMessage
        is MoveLimitReached -> StalemateMessage
        else -> null
    }

    /** A player draws once a turn, and not while a penalty is pending. */
    private fun mayDraw(game: SolitaireGame, p: Player) = !p.hasDrawn && !game.turnState.isActive()

    /** Passing needs a draw first, or a pending penalty to take. */
    private fun mayPass(game: SolitaireGame, p: Player) = p.hasDrawn || game.turnState.isActive()

    /**
     * The owner always sees its own hand, and a face-up or revealed hand is public; a computer
     * seat also sees everything when the chooser's seesAllCards is true.
     */
    private fun seesHeld(game: SolitaireGame, viewer: Seat, owner: Player): Boolean =
        owner.seat == viewer || owner.hand.faceUp || owner.hand.revealed ||
            !game.playerAt(viewer).isHuman() && game.chooser.seesAllCards()

    /**
     * A card in the discard history or among any played cards is public; a held card is visible
     * only when seesHeld allows it for its owner.
     */
    private fun canSee(game: SolitaireGame, viewer: Seat, card: Card): Boolean =
        game.history.cards.contains(card) || game.players.any { p ->
            p.hand.played.contains(card) || p.hand.cards.contains(card) && seesHeld(game, viewer, p)
        }

    /**
     * Applies an action of seat (on the main thread). A card the seat may not play is answered
     * with CardNoGoodMessage.
     */
    @JvmStatic
    fun handleEvent(game: SolitaireGame, seat: Seat, action: GameAction) {
        val player = game.playerAt(seat)
        // An action from a seat with no seat state is dropped.
        val seatState = game.seatStateOf(seat) ?: return
        // turn is non-null only when this seat is current and its turnAnswer exists, so draws and
        // passes out of turn fall through silently.
        val turn = seatState.turnAnswer.takeIf { game.currentPlayer === player }
        when (action) {
            is PlayAction -> {
                // An id not in this player's hand ends the action without any message.
                val card = player.hand.allCards().firstOrNull { it.id == action.card } ?: return
                when {
                    // The turn check comes before canPlay, so playing out of turn is rejected with
                    // TurnReason rather than a card reason.
                    game.currentPlayer !== player -> game.emitEvent(CardNoGoodMessage(seat, TurnReason))
                    turn == null -> {}
                    player.hand.canPlay(game, card) -> turn.complete(Decision.Play(card))
                    else -> game.emitEvent(CardNoGoodMessage(seat, player.hand.reasonFor(game, card)))
                }
            }
            // The same mayDraw and mayPass rules set canDraw and canPass in snapshotState.
            DrawAction -> if (mayDraw(game, player)) turn?.complete(Decision.Draw)
            PassAction -> if (mayPass(game, player)) turn?.complete(Decision.Pass)
            // A tap on the discard pile passes when passing is allowed, else repeats the hint.
            DiscardAction -> if (turn != null) {
                // A repeated YourTurn makes message() work out the hint again for this seat.
                if (mayPass(game, player)) turn.complete(Decision.Pass) else game.emitEvent(YourTurn(seat))
            }
            NextAction -> game.stopPlaying()
            // Muting events is the fast-forward. It happens once, while humans are out, and
            // emitRefresh pushes a state in which showForfeit turns false.
            SkipTurnAction -> if (game.humansOut && !game.eventsMuted) {
                game.eventsMuted = true
                game.emitRefresh()
            }
            is ColorAction -> if (action.color != CardColor.WILD) seatState.colorAnswer?.complete(action.color)
            is VictimAction -> if ((game.prompt as? PromptVictim)?.options?.contains(action.seat) == true) {
                // Reached only when the current prompt is a PromptVictim offering this seat; any
                // other seat or prompt type is dropped.
                seatState.victimAnswer?.complete(action.seat)
            }
            is DealAction -> if (action.count > 0) seatState.dealAnswer?.complete(action.count)
        }
    }

    /** The last element of the progression from start to end by step (as Kotlin computes it). */
    @JvmStatic
    fun alignToStep(start: Int, end: Int, step: Int): Int = IntProgression.fromClosedRange(start, end, step).last
}
