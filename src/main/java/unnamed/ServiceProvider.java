/*
 * Acts as a Supplier whose get() builds one of three objects from the stored Context, chosen by
 * index. Index 0 fills any null slot in a z8 builder and constructs a SnapshotService from its six
 * values. Index 1 builds an nk7 around an rh7 client, and any other index delegates to
 * ErrorClassifier.c0. Case 0 uses case 1 by placing a new ServiceProvider with index 1, wrapped by
 * lt5.d, in builder.d.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceProvider implements com.google.common.base.Supplier {
    public final int index;
    public final Context context;

    public ServiceProvider(Context context, int i) {
        this.index = i;
        this.context = context;
    }

    @Override
    public final Object get() {
        int index = this.index;
        Context context = this.context;
        switch (index) {
            case 0:
                {
                    // Reading a static field forces SnapshotService's class initialisation before
                    // it is used; the value itself is not used.
                    Object ignored = SnapshotService.j;
                    z8 builder = new z8(10, false);
                    builder.b = context;
                    // getClass() dereferences context, so a null Context throws
                    // NullPointerException here before any slot is filled.
                    context.getClass();
                    // Each of c through g gets a default only if it is still null at this point.
                    if (builder.c == null) {
                        builder.c = SnapshotService.m;
                    }
                    if (builder.d == null) {
                        Context builderContext = (Context) builder.b;
                        // This slot is backed by a second ServiceProvider with index 1, so case 1
                        // below supplies it.
                        builder.d = lt5.d(new ServiceProvider(builderContext, 1));
                    }
                    if (builder.e == null) {
                        builder.e = new ui7(builder, 1);
                    }
                    if (builder.f == null) {
                        Context builderContext = (Context) builder.b;
                        ArrayList list = new ArrayList<>();
                        u70 source = new u70(builderContext);
                        no7 first = new no7(source);
                        new ConcurrentHashMap<>();
                        // The list holds the no7 over a u70 source first and an ro7 second before
                        // dj7 wraps it with 0.
                        Collections.addAll(list, new zo7[]{first, new ro7()});
                        builder.f = lt5.d(new dj7(0, list));
                    }
                    if (builder.g == null) {
                        builder.g = new ui7(builder, 0);
                    }
                    Context builderContext = (Context) builder.b;
                    com.google.common.base.Supplier c1 = (com.google.common.base.Supplier) builder.c;
                    com.google.common.base.Supplier d = (com.google.common.base.Supplier) builder.d;
                    ui7 e = (ui7) builder.e;
                    com.google.common.base.Supplier f = (com.google.common.base.Supplier) builder.f;
                    ui7 g = (ui7) builder.g;
                    // Arguments follow slot order: context, c, d, e, f, g.
                    return new SnapshotService(builderContext, c1, d, e, f, g);
                }
            case 1:
                {
                    Object ignored = SnapshotService.j;
                    nm spec = om.a;
                    ma2 codec = ma2.c;
                    hj2 api = ah7.a;
                    rh7 client = new rh7(context, api, spec, codec);
                    return new nk7(client);
                }
            default:
                {
                    // Any index other than 0 or 1, negatives included, reaches this branch.
                    Object ignored = oj7.a;
                    return ErrorClassifier.c0(context);
                }
        }
    }
}
