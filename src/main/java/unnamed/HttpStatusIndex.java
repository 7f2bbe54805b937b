/*
 * Builds, once at class load, a lookup table from numeric HTTP status code to an ordinal between 1
 * and 60. The static initializer walks the ordinals returned by CommonSupport.ordinals(60). A
 * switch turns each ordinal into its status code, and the ordinal is stored in that code's slot.
 * The class has no methods, so callers index statusIndex directly by status code.
 */
package unnamed;

public abstract class HttpStatusIndex {
    /**
     * Indexed by status code, so its 512 slots reach 511, the highest code mapped. Slots that are
     * never written keep 0. No ordinal is 0, so 0 means the code has no entry; for example,
     * statusIndex[306] stays 0.
     */
    public static final int[] statusIndex = new int[512];

    static {
        // Maps each status code to the ordinal of its constant
        for (int ordinal : CommonSupport.ordinals(60)) {
            int[] index = statusIndex;
            // Starts at 308 so that ordinals 20 and 21, whose cases only break, end up mapped to
            // 308 without an assignment of their own.
            int code = 308;
            switch (ordinal) {
                case 1:
                    code = 100;
                    break;
                case 2:
                    code = 101;
                    break;
                case 3:
                    code = 102;
                    break;
                case 4:
                    code = 200;
                    break;
                case 5:
                    code = 201;
                    break;
                case 6:
                    code = 202;
                    break;
                case 7:
                    code = 203;
                    break;
                case 8:
                    code = 204;
                    break;
                case 9:
                    code = 205;
                    break;
                case 10:
                    code = 206;
                    break;
                case 11:
                    code = 207;
                    break;
                case 12:
                    code = 300;
                    break;
                case 13:
                    code = 301;
                    break;
                case 14:
                // Ordinals 14 and 15 both map to 302, so that slot keeps whichever of the two is
                // visited later. If ordinals arrive in ascending order, statusIndex[302] ends as
                // 15.
                case 15:
                    code = 302;
                    break;
                case 16:
                    code = 303;
                    break;
                case 17:
                    code = 304;
                    break;
                case 18:
                    code = 305;
                    break;
                case 19:
                    code = 307;
                    break;
                case 20:
                // Both ordinals leave code at its 308 default; as with 302, the later of 20 and 21
                // wins slot 308.
                case 21:
                    break;
                case 22:
                    code = 400;
                    break;
                case 23:
                    code = 401;
                    break;
                case 24:
                    code = 402;
                    break;
                case 25:
                    code = 403;
                    break;
                case 26:
                    code = 404;
                    break;
                case 27:
                    code = 405;
                    break;
                case 28:
                    code = 406;
                    break;
                case 29:
                    code = 407;
                    break;
                case 30:
                    code = 408;
                    break;
                case 31:
                    code = 409;
                    break;
                case 32:
                    code = 410;
                    break;
                case 33:
                    code = 411;
                    break;
                case 34:
                    code = 412;
                    break;
                case 35:
                    code = 413;
                    break;
                case 36:
                    code = 414;
                    break;
                case 37:
                    code = 415;
                    break;
                case 38:
                    code = 416;
                    break;
                case 39:
                    code = 417;
                    break;
                case 40:
                    code = 418;
                    break;
                case 41:
                    code = 420;
                    break;
                case 42:
                    code = 421;
                    break;
                case 43:
                    code = 422;
                    break;
                case 44:
                    code = 423;
                    break;
                case 45:
                    code = 424;
                    break;
                case 46:
                    code = 426;
                    break;
                case 47:
                    code = 428;
                    break;
                case 48:
                    code = 429;
                    break;
                case 49:
                    code = 431;
                    break;
                case 50:
                    code = 451;
                    break;
                case 51:
                    code = 500;
                    break;
                case 52:
                    code = 501;
                    break;
                case 53:
                    code = 502;
                    break;
                case 54:
                    code = 503;
                    break;
                case 55:
                    code = 504;
                    break;
                case 56:
                    code = 505;
                    break;
                case 57:
                    code = 507;
                    break;
                case 58:
                    code = 508;
                    break;
                case 59:
                    code = 510;
                    break;
                case 60:
                    code = 511;
                    break;
                default:
                    // Any ordinal outside 1 to 60, such as 0, throws a NullPointerException here,
                    // which aborts class initialization.
                    throw null;
            }
            // Stores the ordinal at the code's index. For example, ordinal 26 maps to 404, so
            // statusIndex[404] becomes 26.
            index[code] = ordinal;
        }
    }
}
