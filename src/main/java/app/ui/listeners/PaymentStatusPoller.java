/*
 * A coroutine body that applies one payment API response to a LastRespectFragment's progress
 * dialog. With action 0, success shows the response message, closes the dialog and reloads the
 * fragment's current page, while failure shows "Waiting for payment" and calls
 * checkTransactionStatus again. With any other action, success shows the message and calls
 * checkTransactionStatus, while failure shows the message and stops the progress indicator. The
 * body has no suspension point, so it runs once from start to finish.
 */
package app.ui.listeners;

import com.pelrano.pelrano.models.ApiResponse;
import com.pelrano.pelrano.ui.LastRespectFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PaymentStatusPoller extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int action;
   public final ApiResponse response;
   public final LastRespectFragment fragment;
   public final long orderId;

   public PaymentStatusPoller(ApiResponse response, LastRespectFragment fragment, long orderId, Continuation completion, int action) {
      // Arity 2 matches Function2, which takes the coroutine scope and the continuation.
      super(2, completion);
      this.action = action;
      this.response = response;
      this.fragment = fragment;
      this.orderId = orderId;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each invoke builds a new instance through create and runs its body at once with Unit as
      // the result.
      return ((PaymentStatusPoller)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Any nonzero action becomes 1 in the copy; for example action 3 becomes 1, and both take
      // the default branch.
      return new PaymentStatusPoller(this.response, this.fragment, this.orderId, completion, this.action == 0 ? 0 : 1);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any view is touched.
      ResultKt.throwOnFailure(result);
      switch (this.action) {
         case 0:
            if (this.response.getSuccess()) {
               this.fragment.stkProgressLayoutBinding.statusText.setText((CharSequence)this.response.getMessage());
               // Made cancelable so the user can close the dialog once this step is reached.
               this.fragment.stkDialog.setCancelable(true);
               this.fragment.stkProgressLayoutBinding.progressIndicator.hide();
               this.fragment.stkDialog.dismiss();
               // Reloads the page number held by the fragment's page field.
               this.fragment.loadPage(this.fragment.page);
            } else {
               this.fragment.stkProgressLayoutBinding.statusText.setText("Waiting for payment");
               this.fragment.stkDialog.setCancelable(true);
               // orderId is passed on unchanged, so every poll in a chain checks the same order.
               LastRespectFragment.checkTransactionStatus(this.fragment, this.orderId);
            }

            return Unit.INSTANCE;
         default:
            if (this.response.getSuccess()) {
               this.fragment.stkProgressLayoutBinding.statusText.setText((CharSequence)this.response.getMessage());
               // Success here starts status checking with the same orderId, which leads back into
               // the action 0 branch.
               LastRespectFragment.checkTransactionStatus(this.fragment, this.orderId);
            } else {
               this.fragment.stkProgressLayoutBinding.statusText.setText((CharSequence)this.response.getMessage());
               // On failure the dialog stays open but can be cancelled, and the hidden indicator
               // shows that nothing more is running.
               this.fragment.stkDialog.setCancelable(true);
               this.fragment.stkProgressLayoutBinding.progressIndicator.hide();
            }

            return Unit.INSTANCE;
      }
   }
}
