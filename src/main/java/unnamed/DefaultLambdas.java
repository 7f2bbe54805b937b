package unnamed;

/** Default arguments by kind; kind 18 is OptionSelector's check: every option is enabled. */
public final class DefaultLambdas implements Callback {
    public final int kind;

    public DefaultLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        return Boolean.TRUE;
    }
}
