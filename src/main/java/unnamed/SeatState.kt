/*
 * Answers each PlayerStrategy question for a seat either through its bot controller or by waiting
 * on a CompletableDeferred that an outside event completes. ask is the shared path: it publishes
 * the deferred through a slot setter and raises a prompt on the game. It then starts an optional
 * turn timer, refreshes the table and waits. However the wait ends (an answer, a timeout or a
 * cancellation), the slot is cleared and any prompt is reset afterwards.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * The controller of a seat played by a person. Each question waits for the person's answer
 * (GameFunctions.handleEvent completes it): [turnAnswer] a turn, [colorAnswer] a colour,
 * [dealAnswer] a deal size, [victimAnswer] a victim. [controller] is null while a person plays the
 * seat; once a bot is set, the questions go to it, and cancelling a waiting job hands that
 * question to it. [pendingTimeout] is the running turn timer; on expiry the seat is told it timed
 * out and a bot answers for it, and clearing the field lets the current wait run without a limit.
 */
class SeatState : PlayerStrategy {
    @JvmField var controller: PlayerStrategy? = null
    @JvmField var turnAnswer: CompletableDeferred<Decision>? = null
    @JvmField var colorAnswer: CompletableDeferred<CardColor>? = null
    @JvmField var dealAnswer: CompletableDeferred<Int>? = null
    @JvmField var victimAnswer: CompletableDeferred<Seat>? = null
    @JvmField var pendingTimeout: Job? = null

    override suspend fun chooseAction(game: SolitaireGame, p: Player): Decision {
        // After a draw that gave nothing playable only passing is left.
        if (controller == null && p.hasDrawn && !game.canPlay(p.hand)) return Decision.Pass
        // A turn raises no prompt, only the waiting answer and the timer.
        return ask(game, p, null, { turnAnswer = it }) { it.chooseAction(game, p) }
    }

    override suspend fun chooseColor(game: SolitaireGame, p: Player): CardColor =
        ask(game, p, PromptNone, { colorAnswer = it }) { it.chooseColor(game, p) }

    override suspend fun chooseHandSize(game: SolitaireGame, p: Player): Int =
        ask(game, p, PromptDeal, { dealAnswer = it }) { it.chooseHandSize(game, p) }

    override suspend fun chooseTargetPlayer(game: SolitaireGame, p: Player, phase: Phase): Seat {
        // The choices leave out the asking player and anyone no longer in the game.
        val options = game.players.filter { it !== p && it.inGame }.map { it.seat }
        return ask(game, p, PromptVictim(options), { victimAnswer = it }) { it.chooseTargetPlayer(game, p, phase) }
    }

    private suspend fun <T> ask(
        game: SolitaireGame, p: Player, prompt: Prompt?,
        slot: (CompletableDeferred<T>?) -> Unit, bot: suspend (PlayerStrategy) -> T
    ): T {
        // With a bot in charge the question is answered at once, with no slot, prompt or timer.
        controller?.let { return bot(it) }
        val answer = CompletableDeferred<T>()
        // The deferred is published before the prompt and refresh go out, so an answer can always
        // find it.
        slot(answer)
        if (prompt != null) {
            game.prompt = prompt
            game.promptSeat = p.seat
            if (prompt == PromptNone) game.emit(PromptDismissed(game.getStepDelay(), true, p.seat))
        }
        try {
            return coroutineScope {
                // A turnTimer of zero or less means the person may take as long as they like.
                val seconds = game.chooser.turnTimer()
                val timer = if (seconds <= 0) null else launch {
                    delay(seconds * 1000L)
                    // Acts only while this timer is still pendingTimeout, so clearing or replacing
                    // the field makes its expiry do nothing.
                    if (pendingTimeout === coroutineContext[Job]) {
                        game.emitEvent(TimedOutMessage(p.seat))
                        // If the person already answered, complete returns false and the bot's
                        // choice is discarded.
                        answer.complete(bot(BotStrategy()))
                    }
                }
                // Set even when timer is null, so a finished earlier timer is no longer current.
                pendingTimeout = timer
                if (timer != null) {
                    game.timedSeat = p.seat
                    // A wall-clock end time for display: 30 seconds started at time T ends at T +
                    // 30000 ms.
                    game.timerEnd = System.currentTimeMillis() + seconds * 1000L
                }
                // Refreshed after the prompt and timer fields are set, so the refresh carries
                // them.
                game.emitRefresh()
                try {
                    answer.await()
                } finally {
                    // Stops the timer once the wait ends; pendingTimeout is cleared only while it
                    // still refers to this timer.
                    timer?.cancel()
                    if (pendingTimeout === timer) pendingTimeout = null
                    game.timedSeat = null
                }
            }
        } catch (e: CancellationException) {
            // The wait was cancelled to hand the seat to a bot; a cancelled game ends here.
            currentCoroutineContext().ensureActive()
            // A controller set by the canceller answers; otherwise a fresh BotStrategy does.
            return bot(controller ?: BotStrategy())
        } finally {
            // Clearing the slot leaves a late answer nothing to complete.
            slot(null)
            if (prompt != null) game.reset()
        }
    }
}
