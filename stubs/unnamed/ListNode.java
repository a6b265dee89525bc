package unnamed;

// Stand-in for kotlinx.coroutines.ChildHandleNode: the node a child job holds as its state, leading
// to the parent job.
public class ListNode extends NodeList {
    public ListNode(JobSupport parent) {
        super(parent);
    }
}
