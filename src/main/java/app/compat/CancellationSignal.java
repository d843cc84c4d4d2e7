/*
 * A cancel flag shared between threads, with at most one listener, all guarded by this object's
 * monitor. cancel() sets canceled once and calls the listener outside the lock while inProgress is
 * true. setOnCancelListener waits for that flag to clear before swapping listeners, and it calls a
 * listener set after cancellation at once.
 */
package app.compat;

import androidx.core.os.CancellationSignal.OnCancelListener;

public final class CancellationSignal {
   public boolean canceled;
   public OnCancelListener onCancelListener;
   public boolean inProgress;

   public final void cancel() {
      OnCancelListener listener;
      synchronized(this) {
         if (this.canceled) {
            return;
         }

         this.canceled = true;
         // Raised before leaving the lock so that a concurrent setOnCancelListener blocks until
         // the listener call below has returned.
         this.inProgress = true;
         listener = this.onCancelListener;
      }

      if (listener != null) {
         try {
            listener.onCancel();
         } finally {
            synchronized(this) {
               this.inProgress = false;
               this.notifyAll();
            }

         }
      }

      synchronized(this) {
         this.inProgress = false;
         this.notifyAll();
      }

   }

   public final void setOnCancelListener(OnCancelListener listener) {
      synchronized(this) {
         // Wait until a running cancel() has finished notifying its listener.
         while (this.inProgress) {
            try {
               this.wait();
            } catch (InterruptedException e) {
               // keep waiting
            }
         }

         if (this.onCancelListener == listener) {
            return;
         }

         this.onCancelListener = listener;
         if (!this.canceled || listener == null) {
            return;
         }
      }

      // Already canceled: notify the new listener right away.
      listener.onCancel();
   }
}
