package unnamed

/** A choice the game waits for. */
interface Prompt

/** Choose how many cards to deal. */
object PromptDeal : Prompt

/** Choose a colour; the table shows the colour chooser. */
object PromptNone : Prompt

/** Choose the player a card is aimed at. */
data class PromptVictim(@JvmField val options: List<Seat>) : Prompt
