/*
 * Holds a flat table of long constants, each copied from a field of xa4 or from an earlier entry
 * of this class, so callers can read them as um0 fields. Ten of the entries are such aliases.
 */
package unnamed;

public abstract class um0 {
    public static final long a = xa4.o;
    public static final long b = xa4.c;
    public static final long c = xa4.d;
    public static final long d = xa4.m;
    public static final long e = xa4.x;
    public static final long f = xa4.h;
    public static final long g = xa4.f;
    public static final long h = xa4.b;
    public static final long i = xa4.a;
    public static final long j = xa4.u;
    public static final long k = xa4.t;
    /**
     * Static fields initialize in text order, so k is already set here; an alias placed above its
     * source would copy 0 instead.
     */
    public static final long l = um0.k;
    public static final long m = xa4.v;
    public static final long n = xa4.A;
    public static final long o = xa4.z;
    public static final long p = um0.o;
    public static final long q = xa4.B;
    public static final long r = um0.g;
    public static final long s = xa4.p;
    public static final long t = xa4.G;
    public static final long u = xa4.F;
    public static final long v = um0.u;
    public static final long w = xa4.H;
    public static final long x = xa4.q;
    public static final long y = xa4.r;
    public static final long z = xa4.w;
    public static final long A = xa4.y;
    public static final long B = um0.A;
    /**
     * C refers back to e, assigned further up, so it repeats xa4.x.
     */
    public static final long C = um0.e;
    public static final long D = xa4.e;
    public static final long E = xa4.C;
    public static final long F = xa4.E;
    public static final long G = um0.F;
    public static final long H = xa4.D;
    public static final long I = um0.a;
    /**
     * J copies I, which copies a, so all three equal xa4.o.
     */
    public static final long J = um0.I;
    public static final long K = xa4.l;
    public static final long L = xa4.k;
    public static final long M = xa4.j;
    public static final long N = xa4.n;
    public static final long O = xa4.g;
    public static final long P = xa4.i;
    public static final long Q = xa4.s;
    public static final long R = xa4.I;
    public static final long S = xa4.K;
    public static final long T = um0.S;
    public static final long U = xa4.J;
}
