package unnamed

// Stand-in for the kotlinx.coroutines internals (and the kotlin continuation base) that
// MessageCodec's copied coroutine helpers call: segment lists, the undispatched marker, the timeout
// coroutine, the first-matching flow collector and the context-copying folds.

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/** A marker object compared by identity. */
class SharedMarker

/** A numbered node of a segment list; next is changed only through nextUpdater. */
abstract class Segment(@JvmField val id: Long, @JvmField var prev: Segment?) {
    @Volatile
    @JvmField
    var next: Any? = null

    @Volatile
    private var removed = false

    fun isRemoved(): Boolean = removed

    /** Marks the segment removed and links its neighbours past it. */
    fun remove() {
        // One call relinks only the direct neighbours here; kotlinx's segment list also walks past
        // neighbours that are themselves removed.
        removed = true
        val after = next as? Segment
        prev?.let { nextUpdater.compareAndSet(it, this, after) }
        after?.prev = prev
    }

    companion object {
        @JvmField
        val nextUpdater: AtomicReferenceFieldUpdater<Segment, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(Segment::class.java, Any::class.java, "next")
    }
}

/** A segment of a channel's buffer list. */
class ChannelSegment(id: Long, prev: Segment?) : Segment(id, prev)

/** The function that makes the segment after prev. */
object SegmentStart {
    fun create(id: Long, prev: Segment): Segment = ChannelSegment(id, prev)
}

/** Present in the context of a coroutine started undispatched. */
object UndispatchedMarker : CoroutineContext.Element, CoroutineContext.Key<UndispatchedMarker> {
    @JvmField
    val KEY: CoroutineContext.Key<UndispatchedMarker> = this
    override val key: CoroutineContext.Key<*> get() = this
}

/** A coroutine frame that was started through a dispatcher. */
interface DispatchedCoroutineImpl : CoroutineStackFrame

/** A coroutine that other coroutine machinery completes through resumeWith. */
interface AbstractCoroutineImpl : Continuation<Any?>

/** A suspend lambda that can make a fresh coroutine for a receiver and completion. */
interface BaseContinuation {
    fun create(completion: Continuation<*>, receiver: Any?): Continuation<Unit>
}

/** Thrown into a timed-out coroutine; coroutine is the timeout coroutine that fired. */
class TimeoutCancelledException(message: String, @JvmField val coroutine: Any?) : CancellationException(message)

/** Final-state helpers of JobSupport. */
object ResultBoxing {
    @JvmField
    val COMPLETING_WAITING_CHILDREN = SentinelSymbol("COMPLETING_WAITING_CHILDREN", 0)

    /** States are stored unboxed here, so the state is the value. */
    fun unboxState(state: Any?): Any? = state
}

/** Disposes handle when the job it is registered on completes. */
class DisposeHandler(id: Int, private val handle: DisposableHandle) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = handle.dispose()
}

/**
 * The coroutine of withTimeoutOrNull: it runs the body as its receiver and completion, is a child job of
 * the caller, and when its timer fires (run) it cancels the body with a TimeoutCancelledException naming it.
 */
class TimeoutTask(@JvmField val timeMillis: Long, @JvmField val uCont: Continuation<Any?>) :
    Continuation<Any?>, CoroutineScope, Runnable {
    private val job: CompletableJob = Job(uCont.context[Job])
    override val context: CoroutineContext = uCont.context + job
    override val coroutineContext: CoroutineContext get() = context

    private val handlers = ArrayList<(Throwable?) -> Unit>()
    private var completed = false
    private var finalState: Any? = null

    @Volatile
    private var timeout: TimeoutCancelledException? = null

    /** Runs handler on completion; on a completed task at once when invokeImmediately. */
    fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: (Throwable?) -> Unit) {
        // onCancelling is ignored and no handle is returned: handlers run only at completion,
        // while kotlinx runs onCancelling handlers once cancellation starts.
        val done = synchronized(this) {
            if (!completed) handlers.add(handler)
            completed
        }
        if (done && invokeImmediately) handler((finalState as? FailureResult)?.cause)
    }

    /** Completes with proposedUpdate (a value or a FailureResult) unless already complete; returns the final state. */
    fun makeCompletingOnce(proposedUpdate: Any?): Any? {
        val toRun = synchronized(this) {
            if (completed) return finalState
            completed = true
            finalState = proposedUpdate
            ArrayList(handlers).also { handlers.clear() }
        }
        val cause = (proposedUpdate as? FailureResult)?.cause
        if (cause == null) job.complete() else job.completeExceptionally(cause)
        toRun.forEach { it(cause) }
        return proposedUpdate
    }

    override fun run() {
        val e = TimeoutCancelledException("Timed out waiting for $timeMillis ms", this)
        timeout = e
        job.cancel(e)
    }

    override fun resumeWith(result: Result<Any?>) {
        val failure = result.exceptionOrNull()
        // Once run has fired, any failure becomes the timeout exception, whereas kotlinx's
        // JobSupport keeps a body's non-cancellation exception as the root cause.
        val state = makeCompletingOnce(if (failure != null) FailureResult(timeout ?: failure, false) else result.getOrNull())
        uCont.resumeWith(if (state is FailureResult) Result.failure(state.cause) else Result.success(state))
    }
}

/** The folds that copy copyable thread-context elements for a child coroutine (R8 merged them into one class). */
@OptIn(ExperimentalCoroutinesApi::class)
class CoroutineContextFold(id: Int, flags: Int) :
        (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(result: CoroutineContext, element: CoroutineContext.Element): CoroutineContext =
        result + if (element is CopyableThreadContextElement<*>) element.copyForChild() else element

    companion object {
        @JvmField
        val hasCopyableElements: (Boolean, CoroutineContext.Element) -> Boolean =
            { result, element -> result || element is CopyableThreadContextElement<*> }

        @JvmField
        val copyRight: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = CoroutineContextFold(1, 0)
    }
}

typealias FlowSource = Flow<Any?>

typealias FlowPredicate = suspend (Any?) -> Boolean

/** Holds one value for a lambda that sets it. */
class ValueHolder(id: Int) {
    @JvmField
    var value: Any? = null
}

/** Thrown by a collector to stop the flow it collects; owner is that collector. */
class FlowAbortException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")

/** Collects until predicate matches, keeps that element in holder and stops the flow. */
class TakeFirstCollector(
    private val predicate: FlowPredicate,
    id: Int,
    private val holder: ValueHolder
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            holder.value = value
            throw FlowAbortException(this)
        }
    }
}
