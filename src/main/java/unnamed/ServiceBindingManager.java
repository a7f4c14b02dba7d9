/*
 * Binds and unbinds Android services through one shared instance. The instance tracks each
 * connection that is not an UntrackedServiceConnection in a map, so unbind releases the connection
 * stored at bind time. bind passes the caller's class name to bindInternal. bindInternal refuses a
 * stopped target package, records the connection with putIfAbsent, binds through the platform, and
 * drops the record if binding fails or throws. unbind swallows the exceptions raised for stale or
 * unknown bindings.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.Wrappers;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ServiceBindingManager {
   public static final Object lock = new Object();
   /**
    * volatile so a thread that sees a non-null instance outside the lock also sees it fully built.
    */
   public static volatile ServiceBindingManager instance;
   public final ConcurrentHashMap connections;

   /**
    * Both branches create the same empty map, so the variant does not change the result.
    */
   public ServiceBindingManager(byte variant) {
      switch (variant) {
         case 1:
            this.connections = new ConcurrentHashMap();
            return;
         default:
            this.connections = new ConcurrentHashMap();
            return;
      }
   }

   public static ServiceBindingManager getInstance() {
      // Double-checked locking: the second null test under the lock stops two threads from each
      // creating an instance.
      if (instance == null) {
         Object monitor = lock;
         synchronized(monitor) {
            if (instance == null) {
               instance = new ServiceBindingManager((byte)0);
            }
         }
      }

      ServiceBindingManager current = instance;
      Preconditions.checkNotNull(current);
      return current;
   }

   public boolean bind(Context context, Intent intent, ServiceConnection connection, int flags) {
      String callerName = context.getClass().getName();
      return this.bindInternal(context, callerName, intent, connection, flags, (Executor)null);
   }

   public void unbind(Context context, ServiceConnection connection) {
      // Untracked connections, and connections never recorded, are unbound as given.
      if (connection instanceof UntrackedServiceConnection || !this.connections.containsKey(connection)) {
         try {
            context.unbindService(connection);
         } catch (IllegalArgumentException ignored) {
         } catch (IllegalStateException ignored) {
         } catch (NoSuchElementException ignored) {
         }

      } else {
         try {
            ServiceConnection tracked = (ServiceConnection)this.connections.get(connection);

            try {
               context.unbindService(tracked);
            } catch (IllegalArgumentException ignored) {
            } catch (IllegalStateException ignored) {
            } catch (NoSuchElementException ignored) {
            }

         } finally {
            // Runs even if unbinding throws something not caught, so the record is never left
            // behind.
            this.connections.remove(connection);
         }
      }
   }

   public boolean bindInternal(Context context, String callerName, Intent intent, ServiceConnection connection, int flags, Executor executor) {
      ComponentName component = intent.getComponent();
      // Only intents with an explicit component get the stopped-package check; implicit intents go
      // straight to binding.
      if (component != null) {
         String packageName = component.getPackageName();
         "com.google.android.gms".equals(packageName);

         try {
            // Refuse to bind to a package that is in the stopped state.
            if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
               return false;
            }
         } catch (PackageManager.NameNotFoundException ignored) {
         }
      }

      boolean bound;
      if (!(connection instanceof UntrackedServiceConnection)) {
         ConcurrentHashMap tracked = this.connections;
         // Maps the connection to itself; if an equal key is already present, the earlier entry is
         // kept.
         ServiceConnection existing = (ServiceConnection)tracked.putIfAbsent(connection, connection);
         if (existing != null && connection != existing) {
            String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, callerName, intent.getAction());
         }

         if (executor == null) {
            executor = null;
         }

         try {
            // The executor overload of bindService exists from API 29 (Q), so older devices use
            // the three-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
               bound = context.bindService(intent, flags, executor, connection);
            } else {
               bound = context.bindService(intent, connection, flags);
            }
         } catch (Throwable e) {
            // remove(key, value) deletes the entry only while it still maps to this connection,
            // then the failure is rethrown.
            tracked.remove(connection, connection);
            throw e;
         }

         if (!bound) {
            tracked.remove(connection, connection);
            return false;
         }
      } else {
         if (executor == null) {
            executor = null;
         }

         // Untracked connections bind the same way but leave no record, so unbind releases them as
         // given.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
            bound = context.bindService(intent, flags, executor, connection);
         } else {
            bound = context.bindService(intent, connection, flags);
         }
      }

      return bound;
   }
}
