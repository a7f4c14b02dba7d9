/*
 * Grab-bag of static helpers: integer arithmetic that rejects zero input, string-to-code and
 * code-to-string tables, StringBuilder shortcuts, and two dispatchers that close or release a
 * resource according to its runtime type. Several helpers signal bad input with throw null, which
 * surfaces as a NullPointerException. The two closers share one policy for executors: shut down,
 * wait, and escalate to shutdownNow on the first interrupt.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.os.Trace;
import android.widget.EditText;
import android.widget.TextView;

import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;
import com.facebook.FacebookSdk;
import com.facebook.internal.Validate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class MiscUtils implements MiscUtilsBase {
    /**
     * Source table for copyOfSequence, so at most 29 values can be copied.
     */
    public static final int[] SEQUENCE_1_TO_29 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29};

    /**
     * Zero is rejected with NullPointerException, and any other value is decremented, for example
     * 5 gives 4 and -1 gives -2.
     */
    public static int decrementNonZero(int param) {
        if(param == 0) throw null;
        return param - 1;
    }

    /**
     * Maps an anchor name to a code from 1 to 10, for example "NOSE" gives 4. Matching is
     * case-sensitive, so "nose" falls through to ErrorLog.fail and the method returns 0. A null
     * name goes to DispatchHandler.throwNullPointer.
     */
    public static int parseAnchorName(String name) {
        if (name != null) {
            if (name.equals("HEAD")) {
                return 1;
            } else if (name.equals("FOREHEAD")) {
                return 2;
            } else if (name.equals("EYES")) {
                return 3;
            } else if (name.equals("NOSE")) {
                return 4;
            } else if (name.equals("MOUTH")) {
                return 5;
            } else if (name.equals("CHIN")) {
                return 6;
            } else if (name.equals("CHEEKS")) {
                return 7;
            } else if (name.equals("CHEEK_LEFT")) {
                return 8;
            } else if (name.equals("CHEEK_RIGHT")) {
                return 9;
            } else if (name.equals("FACE")) {
                return 10;
            }
            ErrorLog.fail("No enum constant com.calbetro.beauty.AppMaskAnchor.".concat(name));
            return 0;
        }
        DispatchHandler.throwNullPointer("Name is null");
        return 0;
    }

    /**
     * Returns the first param values of 1..29, so 3 gives {1, 2, 3} and 0 gives an empty array. A
     * value above 29 makes arraycopy throw IndexOutOfBoundsException, and a negative value throws
     * NegativeArraySizeException.
     */
    public static int[] copyOfSequence(int param) {
        int[] copy = new int[param];
        System.arraycopy(SEQUENCE_1_TO_29, 0, copy, 0, param);
        return copy;
    }

    /**
     * Shifts inputs 1..17 down by one and adds the SDK's callback request-code offset, so with
     * offset B, 3 gives B+2. Any other input throws NullPointerException.
     */
    public static final int mapIndex(int param) {
        FacebookSdk instance = FacebookSdk.INSTANCE;
        // Checks that the SDK is initialized before the offset is read.
        Validate.sdkInitialized();
        int base = FacebookSdk.getCallbackRequestCodeOffset();
        int result;
        switch (param) {
            case 1:
                result = 0;
                break;
            case 2:
                result = 1;
                break;
            case 3:
                result = 2;
                break;
            case 4:
                result = 3;
                break;
            case 5:
                result = 4;
                break;
            case 6:
                result = 5;
                break;
            case 7:
                result = 6;
                break;
            case 8:
                result = 7;
                break;
            case 9:
                result = 8;
                break;
            case 10:
                result = 9;
                break;
            case 11:
                result = 10;
                break;
            case 12:
                result = 11;
                break;
            case 13:
                result = 12;
                break;
            case 14:
                result = 13;
                break;
            case 15:
                result = 14;
                break;
            case 16:
                result = 15;
                break;
            case 17:
                result = 16;
                break;
            default:
                throw null;
        }
        return result + base;
    }

    /**
     * Either operand being zero throws NullPointerException, otherwise the result is the plain
     * difference, for example 7 and 2 give 5.
     */
    public static int subtract(int minuend, int subtrahend) {
        if(minuend == 0 || subtrahend == 0)
            throw null;
        return minuend - subtrahend;
    }

    /**
     * Only the first argument is checked against zero, so b may be zero.
     */
    public static boolean isEqual(int a, int b) {
        if(a == 0) throw null;
        return a == b;
    }

    /**
     * With multiplier 1 and offset 32 this gives the bit length, for example value 8 has 28
     * leading zeros, so 32 - 28 = 4. Value 0 has 32 leading zeros and gives 0.
     */
    public static int bitLengthScale(int value, int multiplier, int offset) {
        return offset - Integer.numberOfLeadingZeros(value) * multiplier;
    }

    public static int sumOfFour(int a, int b, int c, int d) { return a + b + c + d; }

    /**
     * Long version of bitLengthScale, for example value 1 with multiplier 1 and offset 64 gives 64
     * - 63 = 1.
     */
    public static int longScale(int multiplier, int offset, long value) {
        return offset - Long.numberOfLeadingZeros(value) * multiplier;
    }

    /**
     * Looks the name up in the fragment's own package. requireContext throws if the fragment is
     * not attached, and getIdentifier returns 0 when no resource matches.
     */
    public static int getResourceId(CarGameBottomSheetDialogFragment fragment, Resources resources, String resourceName, String type) {
        return resources.getIdentifier(resourceName, type, fragment.requireContext().getPackageName());
    }

    /**
     * Closes the most recent trace section on this thread, then measures from startNanos, which
     * must come from elapsedRealtimeNanos so that both readings use the same clock.
     */
    public static long elapsedSince(long startNanos) {
        Trace.endSection();
        return SystemClock.elapsedRealtimeNanos() - startNanos;
    }

    /**
     * Takes one element from the iterator, so an empty iterator throws NoSuchElementException and
     * a null element throws NullPointerException. The exception is returned for the caller to
     * throw.
     */
    public static ClassCastException unexpectedElement(Iterator iterator) {
        iterator.next().getClass();
        return new ClassCastException();
    }

    /**
     * A distance of 1 gives the last element, while 0 or a distance larger than the size throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int distanceFromEnd, ArrayList list) {
        return list.get(list.size() - distanceFromEnd);
    }

    /**
     * The character goes last, so ('!', "a", "b") gives "ab!".
     */
    public static String concatWithChar(char c, String sb, String lhs) {
        return new StringBuilder(sb).append(lhs).append(c).toString();
    }

    /**
     * Mutates the caller's builder and returns its full contents, including anything appended
     * before the call.
     */
    public static String appendIntAndString(int intArg, String strArg, StringBuilder builder) {
        builder.append(intArg);
        builder.append(strArg);
        return builder.toString();
    }

    /**
     * The number is appended after the text, so (5, "x") gives "x5".
     */
    public static String appendLong(long longVal, String str) {
        return new StringBuilder(str).append(longVal).toString();
    }

    public static String getTrimmedText(EditText param) {
        return param.getText().toString().trim();
    }

    /**
     * getCanonicalName is null for anonymous and local classes, and that null is appended as the
     * text "null".
     */
    public static String appendCanonicalName(Class clazz, StringBuilder builder) {
        builder.append(clazz.getCanonicalName());
        return builder.toString();
    }

    /**
     * For example ("size ", 3, 4, "x") gives "size 3x4".
     */
    public static String formatTwoInts(String prefix, int first, int second, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    /**
     * Like appendIntAndString, this writes into the given builder and returns all of its text.
     */
    public static String appendLongAndChar(StringBuilder builder, long longVal, char charVal) {
        builder.append(longVal);
        builder.append(charVal);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String part1, String part2, String part3) {
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);
        return builder.toString();
    }

    /**
     * Copies first, so later changes to the source map are not seen through the returned read-only
     * view.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    /**
     * Every non-null argument is an AutoCloseable by its declared type, so it is closed at once. A
     * null argument fails each instanceof test and reaches ActionDispatcher.throwIllegalArgument.
     */
    public static void closeResource(final AutoCloseable closeable) throws Exception {
        if(closeable instanceof AutoCloseable) {
            closeable.close();
            return;
        } else if(closeable instanceof ExecutorService) {
            ExecutorService executorService = ((ExecutorService)closeable);
            // The common pool is left running, and an executor that has already terminated needs
            // no shutdown.
            if (executorService == ForkJoinPool.commonPool() || executorService.isTerminated()) { }
            else {
                executorService.shutdown();
                boolean terminated = false;
                boolean interrupted = false;
                // Waits in one-day slices until the executor reports termination.
                while (!terminated) {
                    try {
                        terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // The first interrupt escalates to shutdownNow, and later interrupts only
                        // keep the loop waiting.
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // Restores the interrupt status that was swallowed while waiting.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        } else if(closeable instanceof TypedArray) {
            TypedArray typedArray = (TypedArray)closeable;
            typedArray.recycle();
        } else if(closeable instanceof MediaMetadataRetriever) {
            MediaMetadataRetriever mediaMetadataRetriever = (MediaMetadataRetriever)closeable;
            mediaMetadataRetriever.release();
        } else if(closeable instanceof MediaDrm) {
            MediaDrm drm = (MediaDrm)closeable;
            drm.release();
        } else {
            ActionDispatcher.throwIllegalArgument();
        }
    }

    /**
     * Same type dispatch as closeResource but over any Object: an AutoCloseable is closed, an
     * ExecutorService is shut down and waited on, and TypedArray, MediaMetadataRetriever and
     * MediaDrm are recycled or released. Null and unknown types reach throwIllegalArgument. Every
     * Throwable, checked ones included, escapes unwrapped through sneakyThrow, so there is no
     * throws clause.
     */
    public static void closeSilently(final Object obj) {
        try {
            if (obj instanceof AutoCloseable) {
                ((AutoCloseable) obj).close();
            } else if (obj instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) obj;
                // Shutting down the common pool has no effect, and a terminated executor has
                // nothing left to stop.
                if (executorService == ForkJoinPool.commonPool() || executorService.isTerminated()) {
                    return;
                }
                executorService.shutdown();
                boolean terminated = false;
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        // Each call blocks for up to one day, and the loop repeats until the
                        // executor has actually terminated.
                        terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (final InterruptedException e) {
                        if (interrupted) {
                            continue;
                        }
                        // Reached only on the first interrupt: pending tasks are cancelled, and
                        // the loop keeps waiting for the running ones to finish.
                        executorService.shutdownNow();
                        interrupted = true;
                    }
                }
                // Re-asserts the interrupt so that callers further up can still see it.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            } else if (obj instanceof TypedArray) {
                ((TypedArray) obj).recycle();
            } else if (obj instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) obj).release();
            } else if (obj instanceof MediaDrm) {
                ((MediaDrm) obj).release();
            } else {
                ActionDispatcher.throwIllegalArgument();
            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler, because sneakyThrow itself throws the
            // original Throwable.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The view shows the whole builder contents, not just the new text.
     */
    public static void appendToView(StringBuilder builder, String text, TextView view) {
        builder.append(text);
        view.setText(builder.toString());
    }

    /**
     * Code 1 gives "S256" and code 2 gives "PLAIN". Any other code throws NullPointerException.
     */
    public static String codeChallengeMethod(int method) {
        if (method == 1) {
            return "S256";
        } else if (method == 2) {
            return "PLAIN";
        } else {
            throw null;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is not checked at runtime. The method never returns, and
        // its RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
