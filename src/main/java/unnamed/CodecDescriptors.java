/*
 * Holds a fixed set of field descriptors, each pairing an encoding function object with a decoding
 * function object, all built once in the static initializer when the class is first used. Twenty
 * are UploadRequestOptions built with a third argument of 2, and ten are FieldSpecPair built from
 * the pair alone. evaluate is a separate helper that applies an Evaluator to a value and falls
 * back to Boolean.FALSE.
 */
package unnamed;

/**
 * Abstract with only static members, so it is used through its fields and cannot be instantiated
 * directly.
 */
public abstract class CodecDescriptors {

    /**
     * Every field is final and assigned once in the static block below with a newly built object,
     * so each is non-null after class initialization.
     */
    public static final UploadRequestOptions fieldSpecA;
    public static final UploadRequestOptions fieldSpecB;
    public static final UploadRequestOptions fieldSpecC;
    public static final UploadRequestOptions fieldSpecD;
    public static final UploadRequestOptions fieldSpecE;
    public static final UploadRequestOptions fieldSpecF;
    public static final UploadRequestOptions fieldSpecG;
    public static final UploadRequestOptions fieldSpecH;
    public static final UploadRequestOptions fieldSpecI;
    public static final UploadRequestOptions fieldSpecJ;
    public static final UploadRequestOptions fieldSpecK;
    public static final UploadRequestOptions fieldSpecL;
    public static final UploadRequestOptions fieldSpecM;
    public static final UploadRequestOptions fieldSpecN;
    public static final UploadRequestOptions fieldSpecO;
    public static final FieldSpecPair fieldSpecP;
    public static final FieldSpecPair fieldSpecQ;
    public static final FieldSpecPair fieldSpecR;
    public static final FieldSpecPair fieldSpecS;
    public static final UploadRequestOptions fieldSpecT;
    public static final UploadRequestOptions fieldSpecU;
    public static final FieldSpecPair fieldSpecV;
    public static final FieldSpecPair fieldSpecW;
    public static final FieldSpecPair fieldSpecX;
    public static final UploadRequestOptions fieldSpecY;
    public static final UploadRequestOptions fieldSpecZ;
    public static final UploadRequestOptions fieldSpecAA;
    public static final FieldSpecPair fieldSpecAB;
    public static final FieldSpecPair fieldSpecAC;
    public static final FieldSpecPair fieldSpecAD;

    /**
     * Returns the evaluator's result for a non-null value, and Boolean.FALSE when the value is
     * null or the evaluator returns null. The evaluator receives the context first, then the
     * value.
     */
    public static final Object evaluate(final Object value, final Evaluator evaluator, final EvalContext context) {
        Object result = Boolean.FALSE;
        // The null check skips the evaluator entirely, so it is never handed a null value; a null
        // value gives FALSE at once.
        if (value != null) {
            final Object apply = evaluator.apply(context, value);
            if (apply != null) {
                result = apply;
                return result;
            }
        }
        return result;
    }

    static {
        new UploadRequestOptions(new EncodeFunctions(5), new DecodeFunctions(3), 2);
        // Fields are assigned in the textual order of this block, so code that reads one during
        // class initialization sees null for any assigned later.
        fieldSpecA = new UploadRequestOptions(new EncodeFunctions(12), new DecodeFunctions(15), 2);
        fieldSpecB = new UploadRequestOptions(new EncodeFunctions(24), new DecodeFunctions(27), 2);
        // Some encoders come from ExtraEncodeFunctions and some decoders from ScoreFunction rather
        // than DecodeFunctions; both fit the same constructor positions.
        fieldSpecC = new UploadRequestOptions(new ExtraEncodeFunctions(1), new DecodeFunctions(29), 2);
        fieldSpecD = new UploadRequestOptions(new ExtraEncodeFunctions(3), new ScoreFunction(0), 2);
        fieldSpecE = new UploadRequestOptions(new EncodeFunctions(10), new DecodeFunctions(12), 2);
        fieldSpecF = new UploadRequestOptions(new EncodeFunctions(21), new DecodeFunctions(23), 2);
        fieldSpecG = new UploadRequestOptions(new ExtraEncodeFunctions(2), new ScoreFunction(1), 2);
        fieldSpecH = new UploadRequestOptions(new ExtraEncodeFunctions(4), new ScoreFunction(2), 2);
        fieldSpecI = new UploadRequestOptions(new ExtraEncodeFunctions(5), new DecodeFunctions(2), 2);
        fieldSpecJ = new UploadRequestOptions(new EncodeFunctions(6), new DecodeFunctions(4), 2);
        fieldSpecK = new UploadRequestOptions(new EncodeFunctions(7), new DecodeFunctions(5), 2);
        fieldSpecL = new UploadRequestOptions(new EncodeFunctions(8), new DecodeFunctions(6), 2);
        fieldSpecM = new UploadRequestOptions(new EncodeFunctions(9), new DecodeFunctions(7), 2);
        fieldSpecN = new UploadRequestOptions(new EncodeFunctions(11), new DecodeFunctions(8), 2);
        new UploadRequestOptions(new EncodeFunctions(13), new DecodeFunctions(9), 2);
        fieldSpecO = new UploadRequestOptions(new EncodeFunctions(14), new DecodeFunctions(10), 2);
        // fieldSpecP is the only descriptor built from shared instances, DefaultEncoder.INSTANCE
        // and SharedFunctions.DEFAULT_DECODER, rather than from new function objects.
        fieldSpecP = new FieldSpecPair(DefaultEncoder.INSTANCE, SharedFunctions.DEFAULT_DECODER);
        fieldSpecQ = new FieldSpecPair(new EncodeFunctions(15), new DecodeFunctions(11));
        fieldSpecR = new FieldSpecPair(new EncodeFunctions(16), new DecodeFunctions(13));
        fieldSpecS = new FieldSpecPair(new EncodeFunctions(17), new DecodeFunctions(14));
        fieldSpecT = new UploadRequestOptions(new EncodeFunctions(18), new DecodeFunctions(16), 2);
        fieldSpecU = new UploadRequestOptions(new EncodeFunctions(19), new DecodeFunctions(17), 2);
        fieldSpecV = new FieldSpecPair(new EncodeFunctions(20), new DecodeFunctions(18));
        fieldSpecW = new FieldSpecPair(new EncodeFunctions(22), new DecodeFunctions(19));
        fieldSpecX = new FieldSpecPair(new EncodeFunctions(23), new DecodeFunctions(20));
        fieldSpecY = new UploadRequestOptions(new EncodeFunctions(25), new DecodeFunctions(21), 2);
        fieldSpecZ = new UploadRequestOptions(new EncodeFunctions(26), new DecodeFunctions(22), 2);
        fieldSpecAA = new UploadRequestOptions(new EncodeFunctions(27), new DecodeFunctions(24), 2);
        fieldSpecAB = new FieldSpecPair(new EncodeFunctions(28), new DecodeFunctions(25));
        fieldSpecAC = new FieldSpecPair(new EncodeFunctions(29), new DecodeFunctions(26));
        fieldSpecAD = new FieldSpecPair(new ExtraEncodeFunctions(0), new DecodeFunctions(28));
    }
}
