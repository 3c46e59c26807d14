/*
 * Swaps an Activity's instrumentation for a proxy that wraps the original and intercepts activity
 * starts. hook finds the field by a decoded name, wraps the current value, and writes the proxy
 * back. execStartActivity then hands each Intent to a CallBack and can reflectively invoke the
 * wrapped instance's same-signature method. Every method runs as a loop whose switch case is
 * picked from string hashes and from static state fields of several classes, which those branches
 * also overwrite. Any caught exception is logged and turns the call's result into null.
 */
package dev.belnelix.loader.hook;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.mojang.minecraftpe.FlowState;
import com.mojang.minecraftpe.StringDecoder;
import com.mojang.minecraftpe.ReflectionStrings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.zenlavel.launcher.core.versions.VersionStringDecoder;

/**
 * Extends Instrumentation so it can be stored in the Activity field that held the original.
 */
public class InstrumentationProxy extends Instrumentation {

    /**
     * onHook receives each Intent passed to execStartActivity, and its boolean chooses which
     * branch runs next.
     */
    public interface CallBack {
        boolean onHook(Intent intent);
    }

    /**
     * The wrapped original; execStartActivity invokes its method reflectively.
     */
    private Instrumentation mBase;
    private CallBack callBack;

    /**
     * Four slices are read with decodeChars-style calls: 0-15 give the Activity field name, 16-32
     * the Instrumentation method name, 33-40 the log tag and 41-59 the log message, 60 entries in
     * all.
     */
    private static final short[] encodedChars = {2346, 2318, 2345, 2356, 2355, 2357, 2354, 2346, 2338, 2345, 2355, 2342, 2355, 2350, 2344, 2345, 2629, 2648, 2629, 2627, 2675, 2644, 2625, 2642, 2644, 2657, 2627, 2644, 2633, 2646, 2633, 2644, 2649, 582, 634, 601, 634, 628, 625, 624, 615, 1316, 1337, 1316, 1314, 1298, 1333, 1312, 1331, 1333, 1280, 1314, 1333, 1320, 1335, 1320, 1333, 1336, 1403, 1377};

    /**
     * Stores mBase and callBack in separate cases and leaves at case 1754655. The default case
     * re-enters the loop with the same ordinal.
     */
    public InstrumentationProxy(Instrumentation mBase, CallBack callBack) {
        // state machine: each case selects the next state
        int ordinal = HookState.hashOf("\u06e6\u06e6\u06e2");
        while (true) {
            switch (ordinal) {
                case 1747835:
                    ordinal = VersionStringDecoder.hashOf("\u06e6\u06e6\u06e2");
                    continue;
                case 1747897:
                    this.callBack = callBack;
                    ordinal = FlowState.hashOf("\u06e7\u06e8\u06e0");
                    continue;
                case 1753634: {
                    this.mBase = mBase;
                    String key;
                    // This reads shared static states and may write StringDecoder.state = 79,
                    // which shifts branch choices in other methods.
                    if (HookState.state * (StringDecoder.state | 0xffffea21) <= 0) {
                        StringDecoder.state = 79;
                        key = "\u06e6\u06e6\u06e2";
                    } else {
                        key = "\u06e0\u06e7\u06e0";
                    }
                    ordinal = VersionStringDecoder.hashOf(key);
                    continue;
                }
                case 1754655:
                    return;
                default:
                    continue;
            }
        }
    }

    // replaces the activity's instrumentation with a proxy wrapping the original one
    public static void hook(Activity activity, CallBack callBack) throws NoSuchFieldException, IllegalAccessException {
        // field stays null until case 1754442 looks it up, so that case has to run before
        // setAccessible and set use it.
        Field field = null;
        int ordinal = StringDecoder.hashOf("\u06e7\u06e1\u06e4");
        while (true) {
            switch (ordinal) {
                case 1747929:
                    field.setAccessible(true);
                    // The next case depends on the current values of two external state fields.
                    ordinal = VersionStringDecoder.state + ReflectionStrings.state + 1752175;
                    continue;
                case 1750748:
                    // Reads the current instrumentation, wraps it together with callBack, and
                    // writes the proxy back, so later calls go through it.
                    field.set(activity, new InstrumentationProxy((Instrumentation) field.get(activity), callBack));
                    break;
                case 1752701:
                    return;
                case 1754442:
                    field = Activity.class.getDeclaredField(HookState.decodeChars(encodedChars, 0, 16, 2375));
                    if (FlowState.maskedState() >= 0) {
                        StringDecoder.state = 47;
                        break;
                    }
                    ordinal = 1748342 + (VersionStringDecoder.state - FlowState.state);
                    continue;
                case 1755530:
                    ordinal = FlowState.hashOf(FlowState.state
                            / (StringDecoder.state * -1668) != 0 ? "\u06e1\u06df\u06e4"
                            : "\u06e7\u06e1\u06e4");
                    continue;
                default:
                    continue;
            }
            // Each plain break out of the switch lands here and reselects the case from a fixed
            // hash.
            ordinal = StringDecoder.hashOf("\u06e5\u06e7\u06df");
        }
    }

    /**
     * Looks up Instrumentation's method with this exact parameter list, makes it accessible, and
     * passes the intent to the callback. The callback's answer decides whether the wrapped
     * instance is invoked with the same arguments. Its result can travel through baseResult and
     * activityResult into returnValue.
     */
    @Override
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target, Intent intent, int requestCode, Bundle options) {
        Method method = null;
        ActivityResult baseResult = null;
        ActivityResult activityResult = null;
        ActivityResult returnValue = null;
        int ordinal = HookState.hashOf("\u06e1\u06e5\u06e0");
        while (true) {
            // A "break dispatch" skips the logging and goes to the reselect step below. A plain
            // break, used only after a caught exception, falls into Log.e and return null.
            dispatch: {
                Exception failure;
                switch (ordinal) {
                    case 56354:
                        if (FlowState.maskedState() >= 0) {
                            StringDecoder.maskedState();
                            returnValue = activityResult;
                            break dispatch;
                        }
                        ordinal = 1749656 + (HookState.state + FlowState.state);
                        returnValue = activityResult;
                        continue;
                    case 56444:
                        try {
                            // The seven parameter types mirror this override, so the lookup
                            // targets the same-signature method declared on Instrumentation.
                            method = Instrumentation.class.getDeclaredMethod(HookState.decodeChars(encodedChars, 16, 17, 2592), Context.class,
                                    IBinder.class, IBinder.class, Activity.class, Intent.class, int.class, Bundle.class);
                        } catch (Exception caught) {
                            failure = caught;
                            break;
                        }
                        if ((ReflectionStrings.state ^ (ReflectionStrings.state | 0x405)) <= 0) {
                            StringDecoder.maskedState();
                            ordinal = HookState.hashOf("\u06e6\u06e2");
                            continue;
                        }
                        ordinal = ReflectionStrings.hashOf("\u06e8\u06e6\u06e1");
                        continue;
                    case 56508:
                        if (ReflectionStrings.maskedState() >= 0) {
                            VersionStringDecoder.computeKey();
                        }
                        ordinal = ReflectionStrings.hashOf("\u06e6\u06e8\u06e0");
                        // This clears returnValue, so a return reached afterwards yields null
                        // unless case 56354 copies activityResult in again.
                        returnValue = null;
                        continue;
                    case 1746753:
                        if (ReflectionStrings.state % (StringDecoder.state ^ 0xffffff10) >= 0) {
                            ReflectionStrings.maskedState();
                            ordinal = StringDecoder.hashOf("\u06e7\u06e8\u06e2");
                            continue;
                        }
                        ordinal = HookState.state / VersionStringDecoder.state + 1748796;
                        continue;
                    case 1748796:
                        if ((ReflectionStrings.state ^ FlowState.state - 2476) <= 0) {
                            FlowState.state = 94;
                            ordinal = FlowState.hashOf("\u06e1\u06e3");
                            continue;
                        }
                        ordinal = StringDecoder.hashOf("\u06e4\u06e0");
                        continue;
                    case 1748860:
                        // The only normal exit; it returns whatever returnValue last received.
                        return returnValue;
                    case 1749601:
                        if (HookState.maskedState() <= 0) {
                            // After this, HookState.maskedState() gives 0xFFFFFE15, which is
                            // negative, so later passes through here and through case 1751772 take
                            // their first branch.
                            HookState.state = 5;
                            ordinal = StringDecoder.hashOf("\u06e5\u06e1\u06e3");
                            continue;
                        }
                        // With HookState.state now 5, this computes ReflectionStrings.state + 5 +
                        // 57104.
                        ordinal = ReflectionStrings.state + HookState.state + 57104;
                        continue;
                    case 1749702:
                        if (ReflectionStrings.state - (StringDecoder.state + 9924) >= 0) {
                            VersionStringDecoder.state = 63;
                            ordinal = ReflectionStrings.hashOf("\u06e4\u06e7\u06e4");
                            continue;
                        }
                        ordinal = (HookState.state | StringDecoder.state) + 1750735;
                        continue;
                    case 1750726:
                        if (StringDecoder.state <= 0) {
                            FlowState.maskedState();
                            // Both branches copy baseResult, so the base call's result reaches
                            // returnValue through case 56354.
                            activityResult = baseResult;
                            ordinal = HookState.hashOf("\u06e4\u06e8\u06e0");
                            continue;
                        }
                        ordinal = 0xffff264f ^ ReflectionStrings.state + VersionStringDecoder.state;
                        activityResult = baseResult;
                        continue;
                    case 1751772:
                        try {
                            // Invokes on mBase with the arguments unchanged; exceptions thrown
                            // inside the target arrive as InvocationTargetException and go to the
                            // log path.
                            baseResult = (ActivityResult) method.invoke(mBase, who, contextThread, token,
                                    target, intent, requestCode, options);
                        } catch (Exception caught) {
                            failure = caught;
                            break;
                        }
                        // With the initial HookState.state of -221 the mask is 307, so the first
                        // branch is skipped and control leaves the switch via break dispatch.
                        if (HookState.maskedState() <= 0) {
                            StringDecoder.state = 8;
                            ordinal = FlowState.hashOf("\u06e2\u06e3\u06e7");
                            continue;
                        }
                        break dispatch;
                    case 1753694:
                        {
                            boolean onHook;
                            try {
                                // A null callBack or any exception from onHook is caught here as
                                // well and ends in the log-and-null path.
                                onHook = callBack.onHook(intent);
                            } catch (Exception caught) {
                                failure = caught;
                                break;
                            }
                            // When onHook returns false, only the next ordinal changes; no result
                            // variable is touched.
                            if (!onHook) {
                                if (ReflectionStrings.state - (FlowState.state | 0x112b) <= 0) {
                                    StringDecoder.state = 16;
                                    ordinal = StringDecoder.hashOf("\u06e8\u06e6\u06e1");
                                    continue;
                                }
                                ordinal = HookState.hashOf("\u06e4\u06e8\u06e0");
                                continue;
                            }
                        }
                        // falls through when the callback handles the intent: the start ends with null
                    case 1752645:
                        {
                            String nextKey;
                            // The next key depends on StringDecoder.state, and the first branch
                            // also rewrites VersionStringDecoder.state.
                            if (StringDecoder.state <= 0) {
                                VersionStringDecoder.state = 38;
                                nextKey = "\u06e8\u06df\u06e7";
                            } else {
                                nextKey = "\u06e1\u06e7\u06e2";
                            }
                            ordinal = HookState.hashOf(nextKey);
                            continue;
                        }
                    case 1755555:
                        try {
                            // Lifts Java access checks so the following invoke is not rejected if
                            // the method is not public.
                            method.setAccessible(true);
                        } catch (Exception caught) {
                            failure = caught;
                            break;
                        }
                        if (VersionStringDecoder.state >= 0) {
                            StringDecoder.state = 79;
                            ordinal = ReflectionStrings.hashOf("\u06e2\u06e0\u06df");
                            continue;
                        }
                        ordinal = FlowState.state * StringDecoder.state ^ 0xfffefd29;
                        continue;
                    default:
                        continue;
                }
                // The tag and message come from slices 33-40 and 41-59, and the exception is
                // passed as the throwable so its stack trace is logged. The caller then gets null
                // instead of an exception.
                Log.e(VersionStringDecoder.decodeChars(encodedChars, 33, 8, 533),
                        VersionStringDecoder.decodeChars(encodedChars, 41, 19, 1345), failure);
                return null;
            }
            // Reached only through break dispatch; it reselects the case from a fixed hash.
            ordinal = FlowState.hashOf("\u06e3\u06e5\u06e8");
        }
    }
}
