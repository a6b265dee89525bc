package unnamed;

// Stand-in for kotlinx.coroutines' job node as ScopedJob reads it: getList() is the job the node
// belongs to.
public class NodeList {
    public final JobSupport job;

    public NodeList(JobSupport job) {
        this.job = job;
    }

    public JobSupport getList() {
        return job;
    }
}
