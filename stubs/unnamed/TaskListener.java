package unnamed;

// Stand-in for the listeners of a Play services task: a SuccessListener hears of success, a
// FailureListener of failure.
public interface TaskListener {
}
