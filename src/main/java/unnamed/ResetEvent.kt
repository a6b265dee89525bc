package unnamed

/** A new round starts and the table is cleared. */
object ResetEvent : GameEvent
