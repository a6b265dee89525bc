package unnamed;

// Job whose isCompleted() result is computed once, from its chain of parents.
public class ScopedJob extends JobSupport {
    /**
     * Computed once in the constructor and never updated.
     */
    public final boolean isRoot;

    public ScopedJob() {
        super(true);
        boolean result = false;
        // The parent is set before the state is read, so the walk below starts from the current
        // state.
        initParent(null);
        // Walk up the parents until one reports true or the chain ends.
        Object state = stateUpdater.get(this);
        // When the state is not a ListNode, the result stays false.
        NodeList list = state instanceof ListNode ? (ListNode) state : null;
        if (list != null) {
            JobSupport node = list.getList();
            while (true) {
                if (node.isCompleted()) {
                    result = true;
                    break;
                }
                Object nodeState = stateUpdater.get(node);
                ListNode nodeList = nodeState instanceof ListNode ? (ListNode) nodeState : null;
                // The walk stops at the first node whose state is not a ListNode, giving false.
                if (nodeList == null) {
                    result = false;
                    break;
                }
                node = nodeList.getList();
            }
        }
        this.isRoot = result;
    }

    @Override
    public final boolean isCompleted() {
        // Fixed at construction; later changes in the parents are not reflected.
        return isRoot;
    }

    @Override
    public final boolean isScopedCancellation() {
        return true;
    }
}
