// Replaces a renamed load result holder: the status of a load.
package unnamed;

public final class Result2 {
    public final Result3 status;

    public Result2(Result3 status) {
        this.status = status;
    }
}
