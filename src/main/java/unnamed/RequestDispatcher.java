/*
 * Sends work items into an np3 queue, dropping any item already seen by this dispatcher. Plain
 * enqueue uses priority -1; the priority variant allows only 0 or 1. start sets up the queue's f,
 * g and h fields just once, while g is 0.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class RequestDispatcher {
   public final np3 queue;
   public final ActionRouter host;
   public final LinkedHashSet pending = new LinkedHashSet();
   public final LinkedHashSet seen = new LinkedHashSet();

   public RequestDispatcher(ActionRouter clientContext) {
      this.host = clientContext;
      this.queue = new np3();
   }

   public final void enqueue(mp3 work) {
      // LinkedHashSet.add returns false for an item already present, so each item is queued at
      // most once for the dispatcher's lifetime.
      if (this.seen.add(work)) {
         this.queue.a(this, work, -1);
      }

   }

   // only priorities 0 and 1 are accepted
   public final void enqueueWithPriority(du3 work, int priority) {
      // Any other value is handed to pi.l with the message and nothing is queued.
      if (priority != 1 && priority != 0) {
         pi.l(fm0.l(priority, "Unsupported priority value: "));
      } else {
         if (this.seen.add(work)) {
            this.queue.a(this, work, priority);
         }
      }
   }

   public final void start(mp3 job, jp3 callback) {
      np3 queue = this.queue;
      if (queue.g == 0) {
         fu3 entry = queue.c(-1);
         queue.f = entry;
         // Setting g to -1 means a later start finds g nonzero and changes nothing.
         queue.g = -1;
         queue.h = job;
         if (callback != null) {
            queue.a.l(null, new pp3(callback));
         }
      }

   }
}
