/*
 * Plays single moves of the special card faces on tables built by table(), then checks hand sizes,
 * turn state, direction, colour and the seat to move. Hands go SOUTH, WEST, NORTH, EAST, and play
 * runs clockwise from SOUTH on a RED_5. A hand's score here counts its cards, as the traced
 * numbers show: two fillers plus four drawn give 6. Tests that move wrap their calls in
 * runBlocking.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CardFace.*
import unnamed.Seat.*

@RunWith(RobolectricTestRunner::class)
class CardRulesTest {
    @Test
    fun drawCardsStackOnAndWhoeverPassesTakesThemAll() = runBlocking {
        val g = table(hand(RED_D, RED_1), hand(GREEN_D, RED_7), filler(2), filler(2, 2))
        g.playMove(g.card(SOUTH, RED_D))
        // While SOUTH's draw-two waits on WEST, a plain red seven is refused, with the pending
        // count of 2 as the reason.
        assertEquals(AttackReason(2), g.p(WEST).hand.reasonFor(g, g.card(WEST, RED_7)))
        g.playMove(g.card(WEST, GREEN_D))
        // Stacking adds the green draw-two to the red one, 2 + 2 = 4, and the penalty moves on to
        // NORTH.
        assertEquals(4, g.turnState.stackCount)
        assertSame(g.p(NORTH), g.turnState.target)
        // NORTH takes the whole stack, 2 filler cards + 4 = 6. The penalty ends and play passes
        // clockwise to EAST.
        g.drawOrPass()
        assertEquals(6, g.p(NORTH).hand.score)
        assertFalse(g.turnState.isActive())
        assertSame(g.p(EAST), g.currentPlayer)
    }

    @Test
    fun defendersSendBackPassOnOrCancelAPenalty() = runBlocking {
        // The blue zero sends the two back. Play turns counterclockwise, SOUTH goes from 1 card to
        // 3, and SOUTH moves next.
        var g = table(hand(RED_D, RED_1), hand(BLUE_0_FUCKYOU, RED_7), filler(2), filler(2, 2))
        g.playMove(g.card(SOUTH, RED_D))
        g.playMove(g.card(WEST, BLUE_0_FUCKYOU))
        assertEquals(Direction.COUNTERCLOCKWISE, g.direction)
        assertEquals(3, g.p(SOUTH).hand.score)
        assertSame(g.p(SOUTH), g.currentPlayer)

        // The shield passes the two on instead, so NORTH goes from 2 cards to 4.
        g = table(hand(RED_D, RED_1), hand(BLUE_2_SHIELD, RED_7), filler(2), filler(2, 2))
        g.playMove(g.card(SOUTH, RED_D))
        g.playMove(g.card(WEST, BLUE_2_SHIELD))
        assertEquals(4, g.p(NORTH).hand.score)

        g = table(hand(WILD_HD, RED_1), hand(BLUE_2_SHIELD, RED_0_HD), filler(2), filler(2, 2))
        g.playMove(g.card(SOUTH, WILD_HD))
        // Against the wild the shield is refused with a count of 4, while the red zero counts as a
        // defender. Playing it cancels the penalty, NORTH keeps 2 cards and the colour becomes
        // red.
        assertEquals(AttackReason(4), g.p(WEST).hand.reasonFor(g, g.card(WEST, BLUE_2_SHIELD)))
        assertEquals(Legality.DEFENDER, g.p(WEST).hand.legalityOf(g, g.card(WEST, RED_0_HD)))
        g.playMove(g.card(WEST, RED_0_HD))
        assertFalse(g.turnState.isActive())
        assertEquals(2, g.p(NORTH).hand.score)
        assertEquals(CardColor.RED, g.currentColor)
    }

    @Test
    fun spreaderSharesAPendingPenaltyAndCloneCopiesOne() = runBlocking {
        // The spreader hands the pending two to every other seat: SOUTH 1 + 2 = 3, WEST 1 after
        // playing, NORTH and EAST 2 + 2 = 4. No penalty is left.
        var g = table(hand(RED_D, RED_1), hand(GREEN_D_SPREADER, RED_7), filler(2), filler(2, 2))
        g.playMove(g.card(SOUTH, RED_D))
        g.playMove(g.card(WEST, GREEN_D_SPREADER))
        assertEquals(listOf(3, 1, 4, 4), g.players.map { it.hand.score })
        assertFalse(g.turnState.isActive())

        // The clone repeats the draw-two, so the stack reaches 4 aimed at NORTH and the colour
        // stays red.
        g = table(hand(RED_D, RED_1), hand(CLONE, RED_7), filler(2), filler(2, 2))
        g.playMove(g.card(SOUTH, RED_D))
        g.playMove(g.card(WEST, CLONE))
        assertEquals(4, g.turnState.stackCount)
        assertSame(g.p(NORTH), g.turnState.target)
        assertEquals(CardColor.RED, g.currentColor)
    }

    @Test
    fun turnOrderFaces() = runBlocking {
        // On RED_5 the magic five leaves SOUTH to move again. The double skip passes over WEST and
        // NORTH, so EAST moves.
        var g = table(hand(RED_5_MAGIC, RED_1), filler(2), filler(2, 2), filler(2, 4))
        g.playMove(g.card(SOUTH, RED_5_MAGIC))
        assertSame(g.p(SOUTH), g.currentPlayer)
        g = table(hand(RED_S_DOUBLE, RED_1), filler(2), filler(2, 2), filler(2, 4))
        g.playMove(g.card(SOUTH, RED_S_DOUBLE))
        assertSame(g.p(EAST), g.currentPlayer)
    }

    @Test
    fun victimFaces() = runBlocking {
        val pickNorth = mapOf(SOUTH to Pick(NORTH))
        var g = table(hand(RED_2_GLASNOST, RED_1), filler(2), filler(2, 2), filler(2, 4), strategies = pickNorth)
        g.playMove(g.card(SOUTH, RED_2_GLASNOST))
        // Seen from WEST, in seat order, NORTH's revealed hand shows real ids. EAST's two cards
        // and SOUTH's last card stay hidden as -1.
        val seen = GameFunctions.snapshotState(g, WEST, listOf("s", "w", "n", "e")).players
        assertEquals(g.p(NORTH).hand.cards.map { it.id }, seen[2].held)
        assertEquals(listOf(-1, -1), seen[3].held)
        assertEquals(listOf(-1), seen[0].held)

        // A ping on a one-card NORTH puts NORTH out of the game with that card played. On a
        // two-card NORTH it adds two: 2 + 2 = 4.
        g = table(hand(BLUE_1_PING, RED_1), filler(2), hand(GREEN_9), filler(2, 4), top = BLUE_5, strategies = pickNorth)
        g.playMove(g.card(SOUTH, BLUE_1_PING))
        assertFalse(g.p(NORTH).inGame)
        assertEquals(1, g.p(NORTH).hand.played.size)
        g = table(hand(BLUE_1_PING, RED_1), filler(2), filler(2, 2), filler(2, 4), top = BLUE_5, strategies = pickNorth)
        g.playMove(g.card(SOUTH, BLUE_1_PING))
        assertEquals(4, g.p(NORTH).hand.score)

        g = table(hand(YELLOW_1_MAD, RED_1), filler(2), filler(2, 2), filler(2, 4), top = YELLOW_5,
            strategies = mapOf(SOUTH to Pick(EAST)))
        g.playMove(g.card(SOUTH, YELLOW_1_MAD))
        assertSame(g.p(EAST), g.currentPlayer)
        // EAST must answer the mad one. When EAST draws or passes, EAST goes 2 + 3 = 5 and SOUTH 1
        // + 3 = 4.
        g.drawOrPass()
        assertEquals(5, g.p(EAST).hand.score)
        assertEquals(4, g.p(SOUTH).hand.score)
    }

    @Test
    fun handFaces() = runBlocking {
        var g = table(hand(GREEN_0_QUITTER, RED_1, RED_2), filler(2), filler(2, 2), filler(2, 4), top = GREEN_5)
        // The quitter takes SOUTH out, moves its two remaining cards to played, and WEST moves
        // next.
        g.playMove(g.card(SOUTH, GREEN_0_QUITTER))
        assertFalse(g.p(SOUTH).inGame)
        assertEquals(2, g.p(SOUTH).hand.played.size)
        assertSame(g.p(WEST), g.currentPlayer)

        g = table(hand(GREEN_4_IRISH, RED_1, RED_2), filler(2), filler(2, 2), filler(2, 4), top = GREEN_5)
        val pile = g.drawPile.cards.size
        // SOUTH goes from three cards to one and the draw pile gains one, so one more card left
        // the hand for the pile.
        g.playMove(g.card(SOUTH, GREEN_4_IRISH))
        assertEquals(1, g.p(SOUTH).hand.score)
        assertEquals(pile + 1, g.drawPile.cards.size)

        g = table(hand(SWAP, RED_1), filler(2), filler(2, 2), hand(BLUE_1, BLUE_2, BLUE_3))
        // SOUTH and EAST trade hands, so SOUTH's leftover RED_1 ends with EAST. A real colour is
        // still set after the wild swap.
        g.playMove(g.card(SOUTH, SWAP))
        assertEquals(listOf(BLUE_1, BLUE_2, BLUE_3), g.p(SOUTH).hand.cards.map { it.face })
        assertEquals(listOf(RED_1), g.p(EAST).hand.cards.map { it.face })
        assertTrue(g.currentColor != CardColor.WILD)

        g = table(hand(RED_BACKSTAB, RED_1), filler(2), filler(2, 2), filler(2, 4))
        // EAST, the seat before SOUTH clockwise, gets two cards: 2 + 2 = 4.
        g.playMove(g.card(SOUTH, RED_BACKSTAB))
        assertEquals(4, g.p(EAST).hand.score)
    }

    @Test
    fun refusalReasons() {
        var g = table(hand(YELLOW_0_SHITTER, WILD_DRAW_FOUR, RED_1, GREEN_7))
        val h = g.p(SOUTH).hand
        // This hand holds a red card for the RED_5. So the wild draw four is refused for holding
        // red, and the green seven for matching neither colour nor number.
        assertEquals(ShitterReason, h.reasonFor(g, g.card(SOUTH, YELLOW_0_SHITTER)))
        assertEquals(HoldsReason(CardColor.RED), h.reasonFor(g, g.card(SOUTH, WILD_DRAW_FOUR)))
        assertEquals(MatchReason(CardColor.RED, RED_5), h.reasonFor(g, g.card(SOUTH, GREEN_7)))
        // On a backstab the same card is valid. On a matching green five the aids three is still
        // refused.
        g = table(hand(YELLOW_0_SHITTER), top = GREEN_BACKSTAB)
        assertEquals(Legality.VALID, g.p(SOUTH).hand.legalityOf(g, g.card(SOUTH, YELLOW_0_SHITTER)))
        g = table(hand(GREEN_3_AIDS), top = GREEN_5)
        assertEquals(AidsReason, g.p(SOUTH).hand.reasonFor(g, g.card(SOUTH, GREEN_3_AIDS)))
    }

    @Test
    fun roundScoringChargesTheShitterTheWorstHandAndTheVirusEveryRound() = runBlocking {
        val g = table(hand(), hand(YELLOW_0_SHITTER), hand(YELLOW_69), hand(GREEN_3_AIDS, RED_4))
        // SOUTH wins with an empty hand. The YELLOW_0_SHITTER holder is charged the worst hand,
        // YELLOW_69's 69. EAST scores 3 + 4 = 7 plus a penalty of 10, for 17 in total. SOUTH deals
        // next.
        g.resolveRound(g.p(SOUTH))
        assertEquals(listOf(0, 69, 69, 7), g.players.map { it.handPoints })
        assertEquals(10, g.p(EAST).penalty)
        assertEquals(17, g.p(EAST).totalScore)
        assertSame(g.p(SOUTH), g.dealer)
    }

    @Test
    fun roundEndsInStalemateWhenNobodyCanMove() = runBlocking {
        val g = table(hand(GREEN_7, GREEN_8), hand(BLUE_9), hand(YELLOW_9, YELLOW_8, YELLOW_7), filler(3))
        // The draw pile is empty and no hand has red or a 5 for the RED_5, so nobody can move.
        // playRound still ends the round, and the deal passes from EAST to WEST.
        g.drawPile.cards.clear()
        g.playRound()
        assertTrue(g.roundOver)
        assertSame(g.p(WEST), g.dealer)
    }
}
