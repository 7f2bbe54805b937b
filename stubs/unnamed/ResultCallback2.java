// Stand-in for a Flutter plugin's Pigeon completion callback (a Kotlin (Result<T>) -> Unit): told a call's result, the value or a kotlin.Result.Failure.
package unnamed;

public interface ResultCallback2 {
    void onResult(Object result);
}
