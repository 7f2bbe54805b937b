/*
 * Under the owner's f lock, records the route, hands a new a05 to the route's a.i, counts the
 * connection, then passes the binder to pu7.b.
 */
package unnamed;

public final class ServiceConnectTask extends dl7 {
    public final r96 route;
    public final if7 binder;
    public final pu7 owner;

    public ServiceConnectTask(pu7 owner, r96 source, r96 route, if7 binder) {
        super(source);
        this.route = route;
        this.binder = binder;
        this.owner = owner;
    }

    @Override
    public final void a() {
        synchronized (this.owner.f) {
            this.owner.e.add(this.route);
            this.route.a.i(new a05(this.owner, this.route));
            // getAndIncrement returns the prior count, so only the first call sees 0 and skips the
            // message.
            if (this.owner.k.getAndIncrement() > 0) {
                this.owner.b.g("Already connected to the service.");
            }
            pu7.b(this.owner, this.binder);
        }
    }
}
