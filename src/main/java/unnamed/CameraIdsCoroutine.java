/*
 * Runs one of two suspend bodies against a CameraDeviceCache, picked by mode. Mode 0 builds a
 * CameraBinding over the cache's first and second camera entries for the camera id. Any other mode
 * asks the CameraManager whether the id supports device setup and, if so, wraps its
 * CameraDeviceSetup in a CameraDeviceWrapper. The coroutine machinery calls invoke, which goes
 * through create to a fresh instance and then to invokeSuspend; neither body suspends, so each
 * returns its result directly. In each catch, CameraAccessException and four runtime types are
 * reported to the cache's errorReporter, IllegalStateException is dropped unreported, all of these
 * yield null, and any other exception propagates.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import java.util.ArrayList;

public final class CameraIdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Camera id used in every camera call and in each error report; copies made by create keep the
     * same id.
     */
    public final String $cameraId;

    public final CameraDeviceCache this$0;
    /**
     * Selects the body: 0 takes the CameraBinding path and any other value takes the device-setup
     * path; create passes 1 for any non-zero mode, so copies stay on the same branch.
     */
    public final byte mode;

    public CameraIdsCoroutine(String cameraId, CameraDeviceCache cameraRepository, Continuation continuation2, byte mode) {
        // Arity 2 matches Function2, which takes a scope and a continuation.
        super(2, continuation2);
        this.mode = mode;
        this.$cameraId = cameraId;
        this.this$0 = cameraRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.mode) {
            case 0:
                return new CameraIdsCoroutine(this.$cameraId, this.this$0, continuation2, (byte) 0);
            default:
                return new CameraIdsCoroutine(this.$cameraId, this.this$0, continuation2, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The scope is cast but not otherwise used; the fresh instance starts with Unit as
                // its resume value.
                return ((CameraIdsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CameraIdsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stays null unless a branch completes, so every handled failure returns null.
        Object result = null;
        // Shared by the mode-0 catch and the getCameraDeviceSetup catch; every switch arm assigns
        // it before it is reported.
        int reason = 0;
        switch (this.mode) {
            case 0: {
                // Rethrows if the coroutine was resumed with a failed Result; with the Unit passed
                // by invoke it does nothing.
                ResultKt.throwOnFailure(obj);
                StringUtils.verify(this.$cameraId);
                CameraErrorReporter errorReporter = this.this$0.errorReporter;
                try {
                    // Any exception from reading cameraInfo or building a binding lands in the
                    // outer catch and leaves result null.
                    CameraEntryPair cameraInfo = (CameraEntryPair) this.this$0.cameraInfo.getValue();
                    ArrayList list = new ArrayList<>();
                    CameraEntry first = cameraInfo.first;
                    // A missing entry only shrinks the list; with both entries absent, the
                    // CameraBinding wraps an empty list.
                    if (first != null) {
                        list.add(new CameraBinding(first.handle, this.$cameraId));
                    }
                    CameraEntry second = cameraInfo.second;
                    if (second != null) {
                        // UnsupportedOperationException is caught per entry only for the second
                        // entry, so the first entry's binding is kept when the second fails; from
                        // the first entry the same exception aborts the whole result.
                        try {
                            list.add(new CameraBinding(second.handle, this.$cameraId));
                        } catch (UnsupportedOperationException e) {
                            // an unsupported second camera is left out
                        }
                    }
                    result = new CameraBinding(list);
                } catch (Exception e) {
                    if (e instanceof CameraAccessException) {
                        e.getMessage();
                        CameraAccessException accessException = (CameraAccessException) e;
                        // Maps CameraAccessException reason codes 1 to 5 to the reporter's codes,
                        // e.g. reason 2 becomes 6 and reason 3 becomes 0; any other reason becomes
                        // 11. Only this exception type is reported with the flag true.
                        switch (accessException.getReason()) {
                            case 1:
                                reason = 3;
                                break;
                            case 2:
                                reason = 6;
                                break;
                            case 3:
                                reason = 0;
                                break;
                            case 4:
                                reason = 1;
                                break;
                            case 5:
                                reason = 2;
                                break;
                            default:
                                accessException.toString();
                                reason = 11;
                                break;
                        }
                        errorReporter.report(reason, this.$cameraId, true);
                    } else if (e instanceof IllegalArgumentException || e instanceof SecurityException
                            || e instanceof UnsupportedOperationException || e instanceof NullPointerException) {
                        e.getMessage();
                        // These four exception types share code 9 and are reported with the flag
                        // false.
                        errorReporter.report(9, this.$cameraId, false);
                    } else if (!(e instanceof IllegalStateException)) {
                        // IllegalStateException falls through unreported with a null result; any
                        // other exception leaves the coroutine.
                        throw e;
                    }
                }
                return result;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                // The provider is asked for the manager at each call, not once for both calls.
                CameraManagerProvider cameraManagerProvider = this.this$0.managerProvider;
                CameraErrorReporter errorReporter = this.this$0.errorReporter;
                Boolean supported;
                try {
                    // Boxed Boolean, so a failed query can be stored as null and kept apart from
                    // false.
                    supported = ((CameraManager) cameraManagerProvider.get()).isCameraDeviceSetupSupported(this.$cameraId);
                } catch (Exception e2) {
                    if (e2 instanceof CameraAccessException) {
                        e2.getMessage();
                        CameraAccessException accessException2 = (CameraAccessException) e2;
                        int reason2;
                        switch (accessException2.getReason()) {
                            case 1:
                                reason2 = 3;
                                break;
                            case 2:
                                reason2 = 6;
                                break;
                            case 3:
                                reason2 = 0;
                                break;
                            case 4:
                                reason2 = 1;
                                break;
                            case 5:
                                reason2 = 2;
                                break;
                            default:
                                accessException2.toString();
                                reason2 = 11;
                                break;
                        }
                        errorReporter.report(reason2, this.$cameraId, true);
                    } else if (e2 instanceof IllegalArgumentException || e2 instanceof SecurityException
                            || e2 instanceof UnsupportedOperationException || e2 instanceof NullPointerException) {
                        e2.getMessage();
                        errorReporter.report(9, this.$cameraId, false);
                    } else if (!(e2 instanceof IllegalStateException)) {
                        // sneakyThrow never returns; writing it as a throw tells the compiler that
                        // this path ends.
                        throw sneakyThrow(e2);
                    }
                    supported = null;
                }
                // areEqual tolerates null, so both a failed query and false skip the setup lookup
                // and return null.
                if (Intrinsics.areEqual(supported, Boolean.TRUE)) {
                    StringUtils.verify(this.$cameraId);
                    CameraDevice.CameraDeviceSetup cameraDeviceSetup;
                    try {
                        cameraDeviceSetup = ((CameraManager) cameraManagerProvider.get()).getCameraDeviceSetup(this.$cameraId);
                    } catch (Exception e3) {
                        if (e3 instanceof CameraAccessException) {
                            e3.getMessage();
                            CameraAccessException accessException3 = (CameraAccessException) e3;
                            switch (accessException3.getReason()) {
                                case 1:
                                    reason = 3;
                                    break;
                                case 2:
                                    reason = 6;
                                    break;
                                case 3:
                                    reason = 0;
                                    break;
                                case 4:
                                    reason = 1;
                                    break;
                                case 5:
                                    reason = 2;
                                    break;
                                default:
                                    accessException3.toString();
                                    reason = 11;
                                    break;
                            }
                            errorReporter.report(reason, this.$cameraId, true);
                        } else if (e3 instanceof IllegalArgumentException || e3 instanceof SecurityException
                                || e3 instanceof UnsupportedOperationException || e3 instanceof NullPointerException) {
                            e3.getMessage();
                            errorReporter.report(9, this.$cameraId, false);
                        } else if (!(e3 instanceof IllegalStateException)) {
                            throw sneakyThrow(e3);
                        }
                        cameraDeviceSetup = null;
                    }
                    // A handled getCameraDeviceSetup failure leaves this null, so result stays
                    // null; the wrapper receives the same errorReporter.
                    if (cameraDeviceSetup != null) {
                        result = new CameraDeviceWrapper(cameraDeviceSetup, this.$cameraId, errorReporter);
                    }
                }
                return result;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because T is erased, so the original Throwable is thrown
        // unchanged; at call sites T is inferred as RuntimeException, so callers need not catch or
        // declare it.
        throw (T) thrown;
    }
}
