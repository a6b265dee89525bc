/*
 * Continuation frame for SolitaireGame.advanceTurn. On resume it stores the result, sets the top
 * bit of label and calls advanceTurn again with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation extends Continuation {
   public Player task;
   public Object result;
   public int label;
   public final SolitaireGame game;

   public SuspendContinuation(SolitaireGame game, Continuation completion) {
      super(completion);
      this.game = game;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.game.advanceTurn(this);
   }
}
