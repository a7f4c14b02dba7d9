/*
 * Function reference to registerSelectForOnJoin on AwaitProcessState, used to register a select
 * clause. invoke loops until the state is no longer Activatable, which completes the registration
 * at once with Unit, or until a start succeeds, after which a completion handler is attached.
 */
package unnamed;

public final class SelectOnJoinFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    public static final SelectOnJoinFunction INSTANCE = new SelectOnJoinFunction(3, AwaitProcessState.class, "registerSelectForOnJoin", "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {

        AwaitProcessState mf = (AwaitProcessState) obj;
        SelectRegistration rx = (SelectRegistration) obj2;
        int i = AwaitProcessState.flags;
        while (true) {
            Object state = mf.getState();
            if (!(state instanceof Activatable)) {
                rx.result = UnitValue.instance;
                return UnitValue.instance;
            }
            // A negative start result sends the loop back to read the state again.
            if (mf.startInternal(state) >= 0) {
                rx.disposable = ContextChecks.registerCompletion(mf, true, new HandlerFunction(mf, rx));
                return UnitValue.instance;
            }
        }
    }

    public SelectOnJoinFunction(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }
}
