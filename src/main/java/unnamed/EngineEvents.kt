/*
 * Defines the engine's internal events: Update events carry real Card objects and a delay, and the
 * Announcement subtypes here come only from the engine. Seats and counts travel as plain values,
 * so the data classes compare by content.
 */
package unnamed

/**
 * An engine event. It names real cards, so it stays on the host: GameFunctions.toLayoutChange
 * turns it into the wire event one seat may see.
 */
interface Update : GameEvent

/** card is turned face up; who sees it depends on where it lies. */
data class CardRevealed(val card: Card, val delay: Long) : Update

/** At the deal, seat trades given for card from the draw pile. */
data class CardSwapped(val seat: Seat, val card: Card, val given: Card, val delay: Long) : Update

/**
 * seat is nullable, so a card can be played with no seat attached.
 */
data class CardPlayed(val card: Card, val seat: Seat?, val delay: Long) : Update

/** visible: the card goes into a hand everyone can see. */
data class CardDealt(val card: Card, val dealer: Seat, val target: Seat, val visible: Boolean, val delay: Long) : Update

data class CardDrawn(val card: Card, val seat: Seat, val visible: Boolean, val delay: Long) : Update

/**
 * direction can be NONE for a jump, as Direction defines.
 */
data class TurnChanged(val seat: Seat, val direction: Direction, val delay: Long) : Update

/** The direction and colour indicator. */
data class StateChanged(val direction: Direction, val color: CardColor?, val delay: Long) : Update

/**
 * NewRound, StateRefresh and the field-free announcements are objects, so each has a single
 * instance and equality is identity.
 */
object NewRound : Update

/** Nothing to animate: only the state changed. */
object StateRefresh : Update

/** The colour chooser of seat (of whoever holds it when null) opens or closes. */
data class PromptDismissed(val delay: Long, val show: Boolean, val seat: Seat? = null) : Update

/**
 * Wraps any Announcement, including the engine-only ones below.
 */
data class AnnouncementEvent(val announcement: Announcement) : Update

// Announcements only the engine makes; toLayoutChange turns them into ServerMessages.

data class PlayerWentOut(val seat: Seat) : Announcement

data class DeckReshuffled(val count: Int) : Announcement

object DeckEmpty : Announcement

object AwaitingConfirm : Announcement

/** The round is called off: move limit reached or nobody can move. */
object MoveLimitReached : Announcement

data class YourTurn(val seat: Seat) : Announcement

data class Dealing(val count: Int, val seat: Seat) : Announcement

data class RoundOver(val seat: Seat) : Announcement

data class DrewCard(val seat: Seat) : Announcement
