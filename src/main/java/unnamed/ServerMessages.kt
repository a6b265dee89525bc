/*
 * Declares the announcements the engine emits: one ServerMessage type for each kind of table news,
 * most naming the seat concerned, plus CardReason values that explain a refused card. Data classes
 * compare by their fields, and the objects are single instances. Fields are @JvmField so that Java
 * code reads them directly.
 */
package unnamed

/** Something the engine announces to the players. */
interface Announcement

/** An announcement that travels to every seat and is shown as a message (see TurnEvent). */
interface ServerMessage : Announcement

data class DealingMessage(@JvmField val count: Int, @JvmField val seat: Seat) : ServerMessage

/** Tells the player whose turn it is to tap the draw pile. */
object TapDrawPile : ServerMessage

data class YourPlayMessage(@JvmField val seat: Seat) : ServerMessage

/** A card of seat was refused; reason says why, when known. */
data class CardNoGoodMessage(@JvmField val seat: Seat, @JvmField val reason: CardReason?) : ServerMessage

data class TimedOutMessage(@JvmField val seat: Seat) : ServerMessage

data class PlayerDrawsCardMessage(@JvmField val seat: Seat) : ServerMessage

/** seat takes count penalty cards; card is the face that started the penalty, if any. */
data class TakesPenaltyMessage(@JvmField val seat: Seat, @JvmField val count: Int, @JvmField val card: CardFace?) : ServerMessage

data class FaceUpMessage(@JvmField val seat: Seat) : ServerMessage

/**
 * ejector is nullable, so an ejection may name no ejecting seat.
 */
data class EjectedByMessage(@JvmField val seat: Seat, @JvmField val ejector: Seat?) : ServerMessage

data class EjectedMessage(@JvmField val seat: Seat) : ServerMessage

/** seat won the round. */
data class RoundWonAction(@JvmField val seat: Seat) : ServerMessage

/**
 * Carries only a count and names no seat.
 */
data class ShufflingDiscardMessage(@JvmField val count: Int) : ServerMessage

object DiscardEmptyMessage : ServerMessage

object LuckOfIrishMessage : ServerMessage

/**
 * Like DealingMessage, this carries a count and the seat it applies to.
 */
data class DrawingMessage(@JvmField val count: Int, @JvmField val seat: Seat) : ServerMessage

object StalemateMessage : ServerMessage

data class HasBlueShieldMessage(@JvmField val seat: Seat) : ServerMessage

data class HolyDefenderMessage(@JvmField val seat: Seat) : ServerMessage

object Magic5Message : ServerMessage

data class SendingPenaltyMessage(@JvmField val seat: Seat) : ServerMessage

/**
 * Names two seats, seat and other, and both are required.
 */
data class SwapMessage(@JvmField val seat: Seat, @JvmField val other: Seat) : ServerMessage

data class CloneMessage(@JvmField val card: CardFace) : ServerMessage

data class PingMessage(@JvmField val seat: Seat, @JvmField val other: Seat) : ServerMessage

/** Why a card was refused. */
interface CardReason

/** It is not the player's turn. */
object TurnReason : CardReason

/** The player is under attack for count cards and may only defend. */
data class AttackReason(@JvmField val count: Int) : CardReason

/**
 * Reasons without data are single objects, so they can be compared by identity.
 */
object AidsReason : CardReason

object ShitterReason : CardReason

/** The card may not be played while the player holds a card of color. */
data class HoldsReason(@JvmField val color: CardColor?) : CardReason

/** The card matches neither color nor the top card top. */
data class MatchReason(@JvmField val color: CardColor?, @JvmField val top: CardFace?) : CardReason
