/*
 * Converts the card game's wire protocol between JSON text and typed messages. parseMessage
 * dispatches on the "t" key, parseEvent decodes the nested "e" event, and encodeMessage writes the
 * same keys back. The small readers, together with putEnumName, treat an absent or JSON-null enum
 * as null. The companion also holds unrelated static helpers: coroutine plumbing (segment lookup,
 * timeout bodies, context merging, first-match collection), an HTTP status-line parser, host
 * canonicalization, and font temp-file helpers. It also holds Android compatibility shims that
 * look up hidden framework members by reflection and cache them in the companion fields, and a
 * cached services-setting check.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.widget.PopupWindow
import androidx.core.graphics.drawable.TintAwareDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import okhttp3.Protocol
import okhttp3.internal.http.StatusLine
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.IDN
import java.net.InetAddress
import java.net.ProtocolException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import unnamed.SentinelSymbol as Sentinel

abstract class MessageCodec {
    /**
     * Passes context, looper, settings and options straight to buildClient and casts the two
     * listener arguments to ConnectionCallbacks. An argument that is not a ConnectionCallbacks
     * fails the cast with ClassCastException before buildClient runs.
     */
    open fun buildClientFromRaw(
        context: Context,
        looper: Looper,
        settings: ClientSettings,
        options: Any?,
        callbacks: ApiOptions,
        failureListener: ConnectionFailedListener
    ): Client {
        return buildClient(
            context,
            looper,
            settings,
            options,
            callbacks as ConnectionCallbacks,
            failureListener as ConnectionCallbacks
        )
    }

    open fun buildClient(
        context: Context,
        looper: Looper,
        settings: ClientSettings,
        options: Any?,
        connectionCallbacks: ConnectionCallbacks,
        failureListener: ConnectionCallbacks
    ): Client {
        // The default has nothing to build, so every call through either entry point ends here
        // unless a subclass overrides buildClient.
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    /**
     * Statics exposed to Java: reflection caches, identity markers, and helper functions that hold
     * no other shared state of their own.
     */
    companion object {
        /**
         * Each Method or Field slot pairs with a flag recording that the lookup was tried. A
         * member missing on this platform is therefore searched for only once, and its slot then
         * stays null. Some shims also clear their slot after a failed call, so they stop retrying
         * it.
         */
        @JvmField
        var sSetLayoutDirectionMethod: Method? = null

        @JvmField
        var sSetLayoutDirectionMethodFetched = false

        @JvmField
        var sGetLayoutDirectionMethod: Method? = null

        @JvmField
        var sGetLayoutDirectionMethodFetched = false

        @JvmField
        var sSetWindowLayoutTypeMethod: Method? = null

        @JvmField
        var sSetWindowLayoutTypeMethodAttempted = false

        @JvmField
        var sOverlapAnchorField: Field? = null

        @JvmField
        var sOverlapAnchorFieldAttempted = false

        @JvmField
        val SHARED_MARKER = SharedMarker()

        /**
         * Named markers compared by identity. findSegment returns closedSentinel when a segment's
         * next pointer holds it instead of a segment.
         */
        @JvmField
        val closedSentinel = Sentinel("CLOSED", 4)

        @JvmField
        val conditionFalseSentinel = Sentinel("CONDITION_FALSE", 4)

        @JvmField
        val noneSentinel = Sentinel("NONE", 4)

        @JvmField
        val pendingSentinel = Sentinel("PENDING", 4)

        /**
         * Decodes one event object keyed by "k". Required fields use the strict JSONObject
         * getters, so a missing key throws JSONException and an unknown enum name throws
         * IllegalArgumentException from valueOf. An unknown kind is reported through
         * Errors.rejectUnknown and yields null.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseEvent(jsonObj: JSONObject): GameEvent? {
            val kind = jsonObj.getString("k")
            // Shared by the "match" reason and the "TakesPenalty" message. Only one of those
            // branches runs per call, so each starts from null and stays null when its optional
            // key is absent or JSON null.
            var card: CardFace? = null
            var reason: CardReason? = null
            when (kind) {
                "pointer" -> {
                    val seat = Seat.valueOf(jsonObj.getString("seat"))
                    val direction = Direction.valueOf(jsonObj.getString("dir"))
                    val ms = jsonObj.getLong("ms")
                    return PointerMoved(seat, direction, ms)
                }
                "ind" -> {
                    val direction = Direction.valueOf(jsonObj.getString("dir"))
                    // The color may be missing or JSON null, which gives a null color. The
                    // direction and the duration are required.
                    val color = readNullableColor(jsonObj, "color")
                    val ms = jsonObj.getLong("ms")
                    return IndicatorEvent(direction, color, ms)
                }
                "msg" -> {
                    val msgObj = jsonObj.getJSONObject("m")
                    val msgKind = msgObj.getString("k")

                    // The nested server message is decoded by its own "k". It is wrapped in
                    // TurnEvent only when that kind is known.
                    val msg: ServerMessage = when (msgKind) {
                        "EjectedBy" -> {
                            val seat = readSeat(msgObj)
                            // s2 is optional here. An EjectedBy message with no ejector decodes to
                            // a null ejector, matching encodeMessage, which writes JSON null for
                            // it.
                            val ejector = readNullableSeat(msgObj, "s2")
                            EjectedByMessage(seat, ejector)
                        }
                        "TimedOut" -> TimedOutMessage(readSeat(msgObj))
                        "Magic5" -> Magic5Message
                        "CardNoGood" -> {
                            val which = readSeat(msgObj)
                            // why is optional. A missing object, a missing "k" (optString then
                            // gives an empty string) or an unknown reason kind all leave reason
                            // null, and the message is still built, just without a reason.
                            val why = msgObj.optJSONObject("why")
                            if (why != null) {
                                when (why.optString("k")) {
                                    "attack" -> reason = AttackReason(why.getInt("n"))
                                    "aids" -> reason = AidsReason
                                    "turn" -> reason = TurnReason
                                    "holds" -> reason = HoldsReason(readNullableColor(why, "color"))
                                    "match" -> {
                                        val topcolor = readNullableColor(why, "color")
                                        // The top card is read only when the key holds a non-null
                                        // value. Otherwise MatchReason receives a null top card.
                                        if (!why.isNull("top") && why.has("top")) {
                                            card = CardFace.valueOf(why.getString("top"))
                                        }
                                        reason = MatchReason(topcolor, card)
                                    }
                                    "shitter" -> reason = ShitterReason
                                }
                            }
                            CardNoGoodMessage(which, reason)
                        }
                        "LuckOfIrish" -> LuckOfIrishMessage
                        "AllBastardCards" -> AllBastardCards(readSeat(msgObj))
                        "SendingPenalty" -> SendingPenaltyMessage(readSeat(msgObj))
                        "Dealing" -> {
                            val seat = readSeat(msgObj)
                            DealingMessage(msgObj.getInt("n"), seat)
                        }
                        "DiscardEmpty" -> DiscardEmptyMessage
                        "Drawing" -> {
                            val seat = readSeat(msgObj)
                            DrawingMessage(msgObj.getInt("n"), seat)
                        }
                        "YourPlay" -> YourPlayMessage(readSeat(msgObj))
                        "Stalemate" -> StalemateMessage
                        "Ejected" -> EjectedMessage(readSeat(msgObj))
                        "Ping" -> {
                            val fromSeat = readSeat(msgObj)
                            // Ping and Swap read s2 with the strict getter, unlike EjectedBy, so
                            // both seats are required for these two kinds.
                            val toSeat = Seat.valueOf(msgObj.getString("s2"))
                            PingMessage(fromSeat, toSeat)
                        }
                        "Swap" -> {
                            val fromSeat = readSeat(msgObj)
                            val toSeat = Seat.valueOf(msgObj.getString("s2"))
                            SwapMessage(fromSeat, toSeat)
                        }
                        "Clone" -> CloneMessage(CardFace.valueOf(msgObj.getString("c")))
                        "HolyDefender" -> HolyDefenderMessage(readSeat(msgObj))
                        "TapDrawPile" -> TapDrawPile
                        "ShufflingDiscard" -> ShufflingDiscardMessage(msgObj.getInt("n"))
                        "RoundWinner" -> RoundWonAction(readSeat(msgObj))
                        "HasBlueShield" -> HasBlueShieldMessage(readSeat(msgObj))
                        "PlayerDrawsCard" -> PlayerDrawsCardMessage(readSeat(msgObj))
                        "TakesPenalty" -> {
                            val who = readSeat(msgObj)
                            val penalty = msgObj.getInt("n")
                            // The penalty card is optional. A penalty with no card, or with a
                            // JSON-null card, decodes with card null.
                            if (!msgObj.isNull("c") && msgObj.has("c")) {
                                card = CardFace.valueOf(msgObj.getString("c"))
                            }
                            TakesPenaltyMessage(who, penalty, card)
                        }
                        "FaceUp" -> FaceUpMessage(readSeat(msgObj))
                        else -> {
                            // An unknown message kind is reported, and the whole event becomes
                            // null rather than a TurnEvent.
                            Errors.rejectUnknown(msgKind, "unknown message ")
                            return null
                        }
                    }
                    return TurnEvent(msg)
                }
                "flip" -> {
                    // Card fields in events are integer indexes. Only Clone and the optional top
                    // and penalty cards are sent as CardFace names.
                    val cardIndex = jsonObj.getInt("c")
                    val ms = jsonObj.getLong("ms")
                    return FlipEvent(cardIndex, ms)
                }
                "cheat" -> {
                    val newCard = jsonObj.getInt("new")
                    val oldCard = jsonObj.getInt("old")
                    val ms = jsonObj.getLong("ms")
                    return CheatEvent(newCard, oldCard, ms)
                }
                "dealt" -> {
                    val cardIndex = jsonObj.getInt("c")
                    val dealer = Seat.valueOf(jsonObj.getString("dealer"))
                    val target = Seat.valueOf(jsonObj.getString("to"))
                    val ms = jsonObj.getLong("ms")
                    return DealtEvent(cardIndex, dealer, target, ms)
                }
                "drawn" -> {
                    val cardIndex = jsonObj.getInt("c")
                    val target = Seat.valueOf(jsonObj.getString("to"))
                    val ms = jsonObj.getLong("ms")
                    return DrawnEvent(cardIndex, target, ms)
                }
                "reset" -> return ResetEvent
                "chooser" -> {
                    // ColorChooserState takes the duration first and the visibility flag second,
                    // the reverse of the order the keys are read in.
                    val show = jsonObj.getBoolean("show")
                    val ms = jsonObj.getLong("ms")
                    return ColorChooserState(ms, show)
                }
                "discard" -> {
                    val cardIndex = jsonObj.getInt("c")
                    // A discard may have no source seat. A missing or null "from" gives null.
                    val source = readNullableSeat(jsonObj, "from")
                    val ms = jsonObj.getLong("ms")
                    return CardPlayedEvent(cardIndex, source, ms)
                }
            }
            // Every matching branch above returns, so this is reached only for a kind that none of
            // them names.
            Errors.rejectUnknown(kind, "unknown event ")
            return null
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun putEnumName(jsonObj: JSONObject, key: String, enumVal: Enum<*>?): JSONObject {
            val value = enumVal?.name ?: JSONObject.NULL
            return jsonObj.put(key, value)
        }

        /**
         * Walks a linked list of segments from segment and returns the first one whose id is at
         * least index and that is not removed. New segments are appended at the tail as needed. If
         * a next link holds closedSentinel, that sentinel is returned instead.
         */
        @JvmStatic
        fun findSegment(
            index: Long,
            segment: ChannelSegment
        ): Any {
            var node: Segment = segment
            while (true) {
                val id = node.id
                // A removed segment is skipped even when its id qualifies. The segment returned
                // can therefore have an id larger than index.
                if (id >= index && !node.isRemoved()) return node

                val updater = Segment.nextUpdater
                val next = updater.get(node)
                // The list has been closed, so no segment can be appended, and the marker itself
                // is the result.
                if (next === closedSentinel) {
                    return closedSentinel
                }
                val nextSegment = next as Segment?
                if (nextSegment != null) {
                    node = nextSegment
                    continue
                }
                // At the end of the list, a segment with the next id is created and linked. For
                // example, a tail with id 5 gets a candidate with id 6, and the outer loop keeps
                // extending the list while index is larger.
                val newSeg = SegmentStart.create(id + 1L, node) as Segment
                do {
                    // Only one thread can move the link from null. A losing thread leaves the
                    // do-while once it sees a non-null next, drops its candidate, and lets the
                    // outer loop follow whatever was linked, including closedSentinel.
                    if (updater.compareAndSet(node, null, newSeg)) {
                        // A node already marked removed is asked to remove itself only once it has
                        // a successor.
                        if (node.isRemoved()) node.remove()
                        node = newSeg
                        break
                    }
                } while (updater.get(node) == null)
            }
        }

        /**
         * Decodes one wire message by its "t" type. Malformed JSON or a missing required key
         * throws JSONException. An unknown type, prompt or action is reported through Errors and
         * returns null.
         */
        @JvmStatic
        fun parseMessage(message: String): EncodedMessage? {
            val jsonObj = JSONObject(message)
            val type = jsonObj.getString("t")
            when (type) {
                "hello" -> {
                    val version = jsonObj.getInt("v")
                    // The name is cleaned on the way in: control characters are removed, and a
                    // name that is blank after trimming becomes "Player" (see sanitizePlayerName).
                    val name = sanitizePlayerName(jsonObj.getString("name"))
                    // The rejoin token is optional and cut to its first 64 characters. A missing
                    // or JSON-null key gives null.
                    val rejoin: String? = if (!jsonObj.isNull("rejoin") && jsonObj.has("rejoin")) jsonObj.getString("rejoin").take(64)
                    else null
                    return HelloMessage(version, name, rejoin)
                }
                "lobby" -> {
                    val names = readNames(jsonObj.getJSONArray("names"))
                    return LobbyMessage(names)
                }
                "start" -> {
                    val seat = Seat.valueOf(jsonObj.getString("seat"))
                    // Same rule as the rejoin token: optional, null when missing or JSON null, and
                    // at most 64 characters.
                    val token: String? = if (!jsonObj.isNull("token") && jsonObj.has("token")) jsonObj.getString("token").take(64)
                    else null
                    return StartMessage(seat, token)
                }
                "u" -> {
                    val deck: PlayerRef?
                    val players: ArrayList<PlayerState2>
                    var prompt: Prompt? = null
                    var penalty: Penalty? = null
                    val view = jsonObj.getJSONObject("v")
                    val playersJson = view.getJSONArray("players")
                    // The view must list exactly four players. Any other count is reported through
                    // Errors.illegalArgument and returns null before the seat, deck or names are
                    // read.
                    if (playersJson.length() != 4) {
                        Errors.illegalArgument("expected 4 players")
                        return null
                    }
                    val me = Seat.valueOf(view.getString("me"))
                    // The deck is resolved from its string key, the same key encodeMessage writes
                    // from state.deck.key.
                    deck = PlayerRef.fromKey(view.getString("deck"))
                    val names = readNames(view.getJSONArray("names"))
                    players = ArrayList(4)
                    // Players are read in array order. Each entry carries its own seat, and the
                    // order is not checked against those seats here.
                    for (i in 0 until 4) {
                        val player = playersJson.getJSONObject(i)
                        val tableJson = player.getJSONArray("table")
                        players.add(PlayerState2(
                            Seat.valueOf(player.getString("seat")),
                            player.getBoolean("active"),
                            player.getBoolean("human"),
                            player.getInt("total"),
                            player.getInt("last"),
                            player.getInt("virus"),
                            readIntList(tableJson),
                            readIntList(player.getJSONArray("held"))
                        ))
                    }
                    val drawCount = view.getInt("draw")
                    val discardList = readIntList(view.getJSONArray("discard"))
                    val curr = readNullableSeat(view, "curr")
                    val color = readNullableColor(view, "color")
                    val lastPlayed = view.getInt("lastPlayed")
                    val roundComplete = view.getBoolean("roundComplete")
                    val waiting = view.getBoolean("waiting")
                    val over = view.getBoolean("over")
                    val winner = readNullableSeat(view, "winner")
                    val forfeit = view.getBoolean("ff")
                    val showNext = view.getBoolean("showNext")
                    val showForfeit = view.getBoolean("showFf")
                    val menu = view.getBoolean("menu")
                    val canDraw = view.getBoolean("canDraw")
                    val canPass = view.getBoolean("canPass")
                    // legal is optional and defaults to an empty list. clockMs uses optLong, which
                    // gives 0 when the key is missing.
                    val legalArray = view.optJSONArray("legal")
                    val legal: List<Int> = if (legalArray != null) readIntList(legalArray) else emptyList()
                    val clock = readNullableSeat(view, "clock")
                    val clockMs = view.optLong("clockMs")
                    val promptObj = view.optJSONObject("prompt")
                    // Prompt kinds map as follows: "color" to PromptNone, "deal" to PromptDeal,
                    // and "victim" to PromptVictim with the listed seat names. encodeMessage
                    // writes the same pairing. An unknown prompt kind drops the whole update.
                    if (promptObj != null) {
                        val promptKind = promptObj.getString("k")
                        when (promptKind) {
                            "color" -> {
                                prompt = PromptNone
                            }
                            "deal" -> {
                                prompt = PromptDeal
                            }
                            "victim" -> {
                                val jsonArray = promptObj.getJSONArray("o")
                                val length = jsonArray.length()
                                val victims = ArrayList<Seat>(length)
                                for (i in 0 until length) {
                                    victims.add(Seat.valueOf(jsonArray.getString(i)))
                                }
                                prompt = PromptVictim(victims)
                            }
                            else -> {
                                Errors.rejectUnknown(promptKind, "unknown prompt ")
                                return null
                            }
                        }
                    }
                    // A penalty needs type, n and orig. victim and gen may be missing or JSON
                    // null.
                    val penaltyObj = view.optJSONObject("penalty")
                    if (penaltyObj != null) {
                        val penaltyType = PenaltyType.valueOf(penaltyObj.getString("type"))
                        val count = penaltyObj.getInt("n")
                        val orig = penaltyObj.getInt("orig")
                        val victim = readNullableSeat(penaltyObj, "victim")
                        val gen = readNullableSeat(penaltyObj, "gen")
                        penalty = Penalty(
                            penaltyType,
                            count,
                            orig,
                            victim,
                            gen
                        )
                    }
                    val indDir = Direction.valueOf(view.getString("indDir"))
                    val indicatorColor = readNullableColor(view, "indColor")
                    val delay = view.getLong("delay")
                    val state = GameState(
                        me,
                        deck,
                        names,
                        players,
                        drawCount,
                        discardList,
                        curr,
                        color,
                        lastPlayed,
                        roundComplete,
                        waiting,
                        over,
                        winner,
                        forfeit,
                        showNext,
                        showForfeit,
                        menu,
                        canDraw,
                        canPass,
                        legal,
                        clock,
                        clockMs,
                        prompt,
                        penalty,
                        indDir,
                        indicatorColor,
                        delay
                    )
                    // A malformed event is dropped rather than failing the whole update
                    val eventObj = jsonObj.optJSONObject("e")
                    // Besides JSONException, runCatching also catches the IllegalArgumentException
                    // from an unknown enum name, and a null result from an unknown event kind
                    // passes straight through. In each case the state is still delivered, with
                    // event null.
                    val event: GameEvent? = if (eventObj != null) {
                        runCatching { parseEvent(eventObj) }.getOrNull()
                    } else null
                    return PlayerNameMessage(state,
                        event
                    )
                }
                "bye" -> {
                    // optString gives an empty string when the reason is missing. The result is
                    // cut to 200 characters.
                    val reason = jsonObj.optString("reason")

                    return ByeMessage(reason.take(200))
                }
                "a" -> {
                    val actionObj = jsonObj.getJSONObject("a")
                    val kind = actionObj.getString("k")
                    // Only four actions carry a payload: play has a card index, deal a count,
                    // victim a seat name and color a CardColor name. The rest have no fields.
                    val gameAction: GameAction = when (kind) {
                        "victim" -> VictimAction(Seat.valueOf(actionObj.getString("s")))
                        "ff" -> SkipTurnAction
                        "deal" -> DealAction(actionObj.getInt("n"))
                        "draw" -> DrawAction
                        "next" -> NextAction
                        "pass" -> PassAction
                        "play" -> PlayAction(actionObj.getInt("c"))
                        "color" -> ColorAction(CardColor.valueOf(actionObj.getString("c")))
                        "discard" -> DiscardAction
                        else -> {
                            Errors.rejectUnknown(kind, "unknown action ")
                            return null
                        }
                    }
                    return ActionMessage(gameAction)
                }
            }
            // Every branch returns, so this runs only for a type string none of them names.
            Errors.rejectUnknown(type, "unknown message ")
            return null
        }

        /**
         * When the context carries the undispatched marker, finds the nearest UndispatchedTask
         * among the caller frames of continuation. It records the context and the old value on
         * that task and returns it. Otherwise it saves nothing and returns null.
         */
        @JvmStatic
        fun updateThreadContext(
            continuation: Continuation<*>,
            context: CoroutineContext,
            oldValue: Any?
        ): UndispatchedTask? {
            var undispatched: UndispatchedTask? = null
            if (continuation is CoroutineStackFrame && context[UndispatchedMarker.KEY] != null) {
                // Walk up the caller frames until a dispatched boundary or an undispatched coroutine is found
                var frame: CoroutineStackFrame = continuation
                // The walk stops at a DispatchedCoroutineImpl, at the end of the caller chain, or
                // at the first UndispatchedTask. The starting continuation itself is tested only
                // against DispatchedCoroutineImpl, never as an UndispatchedTask.
                while (frame !is DispatchedCoroutineImpl) {
                    frame = frame.callerFrame ?: break
                    if (frame is UndispatchedTask) {
                        undispatched = frame
                        break
                    }
                }
                undispatched?.saveThreadContext(context, oldValue)
                return undispatched
            }
            return undispatched
        }

        @JvmStatic
        fun rebaseTheme(theme: Resources.Theme) {
            // On API 29 and above the platform call is used. On API 23 to 28 the hidden rebase()
            // is found by reflection once and then invoked. Below API 23 nothing happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ThemeCompatApi29.rebase(theme)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The lock covers both the one-time lookup and the cached Method, since a failed
                // invoke clears that Method for every later caller.
                synchronized(SharedStatics.rebaseLock) {
                    if (!SharedStatics.rebaseMethodFetched) {
                        try {
                            val method = Resources.Theme::class.java.getDeclaredMethod("rebase")
                            SharedStatics.rebaseMethod = method
                            method.isAccessible = true
                        } catch (e: NoSuchMethodException) {
                            Log.i("ResourcesCompat", "Failed to retrieve rebase() method", e)
                        }
                        // Set even when the lookup failed, so a missing method is not searched for
                        // again.
                        SharedStatics.rebaseMethodFetched = true
                    }
                    val rebaseMethod = SharedStatics.rebaseMethod
                    if (rebaseMethod != null) {
                        try {
                            rebaseMethod.invoke(theme)
                        } catch (e: IllegalAccessException) {
                            Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", e)
                            // After a failed invoke the method is dropped while the fetched flag
                            // stays true, so later calls skip reflection altogether.
                            SharedStatics.rebaseMethod = null
                        } catch (e: InvocationTargetException) {
                            Log.i("ResourcesCompat", "Failed to invoke rebase() method via reflection", e)
                            SharedStatics.rebaseMethod = null
                        }
                    }
                }
            }
        }

        /**
         * Runs block undispatched as the body of the timeout coroutine. It returns
         * COROUTINE_SUSPENDED, the block's result, or throws.
         */
        @JvmStatic
        fun runCoroutineBody(
            coroutine: TimeoutTask,
            block: suspend CoroutineScope.() -> Any?
        ): Any? {
            // Schedules the timeout with the Delay found in the caller's context, passing the
            // coroutine itself as the task to run when the time elapses.
            val handle = DelaySupport.delayOf(coroutine.uCont.context).invokeOnTimeout(coroutine.timeMillis, coroutine, coroutine.context)
            // Disposes the timer handle once the coroutine completes, so the timeout cannot fire
            // after the body has finished.
            coroutine.invokeOnCompletion(false, true, DisposeHandler(0, handle))
            var result: Any? = try {
                // Starting without interception runs the block on the current thread until its
                // first suspension. A synchronous throw is boxed as FailureResult so it takes the
                // same completion path as a returned value.
                block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
            } catch (e: Throwable) {
                FailureResult(e, false)
            }
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // makeCompletingOnce hands the result to the job. COMPLETING_WAITING_CHILDREN means
            // children are still running, so the caller suspends instead of returning a value.
            val state = coroutine.makeCompletingOnce(result)
            if (state === ResultBoxing.COMPLETING_WAITING_CHILDREN) {
                return COROUTINE_SUSPENDED
            }
            if (state is FailureResult) {
                val cause: Throwable = state.cause
                // Only this coroutine's own timeout is swallowed; any other failure propagates
                if (cause !is TimeoutCancelledException || cause.coroutine !== coroutine) {
                    throw cause
                }
                // At this point the failure is this coroutine's own timeout. If the block itself
                // threw, that original exception is rethrown; otherwise the raw result is returned
                // as it stands.
                if (result is FailureResult) {
                    throw result.cause
                }
            } else {
                // On normal completion the job's final state is unboxed back into the plain value
                // the caller receives.
                result = ResultBoxing.unboxState(state)
            }
            return result
        }

        /**
         * Creates the coroutine for block, with receiver as its scope and completion as its
         * completion, intercepts it, and resumes it with Unit. If creation or that first resume
         * throws, completion is resumed with the failure and the same exception is rethrown, so
         * both the coroutine and the caller see it.
         */
        @JvmStatic
        fun startCoroutineSafely(
            block: suspend CoroutineScope.() -> Any?,
            receiver: AbstractCoroutineImpl,
            completion: AbstractCoroutineImpl
        ) {
            try {
                AppHelpers.resumeCancellableWith(
                    (block as BaseContinuation).create(completion, receiver).intercepted(),
                    Unit
                )
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        /**
         * Splits an HTTP/1.x or ICY status line into protocol, three-digit code and reason. For
         * example, "HTTP/1.1 404 Not Found" has '1' at index 7, giving HTTP_1_1, and the required
         * space at index 8. The code 404 comes from indexes 9 to 11, and the reason "Not Found"
         * follows the space at index 12.
         */
        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLineString: String): StatusLine {
            var version: Protocol = Protocol.HTTP_1_0
            val start: Int
            val statusCode: Int
            val reason: String

            if (statusLineString.startsWith("HTTP/1.")) {
                // "HTTP/1." is 7 characters, so index 7 is the minor version and index 8 must be
                // the space before the code. Only minor versions 0 and 1 are accepted; anything
                // else, such as "HTTP/1.2", is rejected.
                if (statusLineString.length < 9 || statusLineString[8] != ' ') throw ProtocolException("Unexpected status line: $statusLineString")
                when (statusLineString[7] - '0') {
                    0 -> {}
                    1 -> version = Protocol.HTTP_1_1
                    else -> throw ProtocolException("Unexpected status line: $statusLineString")
                }
                start = 9
            } else if (statusLineString.startsWith("ICY ")) {
                // ICY lines carry no version and keep the HTTP_1_0 default. Their code starts
                // right after the four-character prefix.
                start = 4
            } else {
                throw ProtocolException("Unexpected status line: $statusLineString")
            }

            // At least three characters must follow the prefix, and they must parse as an integer
            // or the line is rejected.
            if (statusLineString.length < start + 3) throw ProtocolException("Unexpected status line: $statusLineString")
            try {
                statusCode = statusLineString.substring(start, start + 3).toInt()
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLineString")
            }

            // A reason is optional: "HTTP/1.1 200" gives an empty reason. Anything after the code
            // must follow a space, so "HTTP/1.1 200OK" is rejected.
            if (statusLineString.length > start + 3) {
                if (statusLineString[start + 3] != ' ') throw ProtocolException("Unexpected status line: $statusLineString")
                reason = statusLineString.substring(start + 4)
            } else {
                reason = ""
            }

            return StatusLine(version, statusCode, reason)
        }

        /**
         * Reserves a fresh empty file in the cache directory, named from the process id, the
         * thread id and a counter from 0 to 99. createNewFile returns false for an existing name,
         * so the first unused name wins. Returns null when there is no cache directory or when all
         * 100 names are taken or fail with IOException.
         */
        @JvmStatic
        fun createTempFontFile(context: Context): File? {
            val fontsDir = context.cacheDir ?: return null
            val prefix = ".font${Process.myPid()}-${Process.myTid()}-"
            for (i in 0..99) {
                val file = File(fontsDir, "$prefix$i")
                try {
                    if (file.createNewFile()) return file
                } catch (e: IOException) {
                }
            }
            return null
        }

        /**
         * API 23 and above delegate to the compat call. Below that, the hidden getLayoutDirection
         * is looked up once and invoked, and 0 is returned when it is missing or throws.
         */
        @JvmStatic
        fun getLayoutDirectionCompat(drawable: Drawable): Int {
            if (Build.VERSION.SDK_INT >= 23) {
                return DrawableCompatApi23.getLayoutDirection(drawable)
            }
            if (!sGetLayoutDirectionMethodFetched) {
                try {
                    val method = Drawable::class.java.getDeclaredMethod("getLayoutDirection")
                    sGetLayoutDirectionMethod = method
                    method.isAccessible = true
                } catch (e: NoSuchMethodException) {
                    Log.i("DrawableCompat", "Failed to retrieve getLayoutDirection() method", e)
                }
                sGetLayoutDirectionMethodFetched = true
            }
            val method = sGetLayoutDirectionMethod
            if (method != null) {
                try {
                    return method.invoke(drawable) as Int
                } catch (e: Exception) {
                    Log.i("DrawableCompat", "Failed to invoke getLayoutDirection() via reflection", e)
                    // A failed call clears the cached method while the fetched flag stays set, so
                    // every later call returns 0 without reflection.
                    sGetLayoutDirectionMethod = null
                    return 0
                }
            }
            return 0
        }

        /**
         * Reads one boolean flag from the services settings provider through the shared
         * GservicesDelegate caches. Returns true when the caller lacks the read permission, when
         * no usable value exists, or when the value matches the true pattern. Returns false when
         * the value matches the false pattern, when a cached false is found, or after a missing
         * ContentResolver is reported.
         */
        @JvmStatic
        fun isNearbyCheckRequired(context: Context): Boolean {
            val holder = ContextHolder.of(context)
            if (holder.context.checkCallingOrSelfPermission("com.google.android.providers.gsf.permission.READ_GSERVICES") != PackageManager.PERMISSION_GRANTED) return true
            val contentResolver = context.contentResolver
            val d = GservicesDelegate.instance
            if (contentResolver == null) {
                Errors.illegalState("ContentResolver needed with GservicesDelegateSupplier.init()")
                return false
            }
            var bool = true
            var version: Any? = null
            var value: String? = null
            // A cached key with a null value means "unset", which reads as true
            val cached: Boolean? = synchronized(d) {
                d.ensureLoaded(contentResolver)
                version = d.version
                val booleans = d.booleanCache as HashMap<String, Any?>
                if (booleans.containsKey("gms:nearby:requires_gms_check")) {
                    (booleans["gms:nearby:requires_gms_check"] ?: true) as Boolean
                } else {
                    null
                }
            }
            if (cached != null) return cached
            // Second pass, run only when no boolean is cached. A cached string is used if present.
            // Otherwise the provider is queried, and the result is cached only if the version read
            // before the query still holds.
            run {
                var stringVersion: Any? = null
                synchronized(d) {
                    d.ensureLoaded(contentResolver)
                    stringVersion = d.version
                    val strings = d.stringCache as HashMap<String, String?>
                    if (strings.containsKey("gms:nearby:requires_gms_check")) {
                        val cachedString = strings["gms:nearby:requires_gms_check"]
                        if (cachedString != null) {
                            value = cachedString
                        }
                        // A cached key ends the lookup even when its value is null, so a key
                        // already known to be unset is not queried again.
                        return@run
                    }
                }
                var string: String? = null
                try {
                    val cursor = contentResolver.query(GservicesContract.CONTENT_URI, null, null, arrayOf("gms:nearby:requires_gms_check"), null)
                        ?: throw GservicesException("Failed to connect to GservicesProvider")
                    try {
                        // The value comes from column 1 of the first row. An empty cursor means no
                        // value.
                        string = if (cursor.moveToFirst()) cursor.getString(1) else null
                    } catch (e: Throwable) {
                        // The cursor is closed on any failure while reading. A failure from close
                        // is attached as suppressed to the original exception, which is then
                        // rethrown.
                        try {
                            cursor.close()
                        } catch (e2: Throwable) {
                            e.addSuppressed(e2)
                        }
                        throw e
                    }
                    cursor.close()
                } catch (e: GservicesException) {
                    return@run
                }
                if (string != null && string.equals(null)) {
                    string = null
                }
                synchronized(d) {
                    // The version is compared by identity. If the caches were reloaded while the
                    // query ran, the fetched string is not stored.
                    if (stringVersion === d.version) {
                        (d.stringCache as HashMap<String, String?>)["gms:nearby:requires_gms_check"] = string
                    }
                }
                if (string != null) {
                    value = string
                }
            }

            var b: Boolean? = null
            val s: String? = value
            // An empty or missing string leaves b null and the result true. A string matching the
            // false pattern sets both b and the result to false. A string matching neither pattern
            // is logged and read as true.
            if (s != null && !s.isEmpty()) {
                if (GservicesContract.TRUE_PATTERN.matcher(s).matches()) {
                    b = true
                } else if (GservicesContract.FALSE_PATTERN.matcher(s).matches()) {
                    b = false
                    bool = false
                } else {
                    Log.w("Gservices", "attempt to read Gservices key gms:nearby:requires_gms_check (value \"" + s + "\") as boolean")
                }
            }
            // The parsed boolean, or null, replaces the cached string for the key, but only if the
            // version captured in the first pass still holds.
            synchronized(d) {
                val booleans = d.booleanCache as HashMap<String, Any?>
                if (version === d.version) {
                    booleans["gms:nearby:requires_gms_check"] = b
                    (d.stringCache as HashMap<String, String?>).remove("gms:nearby:requires_gms_check")
                }
            }
            // bool starts true and only the false pattern clears it, so a b of true and a b of
            // null both return true.
            return bool
        }

        /**
         * Normalizes a host. A host containing a colon is parsed as IPv6, with or without
         * brackets, and printed in compressed form. Any other host goes through IDN to ASCII and
         * is lowercased; the result is rejected when it is empty or contains control characters,
         * non-ASCII characters or any of the listed reserved characters. Every failure gives null.
         */
        @JvmStatic
        fun canonicalizeHost(host: String): String? {
            if (host.contains(":")) {
                val inetAddress: InetAddress? = if (host.startsWith("[") && host.endsWith("]")) {
                    decodeIpv6(1, host.length - 1, host)
                } else {
                    decodeIpv6(0, host.length, host)
                }
                if (inetAddress != null) {
                    val bytes = inetAddress.address
                    if (bytes.size == 16) {
                        // Find the longest run of zero groups to collapse into "::"
                        var longestRunOffset = -1
                        var longestRunLength = 0
                        var i = 0
                        while (i < bytes.size) {
                            var runEnd = i
                            // The scan moves two bytes at a time, so runEnd stays even and runEnd
                            // + 1 stays inside the 16-byte array.
                            while (runEnd < 16 && bytes[runEnd].toInt() == 0 && bytes[runEnd + 1].toInt() == 0) {
                                runEnd += 2
                            }
                            val runLength = runEnd - i
                            // A run shorter than 4 bytes (a single zero group) is never collapsed,
                            // and an equally long later run does not replace the first. For ::1,
                            // the run from offset 0 spans 14 bytes, so the offset is 0 and the
                            // length is 14.
                            if (runLength > longestRunLength && runLength >= 4) {
                                longestRunOffset = i
                                longestRunLength = runLength
                            }
                            // Skips the run plus the nonzero group that ended it, since that group
                            // cannot start a zero run. A run reaching the end puts i past 16 and
                            // ends the scan.
                            i = runEnd + 2
                        }

                        val result = StringBuilderUtil()
                        var offset = 0
                        while (offset < bytes.size) {
                            // The collapsed run writes one separator. If the run reaches the end
                            // of the address, it writes a second one; otherwise the separator
                            // written before the next group gives the second. For ::1, this yields
                            // two separators and then the group 1.
                            if (offset == longestRunOffset) {
                                result.appendByte(58)
                                offset += longestRunLength
                                if (offset == 16) {
                                    result.appendByte(58)
                                }
                                continue
                            }
                            if (offset > 0) {
                                result.appendByte(58)
                            }
                            // Each group is two bytes, big-endian. Both bytes are masked with 0xff
                            // so that a negative byte does not sign-extend into the group.
                            val group: Int = (bytes[offset].toInt() and 0xff) shl 8 or (bytes[offset + 1].toInt() and 0xff)
                            result.appendHex(group)
                            offset += 2
                        }
                        return result.readString()
                    }
                    // A 4-byte address is what InetAddress.getByAddress returns for an IPv4-mapped
                    // IPv6 input, and it is printed in the platform's dotted form.
                    if (bytes.size != 4) {
                        throw AssertionError("Invalid IPv6 address: '$host'")
                    }
                    return inetAddress.hostAddress
                }
            } else {
                try {
                    // IDN.toASCII throws IllegalArgumentException for an invalid label. The
                    // exception is swallowed here, so such a host falls through to null.
                    val result = IDN.toASCII(host).lowercase(Locale.US)
                    if (result.length != 0) {
                        for (n in result) {
                            if (n.code <= 31 || n.code >= 127 || " #%/:?@[\\]".indexOf(n) != -1) {
                                return null
                            }
                        }
                        return result
                    }
                } catch (e: IllegalArgumentException) {
                }
            }
            return null
        }

        @JvmStatic
        fun decodeIpv6(start: Int, end: Int, input: String): InetAddress? {
            var pos = start
            val address = ByteArray(16)
            var b = 0
            var compress = -1
            var groupOffset = -1
            while (pos < end) {
                // More text after all 16 bytes are filled is an error.
                if (b == 16) return null
                if (pos + 2 <= end && input.startsWith("::", pos)) {
                    if (compress != -1) return null
                    // The "::" reserves one group, so it always stands for at least one zero
                    // group. compress marks where the groups written after it begin.
                    b += 2
                    compress = b
                    // A trailing "::" ends the text. The shift below then leaves every byte from
                    // compress onward as zero.
                    if (pos + 2 == end) break
                    groupOffset = pos + 2
                } else {
                    // After the first group, each group must follow a single ':'. A '.' instead
                    // switches to a dotted IPv4 tail, which reparses the group just read as its
                    // first octet.
                    if (b != 0) {
                        if (!input.startsWith(":", pos)) {
                            if (input.startsWith(".", pos)) {
                                // Embedded dotted IPv4 suffix replaces the last group
                                val addressStart = b - 2
                                var addressOffset = addressStart
                                while (groupOffset < end) {
                                    if (addressOffset == 16) return null
                                    if (addressOffset != addressStart) {
                                        if (input[groupOffset] != '.') return null
                                        groupOffset++
                                    }
                                    var digitEnd = groupOffset
                                    var value = 0
                                    while (digitEnd < end) {
                                        val c = input[digitEnd]
                                        if (c < '0' || c > '9') break
                                        // Leading zeros are rejected: a digit after an initial 0
                                        // in the same octet fails, so "01" is invalid while "0"
                                        // alone is accepted.
                                        if (value == 0 && groupOffset != digitEnd) return null
                                        value = value * 10 + c.code - 48
                                        // An octet fails as soon as its value exceeds 255.
                                        if (value > 255) return null
                                        digitEnd++
                                    }
                                    if (digitEnd - groupOffset == 0) return null
                                    address[addressOffset] = value.toByte()
                                    addressOffset++
                                    groupOffset = digitEnd
                                }
                                if (addressOffset == b + 2) {
                                    b += 2
                                    break
                                }
                            }
                            return null
                        }
                        pos++
                    }
                    groupOffset = pos
                }
                pos = groupOffset
                var value = 0
                while (pos < end) {
                    val hexDigit = HexUtil.parseHexDigit(input[pos])
                    if (hexDigit == -1) break
                    value = (value shl 4) + hexDigit
                    pos++
                }
                val groupLength = pos - groupOffset
                // A group needs one to four hex digits, so an empty group, as in ":::", or a
                // five-digit group fails.
                if (groupLength == 0 || groupLength > 4) return null
                address[b] = (0xff and (value ushr 8)).toByte()
                address[b + 1] = (value and 0xff).toByte()
                b += 2
            }
            // Fewer than 16 bytes is valid only with a "::". The bytes written after it move to
            // the end, and the gap is zero-filled.
            if (b != 16) {
                if (compress == -1) return null
                val copyLength = b - compress
                System.arraycopy(address, compress, address, 16 - copyLength, copyLength)
                Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
            }
            return InetAddress.getByAddress(address)
        }

        @JvmStatic
        fun wrapDrawableForTint(drawable: Drawable): Drawable {
            // Below API 23, a drawable that does not implement TintAwareDrawable is wrapped in a
            // TintWrappedDrawable. Otherwise the drawable is returned unchanged.
            return if (Build.VERSION.SDK_INT < 23 && drawable !is TintAwareDrawable) {
                val wrapped = TintWrappedDrawable()
                wrapped.state = wrapped.mutateConstantState()
                wrapped.setWrappedDrawable(drawable)
                TintWrappedDrawable.findProjectedDrawableMethod()
                wrapped
            } else drawable
        }

        @JvmStatic
        fun mergeContexts(left: CoroutineContext, right: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
            val leftExternal = left.fold(false, CoroutineContextFold.hasCopyableElements)
            val rightExternal = right.fold(false, CoroutineContextFold.hasCopyableElements)
            return if (!leftExternal && !rightExternal) left + right else {
                val folded: CoroutineContext = left.fold(EmptyCoroutineContext, CoroutineContextFold(2, 6))
                folded + if (rightExternal) right.fold(EmptyCoroutineContext, CoroutineContextFold.copyRight) else right
            }
        }

        /**
         * Cancels the [Job] in this context, if there is one, with the given cause.
         */
        @JvmStatic
        fun CoroutineContext.cancel(cause: CancellationException?) {
            // A context without a Job is left untouched.
            val job = get(Job.Key)
            job?.cancel(cause)
        }

        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // For example, with size 5, the ranges 0..5 and 2..2 pass. A toIndex of 6 or a
            // fromIndex of -1 throws IndexOutOfBoundsException, while 3..2 throws
            // IllegalArgumentException. Empty ranges are allowed.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            } else if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // offset or byteCount is negative exactly when either operand is, so one comparison
            // covers both. size - offset < byteCount avoids the overflow that adding offset and
            // byteCount could hit. For example, size 10 with offset 4 and byteCount 7 fails, since
            // only 6 bytes remain.
            if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount)
            }
        }

        @JvmStatic
        fun copyStreamToFile(file: File, inputStream: InputStream): Boolean {
            // Disk writes are permitted for the copy, and the previous thread policy is restored
            // in finally whatever the outcome.
            val policy = StrictMode.allowThreadDiskWrites()
            var out: FileOutputStream? = null
            try {
                // The file is truncated, not appended to, and is copied in 1 KB chunks until read
                // returns -1. Only the output stream is closed here; the input stream belongs to
                // the caller.
                out = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                while (true) {
                    val readLen = inputStream.read(buffer)
                    if (readLen == -1) break
                    out.write(buffer, 0, readLen)
                }
                return true
            } catch (e: IOException) {
                // An IOException from opening, reading or writing is logged, and false is
                // returned, leaving the file possibly partly written.
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
                return false
            } finally {
                if (out != null) {
                    try {
                        out.close()
                    } catch (ignored: IOException) {
                    }
                }
                StrictMode.setThreadPolicy(policy)
            }
        }

        @JvmStatic
        fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
            val resolver = context.contentResolver
            try {
                // Opens the content read-only. A null descriptor, or any IOException, gives null.
                val fd = resolver.openFileDescriptor(uri, "r", null) ?: return null
                fd.use {
                    FileInputStream(fd.fileDescriptor).use { inputStream ->
                        val channel = inputStream.channel
                        val size = channel.size()
                        // Maps the whole file, from 0 to its size. The mapping stays valid after
                        // use closes the stream and the descriptor, as FileChannel.map documents.
                        return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (e: IOException) {
                return null
            }
        }

        @JvmStatic
        fun copyRawResourceToFile(file: File, res: Resources, id: Int): Boolean {
            var `is`: InputStream? = null
            try {
                `is` = res.openRawResource(id)
                // The copy is delegated to copyStreamToFile. The raw stream is closed in finally,
                // and close errors are ignored.
                return copyStreamToFile(file, `is`)
            } finally {
                if (`is` != null) {
                    try {
                        `is`.close()
                    } catch (ignored: IOException) {
                    }
                }
            }
        }

        @JvmStatic
        fun setOverlapAnchor(popupWindow: PopupWindow, overlapAnchor: Boolean) {
            // Below API 23, the private mOverlapAnchor field is written by reflection, with the
            // lookup tried only once. A failed set only logs, and the field stays cached for later
            // calls.
            if (Build.VERSION.SDK_INT >= 23) {
                PopupWindowCompatApi23.setOverlapAnchor(popupWindow, overlapAnchor)
            } else {
                if (!sOverlapAnchorFieldAttempted) {
                    try {
                        val field = PopupWindow::class.java.getDeclaredField("mOverlapAnchor")
                        sOverlapAnchorField = field
                        field.isAccessible = true
                    } catch (e: NoSuchFieldException) {
                        Log.i("PopupWindowCompatApi21", "Could not fetch mOverlapAnchor field from PopupWindow", e)
                    }

                    sOverlapAnchorFieldAttempted = true
                }

                val field = sOverlapAnchorField
                if (field != null) {
                    try {
                        field.set(popupWindow, overlapAnchor)
                    } catch (e: IllegalAccessException) {
                        Log.i("PopupWindowCompatApi21", "Could not set overlap anchor field in PopupWindow", e)
                    }
                }
            }
        }

        @JvmStatic
        fun setWindowLayoutType(popupWindow: PopupWindow, layoutType: Int) {
            // Below API 23, the hidden setWindowLayoutType(int) is looked up once and invoked.
            // Every lookup or invoke failure is swallowed without logging, and the method stays
            // cached.
            if (Build.VERSION.SDK_INT >= 23) {
                PopupWindowCompatApi23.setWindowLayoutType(popupWindow, layoutType)
                return
            }
            if (!sSetWindowLayoutTypeMethodAttempted) {
                try {
                    val method = PopupWindow::class.java
                        .getDeclaredMethod("setWindowLayoutType", Int::class.javaPrimitiveType)
                    sSetWindowLayoutTypeMethod = method
                    method.isAccessible = true
                } catch (ignored: Exception) {
                }
                sSetWindowLayoutTypeMethodAttempted = true
            }
            val method = sSetWindowLayoutTypeMethod
            if (method != null) {
                try {
                    method.invoke(popupWindow, layoutType)
                } catch (ignored: Exception) {
                }
            }
        }

        @JvmStatic
        fun setLayoutDirection(drawable: Drawable, layoutDirection: Int): Boolean {
            // Returns true only when the call went through. On API 23 and above, the compat result
            // is passed on. Below that, a successful reflective call returns true; a missing or
            // throwing method returns false and is never tried again.
            if (Build.VERSION.SDK_INT >= 23) {
                return DrawableCompatApi23.setLayoutDirection(drawable, layoutDirection)
            }
            if (!sSetLayoutDirectionMethodFetched) {
                try {
                    val method = Drawable::class.java.getDeclaredMethod("setLayoutDirection", Int::class.javaPrimitiveType)
                    sSetLayoutDirectionMethod = method
                    method.isAccessible = true
                } catch (e: NoSuchMethodException) {
                    Log.i("DrawableCompat", "Failed to retrieve setLayoutDirection(int) method", e)
                }
                sSetLayoutDirectionMethodFetched = true
            }
            val method = sSetLayoutDirectionMethod
            if (method != null) {
                try {
                    method.invoke(drawable, layoutDirection)
                    return true
                } catch (e: Exception) {
                    Log.i(
                        "DrawableCompat", "Failed to invoke setLayoutDirection(int) via reflection",
                        e
                    )
                    sSetLayoutDirectionMethod = null
                    return false
                }
            }
            return false
        }

        @JvmStatic
        fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
            // Nulls sort before any value. Two nulls, or the same instance twice, compare equal
            // without calling compareTo.
            return when {
                a === b -> 0
                a == null -> -1
                b == null -> 1
                else -> a.compareTo(b)
            }
        }

        @JvmStatic
        suspend fun firstMatching(source: FlowSource, predicate: FlowPredicate): Any? {
            // The marker separates "nothing stored" from a stored null, so a matching null element
            // is not mistaken for no match.
            val nullSentinel = AppHelpers.nullMarker
            val element = ValueHolder(0)
            element.value = nullSentinel
            val collector = TakeFirstCollector(predicate, 1, element)

            try {
                source.collect(collector)
            } catch (e: FlowAbortException) {
                // A FlowAbortException owned by this collector ends collection normally. One from
                // any other collector belongs to an outer operation and is rethrown.
                if (e.owner !== collector) throw e
            }
            val value = element.value
            // If the flow ends without storing an element, the marker is still in place, and the
            // call fails rather than returning it.
            if (value === nullSentinel) throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
            return value
        }

        @JvmStatic
        suspend fun withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> Any?): Any? {
            // A non-positive timeout returns null without running the block.
            if (timeMillis <= 0L) return null
            var coroutine: TimeoutTask? = null
            try {
                return suspendCoroutineUninterceptedOrReturn { uCont ->
                    val task = TimeoutTask(timeMillis, uCont)
                    // The task is remembered so the catch below can match a timeout to this call
                    // by identity. A timeout raised for another, nested task is rethrown instead
                    // of becoming null.
                    coroutine = task
                    runCoroutineBody(task, block)
                }
            } catch (e: TimeoutCancelledException) {
                if (e.coroutine !== coroutine) throw e
                return null
            }
        }

        @JvmStatic
        fun createClient(context: Context): ServiceClient {
            // Builds a client for context with default settings and attaches the tracker
            // registered for its ClientKey, creating one when none exists.
            Guards.checkNotNull(context, "Context must not be null")
            val client = ServiceClient(context, ServiceClient.API, null, ApiSettings.DEFAULT)
            // The class lock makes the check and the insert one step for calls through this
            // method, so concurrent calls with the same key end up sharing one tracker.
            val tracker = synchronized(ClientTracker::class.java) {
                val key = ClientKey(client)
                val trackers = ClientTracker.instances
                if (!trackers.containsKey(key)) {
                    trackers.put(key, ClientTracker())
                }
                trackers.getOrDefault(key, null) as ClientTracker?
            }
            client.tracker = tracker
            return client
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun readSeat(obj: JSONObject): Seat {
            // A missing "s" throws JSONException, and a name that is not a Seat throws
            // IllegalArgumentException from valueOf.
            val name = obj.getString("s")
            return Seat.valueOf(name)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun readNullableSeat(obj: JSONObject, key: String): Seat? {
            // A missing key and an explicit JSON null both give null. Any other value must be a
            // valid seat name.
            if (obj.isNull(key) || !obj.has(key)) {
                return null
            }
            val name = obj.getString(key)
            return Seat.valueOf(name)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun readNullableColor(obj: JSONObject, key: String): CardColor? {
            // Same rule as readNullableSeat, applied to CardColor names.
            if (obj.isNull(key) || !obj.has(key)) {
                return null
            }
            val name = obj.getString(key)
            return CardColor.valueOf(name)
        }

        @JvmStatic
        fun describeObject(obj: Continuation<*>): String {
            // Dispatching continuations keep their own description. Others get "@" and the
            // identity hash appended, and if their toString throws, the class name is used
            // instead.
            return if (obj is DispatchingContinuation) {
                obj.toString()
            } else {
                try {
                    obj.toString() + "@" + identityHexString(obj)
                } catch (e: Throwable) {
                    obj.javaClass.name + "@" + identityHexString(obj)
                }
            }
        }

        @JvmStatic
        fun identityHexString(obj: Any?): String {
            // Uses the identity hash, not hashCode, so an override cannot change the text, and
            // distinct instances can be told apart.
            return Integer.toHexString(System.identityHashCode(obj))
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun readIntList(jsonArr: JSONArray): ArrayList<Int> {
            // Every element must be readable as an int, or getInt throws JSONException. An empty
            // array gives an empty list.
            val length = jsonArr.length()
            val ints = ArrayList<Int>(length)
            for (i in 0 until length) {
                ints.add(jsonArr.getInt(i))
            }
            return ints
        }

        @JvmStatic
        fun writeIntList(ints: List<*>): JSONArray {
            val jsonArr = JSONArray()
            for (value in ints) {
                // Each element must be a Number and is written truncated to int. Any other element
                // fails the cast.
                jsonArr.put((value as Number).toInt())
            }
            return jsonArr
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun readNames(jsonArr: JSONArray): ArrayList<String?>? {
            // Exactly four entries are required, one per seat. Any other count is reported through
            // Errors.illegalArgument and returns null.
            if (jsonArr.length() != 4) {
                Errors.illegalArgument("expected 4 seats")
                return null
            }

            val names = ArrayList<String?>(4)
            for (i in 0..3) {
                // JSON null entries stay null at their index. Every other name is cleaned by
                // sanitizePlayerName.
                names.add(if (jsonArr.isNull(i)) {
                    null
                } else {
                    sanitizePlayerName(jsonArr.getString(i))
                })
            }
            return names
        }

        /**
         * Serializes a protocol message to its JSON wire form.
         */
        @JvmStatic
        fun encodeMessage(message: EncodedMessage): String? {
            // The keys mirror parseMessage. Optional fields (rejoin, token, prompt, penalty,
            // event) are left out when null, while nullable enums are written as JSON null through
            // putEnumName. Any subtype without a branch is reported through Errors.noWhenBranch
            // and makes the whole result null.
            val jo = JSONObject()
            when (message) {
                is HelloMessage -> {
                    jo.put("t", "hello")
                        .put("v", message.version)
                        .put("name", message.name)
                    val rejoin = message.rejoin
                    if (rejoin != null) {
                        jo.put("rejoin", rejoin)
                    }
                }

                is LobbyMessage -> {
                    jo.put("t", "lobby")
                    val names = JSONArray()
                    for (name in message.names) {
                        // A null name is written as JSON null, so readNames keeps it as null at
                        // the same index.
                        names.put(name ?: JSONObject.NULL)
                    }
                    jo.put("names", names)
                }

                is StartMessage -> {
                    jo.put("t", "start")
                        .put("seat", message.seat.name)
                    val token = message.token
                    if (token != null) {
                        jo.put("token", token)
                    }
                }

                is PlayerNameMessage -> {
                    jo.put("t", "u")
                    val state: GameState = message.state
                    val view = JSONObject()

                    view.put("me", state.me.name)
                    // The deck is written by its key and read back with PlayerRef.fromKey.
                    view.put("deck", state.deck.key)
                    val names = JSONArray()
                    for (name in state.names) {
                        names.put(name ?: JSONObject.NULL)
                    }
                    view.put("names", names)
                    val players = JSONArray()
                    for (player in state.players) {
                        // Each player object uses the keys parseMessage reads. The player count is
                        // not checked here, but the parser accepts only four.
                        players.put(JSONObject().put("seat", player.seat.name)
                            .put("active", player.active)
                            .put("human", player.human)
                            .put("total", player.total)
                            .put("last", player.last)
                            .put("virus", player.virus)
                            .put("table", writeIntList(player.table))
                            .put("held", writeIntList(player.held)))
                    }
                    view.put("players", players)
                    view.put("draw", state.drawCount)
                    view.put("discard", writeIntList(state.discard))

                    putEnumName(view, "curr", state.current)
                    putEnumName(view, "color", state.color)

                    view.put("lastPlayed", state.lastPlayed)
                    view.put("roundComplete", state.roundComplete)
                    view.put("waiting", state.waiting)
                    view.put("over", state.over)

                    putEnumName(view, "winner", state.winner)

                    view.put("ff", state.forfeit)
                    view.put("showNext", state.showNext)
                    view.put("showFf", state.showForfeit)
                    view.put("menu", state.menu)
                    view.put("canDraw", state.canDraw)
                    view.put("canPass", state.canPass)
                    view.put("legal", writeIntList(state.legal))

                    putEnumName(view, "clock", state.clock)

                    // clockMs is written even when clock is null. The parser reads it with
                    // optLong.
                    view.put("clockMs", state.clockMs)

                    val prompt = state.prompt
                    if (prompt != null) {
                        val promptObj = JSONObject()
                        when (prompt) {
                            PromptDeal -> {
                                promptObj.put("k", "deal")
                            }
                            // PromptNone is written with kind "color", the same pairing
                            // parseMessage uses to read it back.
                            PromptNone -> {
                                promptObj.put("k", "color")
                            }
                            is PromptVictim -> {
                                promptObj.put("k", "victim")
                                    .put("o", JSONArray(prompt.options.map { it.name }))
                            }
                            else -> {
                                Errors.noWhenBranch()
                                return null
                            }
                        }

                        view.put("prompt", promptObj)
                    }

                    val penalty = state.penalty
                    if (penalty != null) {
                        // Nested putEnumName calls add victim and gen, as names or as JSON null,
                        // to an object that already holds type, n and orig.
                        view.put("penalty",
                            putEnumName(putEnumName(JSONObject()
                                .put("type", penalty.type.name)
                                .put("n", penalty.count)
                                .put("orig", penalty.original), "victim", penalty.victim),
                                "gen", penalty.generator))
                    }

                    view.put("indDir", state.indicatorDirection.name)

                    putEnumName(view, "indColor", state.indicatorColor)

                    view.put("delay", state.delay)
                    jo.put("v", view)

                    val event = message.event
                    if (event != null) {
                        val eventObj = JSONObject()
                        when (event) {
                            ResetEvent -> {
                                eventObj.put("k", "reset")
                            }

                            is DealtEvent -> {
                                eventObj.put("k", "dealt")
                                    .put("c", event.card)
                                    .put("dealer", event.dealer.name)
                                    .put("to", event.target.name)
                                    .put("ms", event.durationMs)
                            }

                            is DrawnEvent -> {
                                eventObj.put("k", "drawn")
                                    .put("c", event.card)
                                    .put("to", event.target.name)
                                    .put("ms", event.durationMs)
                            }

                            is FlipEvent -> {
                                eventObj.put("k", "flip")
                                    .put("c", event.card)
                                    .put("ms", event.durationMs)
                            }

                            is CardPlayedEvent -> {
                                // The source goes through putEnumName, so a play with no source
                                // seat is written as JSON null and read back as null.
                                putEnumName(eventObj.put("k", "discard").put("c", event.card), "from", event.source)
                                    .put("ms", event.durationMs)
                            }

                            is CheatEvent -> {
                                eventObj.put("k", "cheat")
                                    .put("new", event.newCard)
                                    .put("old", event.oldCard)
                                    .put("ms", event.durationMs)
                            }

                            is PointerMoved -> {
                                eventObj.put("k", "pointer")
                                    .put("seat", event.seat.name)
                                    .put("dir", event.direction.name)
                                    .put("ms", event.durationMs)
                            }

                            is IndicatorEvent -> {
                                // The indicator color may be null and is then written as JSON
                                // null. The direction is always a name.
                                putEnumName(eventObj.put("k", "ind").put("dir", event.direction.name), "color", event.color)
                                    .put("ms", event.durationMs)
                            }

                            is ColorChooserState -> {
                                eventObj.put("k", "chooser").put("show", event.show).put("ms", event.durationMs)
                            }

                            is TurnEvent -> {
                                eventObj.put("k", "msg")
                                val msg = event.message
                                val obj = JSONObject()
                                // The nested message carries its own "k" under "m". A seat goes
                                // under "s", a second seat under "s2", a count under "n" and a
                                // card under "c", which are the keys parseEvent reads.
                                when (msg) {
                                    is DealingMessage -> obj.put("k", "Dealing").put("s", msg.seat.name).put("n", msg.count)

                                    TapDrawPile -> obj.put("k", "TapDrawPile")

                                    is YourPlayMessage -> obj.put("k", "YourPlay").put("s", msg.seat.name)

                                    is CardNoGoodMessage -> {
                                        // A reason is written only when present, with its own "k".
                                        // A CardNoGood message without "why" decodes back to a
                                        // null reason.
                                        obj.put("k", "CardNoGood").put("s", msg.seat.name)
                                        val reason = msg.reason
                                        if (reason != null) {
                                            val why = JSONObject()
                                            when (reason) {
                                                TurnReason -> {
                                                    why.put("k", "turn")
                                                }

                                                is AttackReason -> {
                                                    why.put("k", "attack").put("n", reason.count)
                                                }

                                                AidsReason -> {
                                                    why.put("k", "aids")
                                                }

                                                ShitterReason -> {
                                                    why.put("k", "shitter")
                                                }

                                                is HoldsReason -> {
                                                    putEnumName(why.put("k", "holds"), "color", reason.color)
                                                }

                                                is MatchReason -> {
                                                    // MatchReason writes its color and its top card
                                                    // name, each as JSON null when absent.
                                                    putEnumName(putEnumName(why.put("k", "match"), "color", reason.color), "top", reason.top)
                                                }

                                                else -> {
                                                    Errors.noWhenBranch()
                                                    return null
                                                }
                                            }
                                            obj.put("why", why)
                                        }
                                    }

                                    is TimedOutMessage -> obj.put("k", "TimedOut").put("s", msg.seat.name)

                                    is PlayerDrawsCardMessage -> obj.put("k", "PlayerDrawsCard").put("s", msg.seat.name)

                                    is TakesPenaltyMessage -> putEnumName(obj.put("k", "TakesPenalty").put("s", msg.seat.name).put("n", msg.count), "c", msg.card)

                                    is FaceUpMessage -> obj.put("k", "FaceUp").put("s", msg.seat.name)

                                    is EjectedByMessage -> putEnumName(obj.put("k", "EjectedBy").put("s", msg.seat.name), "s2", msg.ejector)

                                    is EjectedMessage -> obj.put("k", "Ejected").put("s", msg.seat.name)

                                    is RoundWonAction -> obj.put("k", "RoundWinner").put("s", msg.seat.name)

                                    is ShufflingDiscardMessage -> obj.put("k", "ShufflingDiscard").put("n", msg.count)

                                    DiscardEmptyMessage -> obj.put("k", "DiscardEmpty")

                                    LuckOfIrishMessage -> obj.put("k", "LuckOfIrish")

                                    is DrawingMessage -> obj.put("k", "Drawing").put("s", msg.seat.name).put("n", msg.count)

                                    is AllBastardCards -> obj.put("k", "AllBastardCards").put("s", msg.seat.name)

                                    StalemateMessage -> obj.put("k", "Stalemate")

                                    is HasBlueShieldMessage -> obj.put("k", "HasBlueShield").put("s", msg.seat.name)

                                    is HolyDefenderMessage -> obj.put("k", "HolyDefender").put("s", msg.seat.name)

                                    Magic5Message -> obj.put("k", "Magic5")

                                    is SendingPenaltyMessage -> obj.put("k", "SendingPenalty").put("s", msg.seat.name)

                                    is SwapMessage -> obj.put("k", "Swap").put("s", msg.seat.name).put("s2", msg.other.name)

                                    is CloneMessage -> obj.put("k", "Clone").put("c", msg.card.name)

                                    is PingMessage -> obj.put("k", "Ping").put("s", msg.seat.name).put("s2", msg.other.name)

                                    else -> {
                                        Errors.noWhenBranch()
                                        return null
                                    }
                                }
                                eventObj.put("m", obj)
                            }

                            else -> {
                                Errors.noWhenBranch()
                                return null
                            }
                        }
                        jo.put("e", eventObj)
                    }
                }

                is ActionMessage -> {
                    jo.put("t", "a")
                    val action = message.action
                    val actionObj = JSONObject()
                    // Each action is written with the kind string parseMessage matches. A subtype
                    // without a branch makes the whole result null.
                    when (action) {
                        is PlayAction -> {
                            actionObj.put("k", "play").put("c", action.card)
                        }

                        DrawAction -> {
                            actionObj.put("k", "draw")
                        }

                        PassAction -> {
                            actionObj.put("k", "pass")
                        }

                        DiscardAction -> {
                            actionObj.put("k", "discard")
                        }

                        NextAction -> {
                            actionObj.put("k", "next")
                        }

                        SkipTurnAction -> {
                            actionObj.put("k", "ff")
                        }

                        is ColorAction -> {
                            actionObj.put("k", "color").put("c", action.color.name)
                        }

                        is VictimAction -> {
                            actionObj.put("k", "victim").put("s", action.seat.name)
                        }

                        is DealAction -> {
                            actionObj.put("k", "deal").put("n", action.count)
                        }

                        else -> {
                            Errors.noWhenBranch()
                            return null
                        }
                    }
                    jo.put("a", actionObj)
                }

                is ByeMessage -> {
                    // The reason is written as given. The parser cuts it to 200 characters when
                    // reading it in.
                    jo.put("t", "bye")
                        .put("reason", message.reason)
                }

                else -> {
                    Errors.noWhenBranch()
                    return null
                }
            }
            // Produces compact JSON text, the form parseMessage reads back.
            return jo.toString()
        }

        /**
         * Ensure a player name is safe.
         *
         * @param name Player supplied name to check.
         * @return [String] sanitized name.
         */
        @JvmStatic
        fun sanitizePlayerName(name: String): String {
            val b = StringBuilder()
            for (c in name) {
                // ISO control characters are removed wherever they occur, including tabs and
                // newlines.
                if (!Character.isISOControl(c)) {
                    b.append(c)
                }
            }
            // Trims surrounding whitespace, then keeps at most 24 characters. For example, "
            // Bob\tSmith  " becomes "BobSmith".
            val str = b.toString().trim().take(24)
            // A name that is empty after cleaning, such as one made only of spaces or control
            // characters, becomes "Player".
            return if (str.isEmpty()) "Player" else str
        }
    }
}
