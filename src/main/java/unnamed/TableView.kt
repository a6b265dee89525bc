/*
 * Draws the game table on a Canvas and turns touches into actions. Each new state, size or margin
 * rebuilds a list of card slots laid out by relative seat. onDraw paints from those slots and hit
 * tests touches against the same rectangles, so layout and drawing stay in step. A live update
 * starts a ValueAnimator whose 0-to-1 progress drives one card motion, the pointer sweep, the
 * indicator fade or the chooser fade, and the animation's end clears them. Hit results are coded
 * integers shared by act, hover handling and the accessibility helper.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.pritenor.hotdeath.R
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The card table: the four seats with the player's own seat at the bottom (then clockwise left,
 * top, right), the draw and discard piles, the ring pointing at the player to move, the pending
 * penalty and, while the game asks for a colour, the colour chooser. Taps become [GameAction]s.
 */
class TableView(context: Context) : View(context) {
    /** The state shown now. */
    internal var gameState: GameState? = null
        private set
    internal var familyFriendly = false
        private set
    /** The player's own hand cards as laid out, left to right. */
    internal var myCards: List<CardPlacement> = emptyList()
        private set
    /**
     * relayout resets these rectangles in place, which is why a Motion takes a copy of
     * drawPileRect rather than the live object.
     */
    internal val drawPileRect = RectF()
    internal val discardRect = RectF()
    /** The ring and the colour targets in the middle of the table. */
    internal val geometry = ArrowGeometry()

    var onAction: ((GameAction) -> Any?)? = null
    var onCardHelp: ((CardFace) -> Any?)? = null
    /**
     * The result is cast to String?, so nameOf must return a String or null. Null falls back to
     * the state's names, then to the seat's enum name.
     */
    var nameOf: ((Seat) -> Any?)? = null
    var onLayoutReady: (() -> Any?)? = null

    /**
     * One laid-out card: its screen rectangle, card id, relative position 0 to 3, and whether it
     * is a held card rather than a table card. A negative id is drawn as a card back and is never
     * hit.
     */
    private class Slot(val rect: RectF, val id: Int, val pos: Int, val hand: Boolean)

    /** A card moving from [from] to [to] (or turned over at [to] when [from] is null). */
    private class Motion(val from: RectF?, val to: RectF, val id: Int)

    private val helper = TableAccessibilityHelper(this, geometry)
    private var bottomMargin = 0
    /**
     * A cached store for the shown deck. getCardAt rebuilds it only when the deck type changes.
     */
    private var store: CandidateStore? = null
    private val slots = ArrayList<Slot>()
    private val drawables = HashMap<Int, Drawable?>()
    /**
     * Label lines cached per face. showState clears them when familyFriendly changes, because card
     * names depend on that flag.
     */
    private val labels = HashMap<CardFace, List<String>>()
    /** The name shown at each seat, by Seat ordinal: looked up once per shown state, not per frame. */
    private var seatNames: List<String> = emptyList()
    /**
     * The card width in px, set by relayout. Every size in layout and drawing is scaled from it.
     */
    private var cw = 0f
    private var event: GameEvent? = null
    private var motion: Motion? = null
    private var progress = 1f
    private var fromAngle = 0f
    private var toAngle = 0f
    /**
     * The pointer angle last painted, in degrees. applyEvent starts a new sweep from this angle,
     * so an interrupted sweep continues from where it was last seen.
     */
    private var drawnAngle = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val text = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val box = Rect()
    private val tmp = RectF()
    /**
     * Each frame stores the progress and redraws. When the animation ends, event and motion are
     * cleared and progress is set to 1, so calling end() on a running animation leaves no stale
     * effect for the next update.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener { progress = it.animatedValue as Float; invalidate() }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                event = null
                motion = null
                progress = 1f
                invalidate()
            }
        })
    }
    /**
     * onDown returns true so the detector keeps receiving the gesture. A tap and a long press both
     * go through hit and act and differ only in the long flag.
     */
    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true
        override fun onSingleTapUp(e: MotionEvent) = act(hit(e.x, e.y), false)
        override fun onLongPress(e: MotionEvent) {
            act(hit(e.x, e.y), true)
        }
    })

    init {
        ViewCompat.setAccessibilityDelegate(this, helper)
    }

    /** Room in px kept free at the bottom for controls laid over the table. */
    fun setBottomMarginExternal(px: Int) {
        bottomMargin = px
        relayout()
    }

    /** First show of the table. */
    fun bind(state: GameState?, familyFriendly: Boolean) = showState(state, familyFriendly)

    /** Shows state at once, without animation; null shows an empty table. */
    fun showState(state: GameState?, familyFriendly: Boolean) {
        // Ending a running animation first clears its event and motion, so the new state appears
        // at once.
        animator.end()
        if (familyFriendly != this.familyFriendly) labels.clear()
        this.familyFriendly = familyFriendly
        setState(state)
    }

    /** A live update: animates event for its duration and shows the new state. */
    fun update(state: GameState?, event: GameEvent?) = applyEvent(state, event)

    /** One replay step, shown like a live update. */
    fun applyEvent(state: GameState?, event: GameEvent?) {
        // Ending the previous animation first means only one event animates at a time.
        animator.end()
        // Taken before setState clears the list, because a played card's starting rectangle is
        // looked up in the old layout.
        val old = ArrayList(slots)
        // The sweep starts from the angle last painted, read before the new state moves the
        // current player.
        fromAngle = drawnAngle
        setState(state)
        // Unknown event types and events without a duration give 0, which shows the state with no
        // animation.
        val ms = when (event) {
            is DealtEvent -> event.durationMs
            is DrawnEvent -> event.durationMs
            is FlipEvent -> event.durationMs
            is CardPlayedEvent -> event.durationMs
            is CheatEvent -> event.durationMs
            is IndicatorEvent -> event.durationMs
            is PointerMoved -> event.durationMs
            is ColorChooserState -> event.durationMs
            else -> 0L
        }
        // The new state is already shown, but there is no animation when the duration is zero, the
        // view has no size yet, or the state is null.
        if (ms <= 0 || width == 0 || state == null) return
        // Targets the last slot holding the card. When the id is negative or the card is not laid
        // out, it falls back to the last held slot at the seat's position.
        fun target(id: Int, seat: Seat) = (if (id >= 0) slots.lastOrNull { it.id == id } else null)
            ?: slots.lastOrNull { it.hand && it.pos == posOf(seat) }
        // Deals, draws and cheat draws fly from a copy of the draw pile. A played card flies from
        // its old slot, else from its source seat's last held slot, else from the draw pile. A
        // flip turns over in place on the discard pile or on its slot. A null motion still lets
        // the other effects animate.
        motion = when (event) {
            is DealtEvent -> target(event.card, event.target)?.let { Motion(RectF(drawPileRect), it.rect, event.card) }
            is DrawnEvent -> target(event.card, event.target)?.let { Motion(RectF(drawPileRect), it.rect, event.card) }
            is CheatEvent -> target(event.newCard, state.me)?.let { Motion(RectF(drawPileRect), it.rect, event.newCard) }
            is CardPlayedEvent -> Motion(old.lastOrNull { it.id == event.card }?.rect
                ?: event.source?.let { s -> old.lastOrNull { it.hand && it.pos == posOf(s) }?.rect }
                ?: RectF(drawPileRect), discardRect, event.card)
            is FlipEvent -> (if (state.discard.lastOrNull() == event.card) discardRect
                else slots.lastOrNull { it.id == event.card }?.rect)?.let { Motion(null, it, event.card) }
            else -> null
        }
        // Angles are 90 + 90 × pos. Going clockwise from pos 3 (360) to pos 0 (90), the target is
        // below the start, so 360 is added to give 450. The pointer then sweeps 90 degrees forward
        // instead of 270 back.
        if (event is PointerMoved) {
            toAngle = angleOf(event.seat)
            if (event.direction == Direction.CLOCKWISE && toAngle < fromAngle) toAngle += 360f
            if (event.direction == Direction.COUNTERCLOCKWISE && toAngle > fromAngle) toAngle -= 360f
            // With no direction the start is set equal to the target, so the pointer jumps instead
            // of sweeping.
            if (event.direction == Direction.NONE) fromAngle = toAngle
        }
        this.event = event
        progress = 0f
        animator.duration = ms
        animator.start()
    }

    /** The face of the card with this id in the shown deck, or null. */
    fun getCardAt(id: Int): CardFace? {
        val deck = gameState?.deck ?: return null
        // A new store is built only when the deck type differs from the cached one's mode.
        if (store?.mode != deck) store = CandidateStore(deck)
        return store!!.find(id)?.face
    }

    private fun setState(state: GameState?) {
        gameState = state
        // Names are tried in order: nameOf, then state.names at the seat's ordinal, then the enum
        // name. A short or missing list still yields a name.
        seatNames = Seat.entries.map { (nameOf?.invoke(it) as String?) ?: state?.names?.getOrNull(it.ordinal) ?: it.name }
        relayout()
        invalidate()
        // A content-changed accessibility event is sent after every new state, even a null one.
        helper.sendEventForVirtualView(-1, AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
    }

    /**
     * The position relative to this player: 0 is the own seat, and the others follow around the
     * table. For example, with me at ordinal 2 and the seat at ordinal 1, (1 − 2 + 4) % 4 = 3. The
     * +4 keeps the left operand non-negative. Without a state, SOUTH is used as me.
     */
    private fun posOf(seat: Seat) = (seat.ordinal - (gameState?.me ?: Seat.SOUTH).ordinal + 4) % 4

    /**
     * Degrees on the canvas, where y points down: pos 0 gives 90 (bottom), 1 gives 180 (left), 2
     * gives 270 (top) and 3 gives 360 (right). A null seat keeps the last painted angle.
     */
    private fun angleOf(seat: Seat?) = if (seat == null) drawnAngle else 90f + 90f * posOf(seat)

    private fun chooserShown() = gameState?.prompt == PromptNone

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        relayout()
        // onLayoutReady fires on every size change with a positive width, not only the first one.
        if (w > 0) onLayoutReady?.invoke()
    }

    /** Lays the cards of ids in a line centred on (x, y), each w by h, at most max long. */
    private fun line(ids: List<Int>, x: Float, y: Float, w: Float, h: Float, max: Float, across: Boolean, pos: Int, hand: Boolean) {
        val along = if (across) w else h
        // No card is spaced more than 1.05 lengths from the next, and the row shrinks to fit max.
        // For example, 5 cards of length 100 with max 400 give step = min(105, 300 / 4) = 75. The
        // span is then 400, and cards start at −200, −125 and so on from the centre, overlapping.
        // A single card gets step 0 and is centred.
        val step = if (ids.size < 2) 0f else min(along * 1.05f, (max - along) / (ids.size - 1))
        var start = -(along + step * (ids.size - 1)) / 2
        for (id in ids) {
            val r = if (across) RectF(x + start, y - h / 2, x + start + w, y + h / 2)
            else RectF(x - w / 2, y + start, x + w / 2, y + start + h)
            slots.add(Slot(r, id, pos, hand))
            start += step
        }
    }

    private fun relayout() {
        slots.clear()
        val w = width.toFloat()
        val h = (height - bottomMargin).toFloat()
        // The card width is the smaller of a seventh of the width and h / 8.5. A 700 × 1200 area
        // gives min(100, 141.2) = 100, so cards are 100 × 150.
        cw = min(w / 7f, h / 8.5f)
        val ch = cw * 1.5f
        val m = cw * 0.2f
        // Other seats and all table cards use 60% of full size.
        val ow = cw * 0.6f
        val oh = ch * 0.6f
        val cx = w / 2
        // The piles sit slightly above the middle, at 46% of the usable height.
        val cy = h * 0.46f
        drawPileRect.set(cx - cw * 1.1f, cy - ch / 2, cx - cw * 0.1f, cy + ch / 2)
        discardRect.set(cx + cw * 0.1f, cy - ch / 2, cx + cw * 1.1f, cy + ch / 2)
        geometry.layout(cx, cy, cw * 1.5f)
        val state = gameState
        val mine = ArrayList<CardPlacement>()
        for (p in state?.players.orEmpty()) {
            when (val pos = posOf(p.seat)) {
                0 -> {
                    val first = slots.size
                    line(p.held, cx, h - m - ch / 2, cw, ch, w - 2 * m, true, 0, true)
                    for (s in slots.subList(first, slots.size)) {
                        // Legal cards are lifted by a fifth of a card height. CardPlacement takes
                        // this same rect object, so hit tests use the lifted position.
                        if (s.id in state!!.legal) s.rect.offset(0f, -ch * 0.2f)
                        mine.add(CardPlacement(s.rect, s.id))
                    }
                    line(p.table, cx, h - ch * 1.2f - 2 * m - oh / 2, ow, oh, w / 2, true, 0, false)
                }
                2 -> {
                    line(p.held, cx, m + oh / 2, ow, oh, w / 2, true, 2, true)
                    line(p.table, cx, 2 * m + oh * 1.5f, ow, oh, w / 2, true, 2, false)
                }
                else -> {
                    // The left seat is pos 1 and the right seat is pos 3. Table cards sit one
                    // small card width plus a margin closer to the centre.
                    val x = if (pos == 1) m + ow / 2 else w - m - ow / 2
                    line(p.held, x, cy, ow, oh, h * 0.55f, false, pos, true)
                    line(p.table, if (pos == 1) x + ow + m else x - ow - m, cy, ow, oh, h * 0.55f, false, pos, false)
                }
            }
        }
        myCards = mine
    }

    /** The target under (x, y): 1000 + colour index, 100 + own card index, 1 draw pile, 2 discard pile, 10000 + id of another visible card, else Int.MIN_VALUE. */
    private fun hit(x: Float, y: Float): Int {
        // The check order sets priority. The colour chooser covers everything, then own cards from
        // the topmost (last laid out) down, then the piles, then any other face-up slot, again
        // topmost first.
        if (chooserShown()) for (i in 0..3) if (geometry.getAnchorRect(i).contains(x, y)) return 1000 + i
        for (i in myCards.indices.reversed()) if (myCards[i].bounds.contains(x, y)) return 100 + i
        if (drawPileRect.contains(x, y)) return 1
        if (discardRect.contains(x, y)) return 2
        return slots.lastOrNull { it.id >= 0 && it.rect.contains(x, y) }?.let { 10000 + it.id } ?: Int.MIN_VALUE
    }

    /** Tap (or long press) on target id, numbered as in [hit]; the accessibility helper's click actions come here too. */
    internal fun act(id: Int, long: Boolean): Boolean {
        val state = gameState ?: return false
        val card = when {
            id >= 10000 -> id - 10000
            id in 100..999 -> myCards.getOrNull(id - 100)?.cardIndex
            // A long press on the discard pile shows help for its top card. The draw pile gives no
            // card, so a long press there returns false.
            id == 2 -> state.discard.lastOrNull()
            else -> null
        }
        if (long) {
            val face = card?.let { getCardAt(it) } ?: return false
            onCardHelp?.invoke(face)
            return true
        }
        // Taps on other players' cards do nothing, and colour taps count only while the chooser
        // shows. For example, colour target 2 is coded 1002 and becomes ColorAction(COLORS[2]).
        val action = when {
            id >= 10000 -> null
            id >= 1000 -> if (chooserShown()) ColorAction(CardColor.COLORS[id - 1000]) else null
            id >= 100 -> card?.let { PlayAction(it) }
            id == 1 -> DrawAction
            id == 2 -> DiscardAction
            else -> null
        } ?: return false
        onAction?.invoke(action)
        return true
    }

    /**
     * The detector handles taps and long presses; anything it does not consume goes to the default
     * View handling.
     */
    override fun onTouchEvent(e: MotionEvent) = gestures.onTouchEvent(e) || super.onTouchEvent(e)

    override fun dispatchHoverEvent(e: MotionEvent): Boolean {
        val manager = helper.accessibilityManager
        // Hover is taken over only while touch exploration is on.
        if (!manager.isEnabled || !manager.isTouchExplorationEnabled) return super.dispatchHoverEvent(e)
        // Other players' cards and a hover exit both map to no target, so only targets that can be
        // acted on are announced.
        val id = hit(e.x, e.y).let { if (it >= 10000 || e.action == MotionEvent.ACTION_HOVER_EXIT) Int.MIN_VALUE else it }
        val old = helper.hoveredId
        // Events are sent only when the target changes, so moving within one card sends nothing.
        if (id != old) {
            helper.hoveredId = id
            helper.sendEventForVirtualView(id, AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
            helper.sendEventForVirtualView(old, AccessibilityEvent.TYPE_VIEW_HOVER_EXIT)
        }
        // The hover is consumed only when it is over a target.
        return id != Int.MIN_VALUE
    }

    /**
     * Null, or any colour not listed, is drawn grey.
     */
    private fun tint(color: CardColor?) = when (color) {
        CardColor.RED -> 0xFFE53935.toInt()
        CardColor.GREEN -> 0xFF43A047.toInt()
        CardColor.BLUE -> 0xFF1E88E5.toInt()
        CardColor.YELLOW -> 0xFFFDD835.toInt()
        else -> 0xFFBDBDBD.toInt()
    }

    /** The card's name without its colour, one word a line. */
    private fun label(face: CardFace): List<String> {
        val name = AppHelpers.getCardName(context, face, familyFriendly)
        // If the full name starts with the colour's name, that prefix is cut. For example, "Red
        // Skip" with "Red" leaves "Skip". If nothing remains, the full name is kept.
        return name.removePrefix(AppHelpers.getColorName(context, face.color)).trim().ifEmpty { name }.split(' ')
    }

    /** Draws the card id (its back when -1 or unknown) in r, squeezed to scaleX across. */
    private fun drawCard(c: Canvas, r: RectF, id: Int, scaleX: Float = 1f) {
        val face = if (id >= 0) getCardAt(id) else null
        val res = if (face != null) AppHelpers.getCardDrawable(face, familyFriendly) else R.drawable.card_back
        c.save()
        // Scaling about the centre lets a flip shrink the card to an edge and widen it again.
        c.scale(scaleX, 1f, r.centerX(), r.centerY())
        r.roundOut(box)
        // The bounds are rounded out to whole pixels before the drawable paints into them.
        drawables.getOrPut(res) { ContextCompat.getDrawable(context, res) }?.let { it.bounds = box; it.draw(c) }
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = cw * 0.03f
        paint.color = Color.WHITE
        c.drawRoundRect(r, cw * 0.1f, cw * 0.1f, paint)
        paint.style = Paint.Style.FILL
        if (face != null) {
            // Black text is used on yellow cards for contrast.
            text.color = if (face.color == CardColor.YELLOW) Color.BLACK else Color.WHITE
            text.textAlign = Paint.Align.LEFT
            var y = r.top + r.height() * 0.22f
            for (word in labels.getOrPut(face) { label(face) }) {
                text.textSize = r.height() * 0.16f
                // Each word starts at 16% of the card height and shrinks until it fits 86% of the
                // width. coerceAtLeast avoids dividing by zero for an empty word. For example, on
                // a 100 × 150 card, a word measuring 120 at 24 px gives min(24, 24 × 86 / 120) =
                // 17.2 px.
                text.textSize = min(text.textSize, text.textSize * r.width() * 0.86f / text.measureText(word).coerceAtLeast(1f))
                c.drawText(word, r.left + r.width() * 0.07f, y, text)
                y += r.height() * 0.17f
            }
        }
        c.restore()
    }

    /** A filled triangle with its tip size ahead of (x, y) in direction (dx, dy). */
    private fun arrow(c: Canvas, x: Float, y: Float, dx: Float, dy: Float, size: Float) {
        path.reset()
        // (dx, dy) is treated as a unit vector. The tip is size ahead, and the base is half a size
        // behind, spread 0.6 size to each side.
        path.moveTo(x + dx * size, y + dy * size)
        path.lineTo(x - dx * size / 2 - dy * size * 0.6f, y - dy * size / 2 + dx * size * 0.6f)
        path.lineTo(x - dx * size / 2 + dy * size * 0.6f, y - dy * size / 2 - dx * size * 0.6f)
        path.close()
        c.drawPath(path, paint)
    }

    override fun onDraw(c: Canvas) {
        // The background is painted even when there is no state, so a null state shows an empty
        // table.
        c.drawColor(0xFF5D4037.toInt())
        val state = gameState ?: return
        val t = progress
        val move = motion
        val event = event
        // The ring in the indicator colour with the direction of play, and the arrow at the player to move.
        val gx = geometry.centerX
        val gy = geometry.centerY
        val r = geometry.radius
        paint.color = tint(state.indicatorColor)
        // The ring fades in during an IndicatorEvent.
        paint.alpha = if (event is IndicatorEvent) (255 * t).toInt() else 255
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = cw * 0.06f
        c.drawCircle(gx, gy, r, paint)
        paint.style = Paint.Style.FILL
        val turn = if (state.indicatorDirection == Direction.COUNTERCLOCKWISE) -1f else 1f
        // Arrows at 45°, 135°, 225° and 315° point along the tangent (−sin, cos), which runs
        // clockwise on a y-down canvas. turn = −1 flips them.
        if (state.indicatorDirection != Direction.NONE) for (k in 0..3) {
            val a = Math.toRadians(45.0 + 90 * k)
            arrow(c, gx + r * cos(a).toFloat(), gy + r * sin(a).toFloat(), -sin(a).toFloat() * turn, cos(a).toFloat() * turn, cw * 0.15f)
        }
        paint.alpha = 255
        if (state.current != null) {
            // drawnAngle is written while painting, so applyEvent's next sweep starts from the
            // angle actually shown.
            drawnAngle = if (event is PointerMoved) fromAngle + (toAngle - fromAngle) * t else angleOf(state.current)
            val a = Math.toRadians(drawnAngle.toDouble())
            paint.color = Color.WHITE
            // The pointer sits just outside the ring and points outward toward the seat.
            arrow(c, gx + (r + cw * 0.1f) * cos(a).toFloat(), gy + (r + cw * 0.1f) * sin(a).toFloat(), cos(a).toFloat(), sin(a).toFloat(), cw * 0.25f)
        }
        // The piles: draw pile with its count, discard pile with its top card and the pending penalty.
        if (state.drawCount > 0) drawCard(c, drawPileRect, -1)
        text.textAlign = Paint.Align.CENTER
        text.textSize = cw * 0.35f
        text.color = Color.WHITE
        c.drawText(state.drawCount.toString(), drawPileRect.centerX(), drawPileRect.centerY() + cw * 0.12f, text)
        val discard = state.discard
        // While a card flies to the discard pile, the card below it is shown so the moving card
        // does not appear twice. For example, a discard of [5, 9] with 9 landing shows 5. A single
        // card gives index −1, so nothing is drawn.
        val top = if (move?.to === discardRect && discard.size >= 1) discard.size - 2 else discard.size - 1
        if (top >= 0) drawCard(c, discardRect, discard[top])
        val penalty = state.penalty
        if (penalty != null) {
            text.textAlign = Paint.Align.CENTER
            text.textSize = cw * 0.35f
            text.color = 0xFFFFEB3B.toInt()
            c.drawText("+" + penalty.count, discardRect.centerX(), discardRect.top - cw * 0.1f, text)
        }
        // The slot that is the motion's target is skipped until the animation ends; only the
        // identical rect object is matched.
        for (s in slots) if (s.rect !== move?.to) drawCard(c, s.rect, s.id)
        // Names and scores.
        val w = width.toFloat()
        val h = (height - bottomMargin).toFloat()
        text.textSize = cw * 0.28f
        for (p in state.players) {
            val pos = posOf(p.seat)
            val name = seatNames[p.seat.ordinal]
            text.color = if (p.seat == state.current) 0xFFFFEB3B.toInt() else Color.WHITE
            // The right seat's name is right-aligned to the right edge; all other names start at
            // the left margin.
            text.textAlign = if (pos == 3) Paint.Align.RIGHT else Paint.Align.LEFT
            val y = when (pos) {
                0 -> h - cw * 2.2f
                2 -> cw * 0.5f
                else -> geometry.centerY - h * 0.275f - cw * 0.2f
            }
            c.drawText("$name  ${p.total}", if (pos == 3) w - cw * 0.2f else cw * 0.2f, y, text)
        }
        // The card on its way, or being turned over.
        if (move != null) {
            if (move.from == null) {
                // The back shows for the first half and the face for the second. scaleX = |1 − 2t|
                // goes 1 → 0 → 1; for example, t = 0.25 shows the back at half width.
                drawCard(c, move.to, if (t < 0.5f) -1 else move.id, abs(1 - 2 * t))
            } else {
                // Each edge is interpolated linearly, so position and size both change with t.
                tmp.set(move.from.left + (move.to.left - move.from.left) * t, move.from.top + (move.to.top - move.from.top) * t,
                    move.from.right + (move.to.right - move.from.right) * t, move.from.bottom + (move.to.bottom - move.from.bottom) * t)
                drawCard(c, tmp, move.id)
            }
        }
        // The colour chooser.
        val chooserOpacity = if (event is ColorChooserState) (if (event.show) t else 1 - t) else if (chooserShown()) 1f else 0f
        if (chooserOpacity > 0f) for (i in 0..3) {
            val target = geometry.getAnchorRect(i)
            paint.color = tint(CardColor.COLORS[i])
            paint.alpha = (255 * chooserOpacity).toInt()
            c.drawRoundRect(target, cw * 0.15f, cw * 0.15f, paint)
        }
        // The paint is shared, so full alpha is restored for the next frame.
        paint.alpha = 255
    }
}
