package unnamed;

public final class SuspendContinuation extends Continuation {
   public Player task;
   public Object result;
   public int label;
   public final SolitaireGame this$0;

   public SuspendContinuation(SolitaireGame game, Continuation completion) {
      super(completion);
      this.this$0 = game;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit of label is set before advanceTurn is re-entered with this continuation and
      // the stored result.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.advanceTurn(this);
   }
}
