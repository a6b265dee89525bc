/*
 * Player commands: singleton objects for actions without arguments and data classes for those
 * carrying a value, so handleEvent matches them by type or identity.
 */
package unnamed

/** What a player asks the game to do, from the table or over the network. */
interface GameAction

/** Play the card with this id. */
data class PlayAction(@JvmField val card: Int) : GameAction

object DrawAction : GameAction

object PassAction : GameAction

/** Tap on the discard pile. */
object DiscardAction : GameAction

/** Deal the next round. */
object NextAction : GameAction

/** Fast-forward the rest of the round. */
object SkipTurnAction : GameAction

/**
 * handleEvent ignores WILD.
 */
data class ColorAction(@JvmField val color: CardColor) : GameAction

data class VictimAction(@JvmField val seat: Seat) : GameAction

/** Deal hands of count cards. */
data class DealAction(@JvmField val count: Int) : GameAction
